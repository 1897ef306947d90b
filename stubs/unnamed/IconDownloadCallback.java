package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads SDK's icon load callback of an ad choices view: the loaded icon is shown
 * on the view's thread; a failure leaves the view as it is.
 */
public class IconDownloadCallback implements ImageLoader.Callback {
    public final ChoicesIconTask task;

    public IconDownloadCallback(ChoicesIconTask task) {
        this.task = task;
    }

    @Override
    public void onLoadSuccess(final Drawable drawable) {
        task.view.post(() -> task.view.setImageDrawable(drawable));
    }

    @Override
    public void onLoadFailed() {
        HiAdLog.warn("ChoicesIconTask", "icon load failed");
    }
}
