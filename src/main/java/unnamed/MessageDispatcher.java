package unnamed;

/**
 * The app's message bus by message code; HandlerRegistry is its implementation.
 */
public interface MessageDispatcher {
    /**
     * Handlers are keyed by message code; dispatchWhat reaches those registered for that code.
     */
    boolean registerHandler(int what, android.os.Handler handler);

    boolean unregisterHandler(int what, android.os.Handler handler);

    void dispatchWhat(int what);
}
