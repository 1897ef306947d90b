/*
 * Slogan image-load callback that hands the result off instead of handling it here. A failure is
 * logged, a success keeps the drawable, and each outcome is wrapped in a task run on the shared
 * ExecutorHolder executor. Each task gets this loader, and with it the presenter and the
 * placeholder flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 标语图片加载回调
 *
 */
public class SloganImageLoader implements ImageLoader.Callback {

    public final SloganManager presenter;

    public final boolean placeholderEnabled;

    public SloganImageLoader(SloganManager presenter, boolean placeholderEnabled) {
        this.presenter = presenter;
        this.placeholderEnabled = placeholderEnabled;
    }

    @Override
    public void onLoadFailed() {
        HiAdLog.error("SloganPresenter", "fail to load slogan image");
        ImageLoadFailedTask task = new ImageLoadFailedTask(this);
        ExecutorHolder.executor.execute(task);
    }

    @Override
    public void onLoadSuccess(Drawable drawable) {
        ImageLoadSucceededTask task = new ImageLoadSucceededTask(this, drawable);
        ExecutorHolder.executor.execute(task);
    }
}
