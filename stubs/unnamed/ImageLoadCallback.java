package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.ImageInfo;

/**
 * Stand-in for the ads SDK's callback of a native video view's preview picture: the loaded
 * picture goes to the presenter's view on the main thread.
 */
public class ImageLoadCallback implements ImageLoader.Callback {
    private final NativeVideoViewPresenter presenter;

    private final ImageInfo imageInfo;

    public ImageLoadCallback(NativeVideoViewPresenter presenter, ImageInfo imageInfo) {
        this.presenter = presenter;
        this.imageInfo = imageInfo;
    }

    @Override
    public void onLoadSuccess(Drawable drawable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (presenter.view != null) {
                presenter.view.onPreviewImageLoaded(imageInfo, drawable);
            }
        });
    }

    @Override
    public void onLoadFailed() {
        HiAdLog.warn("NativeVideoViewPresenter", "preview image load failed");
    }
}
