package unnamed;

/**
 * Stand-in for the ads SDK's install through the system's app service: the answer of the remote
 * call.
 */
public final class RemoteInstaller {
    private RemoteInstaller() {
    }

    /**
     * Told that the remote call itself failed (the install result comes separately).
     */
    public abstract static class ResultCallback {
        public abstract void onCallFailed(String error);
    }
}
