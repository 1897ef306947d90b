/*
 * Logs each WebView page-load progress value (0–100), runs the default handling, then passes the
 * value to the owning SearchNewsFragment through its static updateProgress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.discover.me.ui.SearchNewsFragment;

public class SearchNewsChromeClient extends WebChromeClient {
    public final SearchNewsFragment fragment;

    public SearchNewsChromeClient(SearchNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger2.error("SearchNewsFragment", "onProgressChangedA: " + newProgress);
        super.onProgressChanged(view, newProgress);
        SearchNewsFragment.updateProgress(this.fragment, newProgress);
    }
}
