/*
 * Runnable that asks a NativeVideoViewPresenter to load the preview image for its ImageInfo.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.data.ImageInfo;

/**
 * 加载视频预览图
 */
public class PreviewImageTask implements Runnable {

    public final ImageInfo imageInfo;

    public final NativeVideoViewPresenter listener;

    public PreviewImageTask(NativeVideoViewPresenter nativeVideoViewPresenter, ImageInfo imageInfo) {
        this.listener = nativeVideoViewPresenter;
        this.imageInfo = imageInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        // When isValid() reports false, the task does nothing and the presenter is never called.
        if (this.imageInfo.isValid()) {
            this.listener.loadPreviewImage(this.imageInfo);
        }
    }
}
