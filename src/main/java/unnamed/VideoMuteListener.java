package unnamed;

import com.huawei.openalliance.ad.media.listener.MuteListener;
import com.huawei.openalliance.ad.views.l;

public class VideoMuteListener implements MuteListener {

    public final l listenerView;

    public VideoMuteListener(l viewObject) {

        this.listenerView = viewObject;
    }

    /**
     * Sends "n" on mute and "y" on unmute; nothing is sent while l.d returns null.
     */
    @Override
    public void onMute() {
        if (l.d(listenerView) != null) {
            l.d(listenerView).a("n");
        }
    }

    @Override
    public void onUnmute() {
        if (l.d(listenerView) != null) {
            l.d(listenerView).a("y");
        }
    }
}
