package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.huawei.discover.feed.news.ui.LocalDiscoverFragment;

import java.util.TimerTask;

/**
 * Timer step of the local news page: a page still loading is stopped and the error page shown.
 * Timer threads must not touch views, so the step is posted to the main thread.
 */
public class ReloadTask extends TimerTask {
    public final LocalDiscoverFragment fragment;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReloadTask(LocalDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only the post runs on the timer thread. stopSlowLoading runs later on the main thread,
        // where views may be touched.
        mainHandler.post(() -> LocalDiscoverFragment.stopSlowLoading(fragment));
    }
}
