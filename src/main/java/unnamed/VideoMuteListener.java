/*
 * Records a linked video view's mute state in the sound switch of its video info whenever the
 * player mutes or unmutes.
 */
package unnamed;

import com.huawei.openalliance.ad.media.listener.MuteListener;
import com.huawei.openalliance.ad.views.LinkedVideoView;

public class VideoMuteListener implements MuteListener {

    /**
     * View whose video info receives the sound switch value on each mute change.
     */
    public final LinkedVideoView listenerView;

    public VideoMuteListener(LinkedVideoView viewObject) {

        this.listenerView = viewObject;
    }

    /**
     * Sends "n" on mute and "y" on unmute; nothing is sent while videoInfo returns null.
     */
    @Override
    public void onMute() {
        if (LinkedVideoView.videoInfo(listenerView) != null) {
            LinkedVideoView.videoInfo(listenerView).setSoundSwitch("n");
        }
    }

    @Override
    public void onUnmute() {
        if (LinkedVideoView.videoInfo(listenerView) != null) {
            LinkedVideoView.videoInfo(listenerView).setSoundSwitch("y");
        }
    }
}
