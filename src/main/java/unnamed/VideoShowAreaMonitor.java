package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.huawei.discover.feed.news.view.MainVideoView;

/**
 * Tells a MainVideoView the percent of a view that is on screen, each time it changes after a
 * layout, a scroll or a visibility change, and when the view starts and ends being shown.
 */
public class VideoShowAreaMonitor implements ShowAreaMonitor, ViewTreeObserver.OnScrollChangedListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public final MainVideoView videoView;

    public boolean started;

    public boolean shown;

    /**
     * The last percent reported; -1 before the first report after a start.
     */
    public int lastPercent = -1;

    public VideoShowAreaMonitor(View view, MainVideoView videoView) {
        this.view = view;
        this.videoView = videoView;
    }

    @Override
    public void startMonitor() {
        if (!started) {
            started = true;
            lastPercent = -1;
            view.getViewTreeObserver().addOnScrollChangedListener(this);
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        checkShowArea();
    }

    @Override
    public void stopMonitor() {
        if (!started) {
            return;
        }
        started = false;
        view.getViewTreeObserver().removeOnScrollChangedListener(this);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (shown) {
            shown = false;
            videoView.onShowEnded();
        }
    }

    @Override
    public void onViewVisibilityChanged() {
        if (started) {
            checkShowArea();
        }
    }

    @Override
    public void onScrollChanged() {
        checkShowArea();
    }

    @Override
    public void onGlobalLayout() {
        checkShowArea();
    }

    private void checkShowArea() {
        int percent = getShowAreaPercent();
        if (percent == lastPercent) {
            return;
        }
        lastPercent = percent;
        if (percent > 0 && !shown) {
            shown = true;
            videoView.onShowStarted();
        }
        videoView.onShowAreaChanged(percent);
        if (percent == 0 && shown) {
            shown = false;
            videoView.onShowEnded();
        }
    }

    private int getShowAreaPercent() {
        long area = (long) view.getWidth() * view.getHeight();
        Rect rect = new Rect();
        if (area <= 0 || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        return (int) ((long) rect.width() * rect.height() * 100 / area);
    }
}
