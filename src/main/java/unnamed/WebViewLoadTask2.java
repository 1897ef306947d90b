/*
 * Runnable that passes its WebView to the loader's handleWebView when run, so that the call can be
 * posted and executed later.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewLoadTask2 implements Runnable {
    public final WebViewLogTagProvider loader;
    public final WebView webView;

    public WebViewLoadTask2(WebViewLogTagProvider loader, WebView webView) {
        this.loader = loader;
        this.webView = webView;
    }

    @Override
    public void run() {
        loader.handleWebView(this.webView);
    }
}
