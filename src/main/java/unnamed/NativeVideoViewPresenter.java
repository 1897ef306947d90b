/*
 * Presenter for a native video view that always uses a VideoEventStrategy with media type 3;
 * non-null preview-image and video info are wrapped in tasks and handed to AsyncDispatcher, and
 * setMediaConfig converts a MediaConfig into a content record and rebuilds the content handler
 * around it.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.views.interfaces.INativeVideoView;

public class NativeVideoViewPresenter extends BasePresenter<INativeVideoView> implements VideoPresenterCallback<INativeVideoView> {
    public NativeVideoViewPresenter(Context context, INativeVideoView nativeVideoView) {
        super(context);
        this.view = nativeVideoView;
        this.contentHandler = new ContentHandler3(context, new VideoEventStrategy(context, 3), null);
    }

    public void onPreviewImageInfo(ImageInfo imageInfo) {
        if (imageInfo == null) {
            return;
        }
        AsyncDispatcher.execute(new PreviewImageTask(this, imageInfo));
    }

    public void onVideoInfo(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }

        AsyncDispatcher.execute(new VideoInfoTask(this, videoInfo));
    }

    public void setMediaConfig(MediaConfig mediaConfig) {
        this.contentRecord = MediaConfigConverter.toContentRecord(mediaConfig);
        // Replaces the constructor's handler, built with a null record, so the handler holds the
        // converted record.
        this.contentHandler = new ContentHandler3(this.context, new VideoEventStrategy(this.context, 3), this.contentRecord);
    }

    public boolean shouldInterceptPlay(MediaPlayerAgent mediaPlayerAgent, MediaConfig mediaConfig2) {
        // Returns false for every input, so play is never intercepted here.
        return false;
    }

    public final void loadPreviewImage(ImageInfo imageInfo) {
        if (imageInfo == null) {
            return;
        }
        // Calls ImageLoader directly, unlike onPreviewImageInfo, which goes through
        // AsyncDispatcher.
        ImageLoader.load(this.context, imageInfo.getUrl(), new ImageLoadCallback(this, imageInfo));
    }
}
