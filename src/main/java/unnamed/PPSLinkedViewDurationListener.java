package unnamed;

import com.huawei.openalliance.ad.views.PPSLinkedView;

/**
 * Listener for the video duration of a {@link PPSLinkedView}
 *
 */
public class PPSLinkedViewDurationListener implements MediaProgressListener {
    /**
     * view reference
     */
    public final PPSLinkedView linkedView;

    /**
     * construct method
     */
    public PPSLinkedViewDurationListener(final PPSLinkedView linkedView) {
        this.linkedView = linkedView;
    }

    @Override
    public void onDurationReady(final int duration) {
        HiAdLog.debug("PPSLinkedView", "onDurationReady:");
        if (!PPSLinkedView.isPrepared(linkedView) && null != PPSLinkedView.linkedAdListener(linkedView)) {
            PPSLinkedView.setPrepared(linkedView, true);
            PPSLinkedView.linkedAdListener(linkedView).onPrepared();
        }
        // The reported duration is stored only while videoDuration is null; otherwise it is ignored.
        if (null == PPSLinkedView.videoDuration(linkedView)) {
            PPSLinkedView.setVideoDuration(linkedView, duration);
            // Both mediaConfig and its video info may be null, so each is checked before writing
            // the duration.
            if ((null != PPSLinkedView.mediaConfig(linkedView)) && (PPSLinkedView.mediaConfig(linkedView).getVideoInfo() != null)) {
                PPSLinkedView.mediaConfig(linkedView).getVideoInfo().setVideoDuration(duration);
            }
        }
    }

    @Override
    public void onProgress(final int position) {
        //no overwrite for linked view onProgress
    }
}
