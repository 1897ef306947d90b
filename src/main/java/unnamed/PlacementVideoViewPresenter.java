/*
 * Presenter for a placement video view that keeps a content handler in step with the current ad
 * data and runs media file hash checks off the calling thread.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;
import com.huawei.openalliance.ad.views.interfaces.IPlacementVideoView;

public class PlacementVideoViewPresenter extends BasePresenter<IPlacementVideoView> implements PlacementVideoBinder<IPlacementVideoView> {

    public PlacementVideoViewPresenter(final Context context, final IPlacementVideoView placementVideoView) {
        super(context);
        this.view = placementVideoView;
        // Until updateContent is called, the handler carries no ad data.
        contentHandler = new ContentHandler3(context, new DefaultAdProcessor(context), null);
    }

    public void checkVideoHash(final PlacementMediaFile mediaFile) {
        if (mediaFile == null) {
            return;
        }
        HiAdLog.info("PlacementVideoViewPresenter", "checkVideoHash");
        AsyncDispatcher.execute(new MediaFileHashCheckTask(this, mediaFile));
    }

    public void updateContent(AdContentData content) {
        this.adData = HashUtil.toAdData(content);
        // The handler is rebuilt so that it sees the new ad data, replacing the earlier one.
        contentHandler = new ContentHandler3(context, new DefaultAdProcessor(context), this.adData);
    }
}
