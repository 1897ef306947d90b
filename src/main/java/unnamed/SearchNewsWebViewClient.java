package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.discover.me.ui.SearchNewsFragment;

/**
 * Hands the links followed in the news search tab to the fragment.
 */
public class SearchNewsWebViewClient extends WebViewClient {
    public final SearchNewsFragment fragment;

    public SearchNewsWebViewClient(SearchNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return SearchNewsFragment.onWebRequest(fragment, request);
    }
}
