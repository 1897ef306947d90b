package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.views.PPSLinkedView;

/**
 * MediaErrorListener events
 */
public class MediaErrorHandler implements MediaErrorListener {
    public final PPSLinkedView view;

    public MediaErrorHandler(PPSLinkedView view) {
        this.view = view;
    }

    /**
     * On a playback error, logs the view's moved flag and runs the view's stopVideo, showSplashImage and setVideoShown(false)
     * helpers in that order, then passes the error on.
     */
    @Override
    public void onError(MediaPlayerAgent agent, int type, int arg2, int errorCode) {
        HiAdLog.warn("PPSLinkedView", "media play error, isMoved: %s", PPSLinkedView.isMoved(this.view));
        PPSLinkedView.stopVideo(this.view);
        PPSLinkedView.showSplashImage(this.view);
        PPSLinkedView.setVideoShown(this.view, false);
        // The error reaches the listener only when one is set; otherwise it is only logged.
        if (PPSLinkedView.linkedAdListener(this.view) != null) {
            HiAdLog.debug("PPSLinkedView", "call onMediaError. ");
            PPSLinkedView.linkedAdListener(this.view).onMediaError(type, arg2, errorCode);
        }
    }
}
