/*
 * Bundles the owner, SslErrorHandler, WebView and SslError of one SSL error as final fields; the
 * constructor only stores them and handles nothing itself.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class WebViewSslHandler implements SslErrorCallback {

    public final WebViewLogTagProvider owner;

    public final SslErrorHandler handler;

    public final WebView webView;

    public final SslError error;

    public WebViewSslHandler(WebViewLogTagProvider vedioWebView, SslErrorHandler handler, WebView webView, SslError error) {
        this.owner = vedioWebView;
        this.handler = handler;
        this.webView = webView;
        this.error = error;
    }
}
