package unnamed;

/**
 * Stand-in for the ads SDK's app store protocol callbacks: the base of the holder of the page
 * that asks for the protocol.
 */
public final class ProtocolCallbacks {
    private ProtocolCallbacks() {
    }

    /**
     * Holds the page that asks for the protocol.
     */
    public abstract static class ProtocolActivityBase {
    }
}
