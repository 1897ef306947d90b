/*
 * Loads the local-news URL from string resources into the fragment's WebView. It then asks the
 * fragment to schedule a reload, so each run can lead to another one.
 */
package unnamed;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.ui.LocalDiscoverFragment;

public class LocalNewsLoadTask implements Runnable{
        public final LocalDiscoverFragment fragment;
        public LocalNewsLoadTask(LocalDiscoverFragment fragment){
            this.fragment=fragment;
        }
        @Override
        public void run() {
            LocalDiscoverFragment.getWebView(fragment).loadUrl(LocalDiscoverFragment.getWebView(fragment).getContext().getString(R.string.feed_local_news_url));
            LocalDiscoverFragment.scheduleReload(fragment);
        }
    }
