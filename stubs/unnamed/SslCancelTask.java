package unnamed;

/**
 * Stand-in for the ads SDK's task that stops a web view's load after its certificate check failed.
 */
public class SslCancelTask implements Runnable {
    private final WebViewSslHandler sslHandler;

    public SslCancelTask(WebViewSslHandler sslHandler) {
        this.sslHandler = sslHandler;
    }

    @Override
    public void run() {
        sslHandler.handler.cancel();
    }
}
