package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.discover.me.ui.SearchWebFragment;

/**
 * Hands the links followed in the web search tab to the fragment.
 */
public class SearchWebViewClient extends WebViewClient {
    public final SearchWebFragment fragment;

    public SearchWebViewClient(SearchWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return SearchWebFragment.onWebRequest(fragment, request);
    }
}
