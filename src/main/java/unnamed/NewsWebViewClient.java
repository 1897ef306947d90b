package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.huawei.discover.feed.news.fragment.NewsDetailFragment;

/**
 * Page events of one timeline news page: loading shows the spinner once per load, a finished page
 * hides it, a failed main document shows the retry panel. Nothing is touched once the host
 * fragment is no longer added.
 */
public class NewsWebViewClient extends WebViewClient {
    public final NewsDetailFragment fragment;

    public final Fragment host;

    public NewsWebViewClient(NewsDetailFragment fragment, Fragment host) {
        this.fragment = fragment;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true keeps the WebView from loading the URL itself; the fragment decides.
        return NewsDetailFragment.shouldOverrideUrl(fragment, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // While the flag is set, further page starts such as redirects change nothing; this class
        // never clears the flag.
        if (!host.isAdded() || NewsDetailFragment.isLoadInProgress(fragment)) {
            return;
        }
        NewsDetailFragment.setLoadInProgress(fragment, true);
        // The old error panel is hidden first so that it and the spinner are never shown together.
        NewsDetailFragment.hideNetError(fragment);
        NewsDetailFragment.showLoading(fragment);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (host.isAdded()) {
            // Only the spinner is hidden here; an error panel that is already shown stays.
            NewsDetailFragment.hideLoading(fragment);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors of sub-resources are ignored; only the main document shows the retry panel.
        if (request.isForMainFrame() && host.isAdded()) {
            Logger2.error("NewsDetailFragment", "webview receive error. uri:" + request.getUrl());
            NewsDetailFragment.hideLoading(fragment);
            NewsDetailFragment.showNetError(fragment);
        }
    }
}
