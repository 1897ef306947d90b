/*
 * Reports an SSL error from a web view to the host's listener, if one is set. The report names
 * onReceivedSslError and carries the failing URL, whether the error hit the main frame, and the
 * SslError's text.
 */
package unnamed;

import android.net.http.SslError;

public class SslErrorRunnable implements Runnable {
    public final WebViewHost host;
    public final SslError error;
    public final boolean mainFrame;

    public SslErrorRunnable(WebViewHost host, SslError error, boolean mainFrame) {
        this.host = host;
        this.error = error;
        this.mainFrame = mainFrame;
    }

    @Override
    public void run() {
        if (WebViewHost.getListener(this.host) != null) {
            WebViewHost.getListener(this.host).onError(this.error.getUrl(), "onReceivedSslError", "mainframe:" + this.mainFrame + ", SSL error: " + this.error);
        }

    }
}
