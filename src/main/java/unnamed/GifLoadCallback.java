/*
 * Receives the result of an image load for a gif presenter and hands the follow-up work to the
 * shared executor. A loaded GifDrawable goes on in a DrawableUpdateTask. A failure, or any
 * drawable that is not a GifDrawable, schedules a CacheCleanupTask instead.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class GifLoadCallback implements ImageLoader.Callback {

    public final GifPresenter presenter;

    public GifLoadCallback(final GifPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadFailed() {
        HiAdLog.debug("PPSGifViewPresenter", "onMaterialLoaded - gif load failed");

        final CacheCleanupTask cacheCleanupTask = new CacheCleanupTask(this);
        ExecutorHolder.executor.execute(cacheCleanupTask);
    }

    @Override
    public void onLoadSuccess(Drawable drawable) {
        // A null drawable also fails this check, so it takes the failure branch.
        if (drawable instanceof GifDrawable) {
            HiAdLog.debug("PPSGifViewPresenter", "onMaterialLoaded - gif load success");

            final DrawableUpdateTask gifLoadedTask = new DrawableUpdateTask(this, drawable);
            ExecutorHolder.executor.execute(gifLoadedTask);
        } else {
            HiAdLog.debug("PPSGifViewPresenter", "onMaterialLoaded - gif load failed");
            final CacheCleanupTask cacheCleanupTask = new CacheCleanupTask(this);
            ExecutorHolder.executor.execute(cacheCleanupTask);
        }
    }
}
