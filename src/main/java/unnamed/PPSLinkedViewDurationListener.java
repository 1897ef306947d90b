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
        if (!PPSLinkedView.k(linkedView) && null != PPSLinkedView.l(linkedView)) {
            PPSLinkedView.f(linkedView, true);
            PPSLinkedView.l(linkedView).onPrepared();
        }
        // The reported duration is stored only while the m value is null; otherwise it is ignored.
        if (null == PPSLinkedView.m(linkedView)) {
            PPSLinkedView.a(linkedView, duration);
            // Both the w value and its video info may be null, so each is checked before writing
            // the duration.
            if ((null != PPSLinkedView.w(linkedView)) && (PPSLinkedView.w(linkedView).getVideoInfo() != null)) {
                PPSLinkedView.w(linkedView).getVideoInfo().a(duration);
            }
        }
    }

    @Override
    public void onProgress(final int position) {
        //no overwrite for linked view onProgress
    }
}
