package unnamed;

/**
 * Callback
 */
public interface Callback {

    /**
     * Call method
     */
    void execute();
}
