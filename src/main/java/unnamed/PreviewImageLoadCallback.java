/*
 * Handles the outcome of loading a video cover image. On success it wraps itself and the drawable
 * in a SetDrawableTask and submits that task to ExecutorHolder.executor; on failure it only logs a
 * warning.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.ImageInfo;

/**
 * 视频预览图异步线程返回后
 */
public class PreviewImageLoadCallback implements ImageLoader.Callback {

    public final ImageInfo imageInfo;

    public final NativeVideoPresenter owner;

    public PreviewImageLoadCallback(NativeVideoPresenter nativeVideoPresenter, ImageInfo imageInfo) {
        this.owner = nativeVideoPresenter;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onLoadSuccess(Drawable drawable) {
        SetDrawableTask setDrawableTask = new SetDrawableTask(this, drawable);
        ExecutorHolder.executor.execute(setDrawableTask);
    }

    @Override
    public void onLoadFailed() {
        HiAdLog.warn("NativeVideoP", "video cover image load failed");
    }
}
