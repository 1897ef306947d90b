/*
 * Connects a web view's page events to a local-discover fragment. A page start shows the web view
 * and has the fragment schedule a reload. A page finish cancels the fragment's timer. A main-frame
 * error is logged and shows the network-error view. Every navigation request goes to the fragment.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.discover.feed.news.ui.LocalDiscoverFragment;

public class LocalDiscoverWebViewClient extends WebViewClient {

  public final LocalDiscoverFragment fragment;

  public LocalDiscoverWebViewClient(LocalDiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);
    fragment.cancelTimer();
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    LocalDiscoverFragment.showWebView(fragment);
    LocalDiscoverFragment.scheduleReload(fragment);
  }

  @Override
  public void onReceivedError(WebView view,
      WebResourceRequest request,
      WebResourceError error) {
    super.onReceivedError(view, request, error);
    // Errors from sub-resources such as images or scripts are ignored, so only a failure of the
    // page itself replaces it with the error view.
    if (request.isForMainFrame()) {
      Logger2.error("LocalDiscoverFragment",
          "webview receive error. uri:" + request.getUrl()
              + " ,errorcode:" + error.getErrorCode()
              + " ,error:" + error.getDescription());
      fragment.showNetError();
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    Logger2.info("LocalDiscoverFragment", "loading url request:" + request.getUrl());
    LocalDiscoverFragment.shouldOverrideUrl(fragment, request);
    // Returning true stops the WebView from loading the URL itself, so the fragment decides what
    // each request does.
    return true;
  }
}
