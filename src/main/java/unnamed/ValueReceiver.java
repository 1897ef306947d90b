package unnamed;

/**
 * Takes a value that ValueDispatchTask delivers.
 */
public interface ValueReceiver {
    /**
     * value comes untyped, as ValueDispatchTask hands it.
     */
    void receive(Object value);
}
