package unnamed;

/**
 * Stand-in for the ads SDK's task that lets a web view go on after its certificate check passed.
 */
public class SslProceedTask implements Runnable {
    private final WebViewSslHandler sslHandler;

    public SslProceedTask(WebViewSslHandler sslHandler) {
        this.sslHandler = sslHandler;
    }

    @Override
    public void run() {
        sslHandler.handler.proceed();
    }
}
