package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.discover.feed.news.ui.LocalDiscoverFragment;

/**
 * Chrome client of the local news page: a page that reached 100 % needs no slow-load cut-off, so
 * the fragment's timer is stopped then.
 */
public class LocalDiscoverWebChromeClient extends WebChromeClient {
    public final LocalDiscoverFragment fragment;

    public LocalDiscoverWebChromeClient(LocalDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only full completion stops the timer; partial progress leaves the slow-load cut-off
        // running.
        if (newProgress == 100) {
            fragment.cancelTimer();
        }
    }
}
