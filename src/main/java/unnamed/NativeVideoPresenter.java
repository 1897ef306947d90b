/*
 * Presenter for a linked native video ad view: the constructor picks an event strategy from the
 * ad's media type and wraps it in a ContentHandler3, setLinkedAd copies the ad's content record
 * into the presenter and that handler, and the image and video callbacks load a valid preview
 * through ImageLoader or hand video info to the view.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.VideoInfo;

public class NativeVideoPresenter extends BasePresenter<LinkedNativeVideoAd> implements ViewContract<LinkedNativeVideoAd> {
    public NativeVideoPresenter(Context context, LinkedNativeVideoAd view) {
        super(context);
        this.view = view;
        LinkedNativeAd nativeAd = view.getLinkedNativeAd();
        HiAdLog.info("LinkedEventStrategyFactory", "createBaseEventStrategy");
        // Stays -1 when the view has no linked ad, which falls through to DefaultEventStrategy.
        int mediaType = -1;
        if (nativeAd != null)
            mediaType = ((LinkedNativeAdInfo)nativeAd).mediaType;
        // Media type 1 gives ImageEventStrategy, 3 gives VideoEventStrategy, any other value
        // DefaultEventStrategy.
        EventStrategy baseEventStrategy = mediaType != 1
                ? mediaType != 3 ? new DefaultEventStrategy(context) : new VideoEventStrategy(context, mediaType)
                : new ImageEventStrategy(context);
        // The handler starts with a null record; setLinkedAd supplies one later.
        this.contentHandler = new ContentHandler3(context, baseEventStrategy, null);
    }

    public void setLinkedAd(LinkedNativeAdInfo ad) {
        if (ad != null) {
            this.contentRecord = ad.contentRecord;
            ContentRecord record = this.contentRecord;
            // A null record leaves the handler's earlier record in place, and a null ad clears
            // only the presenter's own field.
            if (record != null)
                this.contentHandler.contentRecord = record;
        } else {
            this.contentRecord = null;
        }
    }

    public void onPreviewImageInfo(ImageInfo imageInfo) {
        HiAdLog.debug("NativeVideoP", "checkPreviewImageHashAndLoad " + imageInfo);
        if (imageInfo == null)
            return;
        // The image loads only when isValid() returns true. Otherwise nothing is requested.
        if (imageInfo.isValid())
            ImageLoader.load(this.context, imageInfo.getUrl(), new PreviewImageLoadCallback(this, imageInfo));
    }

    public void onVideoInfo(VideoInfo videoInfo) {
        if (videoInfo == null)
            return;
        this.view.setVideoInfo(videoInfo, videoInfo.isLocal());
    }
}
