/*
 * Drives a card's WebView. When a page finishes loading, it passes the body HTML to a JavaScript
 * bridge. Load errors for the card's data URL are retried before the page is blanked and the
 * holder is told of the failure.
 */
package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TyphoonWebViewClient extends WebViewClient {

    public final TyphoonCardViewHolder holder;

    public TyphoonWebViewClient(TyphoonCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Calls getTyphoonData on the object exposed to the page as java_obj, with the whole body
        // HTML as its argument.
        view.loadUrl("javascript:window.java_obj.getTyphoonData(document.body.innerHTML);");
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        handleLoadError(view, error.getDescription().toString(), error.getErrorCode(), request.getUrl().toString());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        handleLoadError(view, errorResponse.getReasonPhrase(), errorResponse.getStatusCode(), request.getUrl().toString());
    }

    public final void handleLoadError(WebView view, String description, int code, String url) {
        Logger2.error("TyphoonServiceCardViewHolder", "load url failed:"  + url + ", code:" + code + ", msg:" + description);
        // Errors for other URLs, such as subresources, are only logged.
        if (!TyphoonCardViewHolder.getDataUrl(holder).equals(url)) {
            return;
        }

        // loadCount is static, so it is shared by every holder and is not reset here. Counts 1 and
        // 2 reload the URL, and 3 and beyond fall through.
        TyphoonCardViewHolder.loadCount++;
        if (TyphoonCardViewHolder.loadCount < 3) {
            TyphoonCardViewHolder.getWebView(holder).loadUrl(url);
            // still more chance to retry
            return;
        }

        // retries used up: blank the page for these errors
        if (code == WebViewClient.ERROR_HOST_LOOKUP
                || code == WebViewClient.ERROR_CONNECT
                || code == WebViewClient.ERROR_TIMEOUT
                || code == 404
                || code == 500) {
            // For other codes, once the retries are used up, the failed page is left as it is.
            view.loadUrl("about:blank");
            TyphoonCardViewHolder.onPageLoadFailed(holder, view);
        }
    }
}
