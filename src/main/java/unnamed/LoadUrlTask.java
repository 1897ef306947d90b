/*
 * Runnable that loads the local news URL from string resources into the fragment's WebView, then
 * calls scheduleReload on the fragment.
 */
package unnamed;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.ui.LocalDiscoverFragment;

public class LoadUrlTask implements Runnable {

    public final LocalDiscoverFragment fragment;

    /**
     * 构造方法
     *
     * @param fragment 目标
     */

    public LoadUrlTask(LocalDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The WebView's own context resolves the string resource.
        LocalDiscoverFragment.getWebView(fragment).loadUrl(
                LocalDiscoverFragment.getWebView(fragment).getContext().getString(R.string.feed_local_news_url));
        LocalDiscoverFragment.scheduleReload(fragment);
    }
}
