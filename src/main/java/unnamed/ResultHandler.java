package unnamed;

/**
 * Takes one result (DispatchTask hands it over on the thread that runs it).
 */
public interface ResultHandler {
    /**
     * Runs on the thread of the DispatchTask that hands the result over.
     */
    void handleResult(Object result);
}
