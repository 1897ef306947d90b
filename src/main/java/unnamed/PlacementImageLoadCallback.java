/*
 * Image loader callback for one placement media file. It turns the load outcome into a task run on
 * ExecutorHolder.executor. On success the task carries the drawable, and on failure a warning is
 * logged first.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

public class PlacementImageLoadCallback implements ImageLoader.Callback {

    public final PlacementMediaFile file;
    public final MediaFileCallback presenter;

    public PlacementImageLoadCallback(MediaFileCallback presenter, PlacementMediaFile file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void onLoadSuccess(Drawable drawable) {
        LoadSuccessRunnable successRunnable = new LoadSuccessRunnable(this, drawable);
        ExecutorHolder.executor.execute(successRunnable);
    }

    @Override
    public void onLoadFailed() {
        // Logged on the loader's callback thread, before the failure task is queued.
        HiAdLog.warn("PlacementImageViewPresenter", "placement image load failed");
        LoadFailedRunnable failedRunnable = new LoadFailedRunnable(this);
        ExecutorHolder.executor.execute(failedRunnable);
    }

}
