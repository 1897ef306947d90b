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
     * On a playback error, logs the view's moved flag and runs the view's t, u and b(false)
     * helpers in that order, then passes the error on.
     */
    @Override
    public void onError(MediaPlayerAgent agent, int type, int arg2, int errorCode) {
        HiAdLog.warn("PPSLinkedView", "media play error, isMoved: %s", PPSLinkedView.s(this.view));
        PPSLinkedView.t(this.view);
        PPSLinkedView.u(this.view);
        PPSLinkedView.b(this.view, false);
        // The error reaches the listener only when one is set; otherwise it is only logged.
        if (PPSLinkedView.T(this.view) != null) {
            HiAdLog.debug("PPSLinkedView", "call onMediaError. ");
            PPSLinkedView.T(this.view).onMediaError(type, arg2, errorCode);
        }
    }
}
