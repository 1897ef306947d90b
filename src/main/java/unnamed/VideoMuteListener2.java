package unnamed;

import com.huawei.openalliance.ad.media.listener.MuteListener;
import com.huawei.openalliance.ad.views.BaseVideoView;

public class VideoMuteListener2 implements MuteListener
{
    public final BaseVideoView view;

    public VideoMuteListener2(BaseVideoView basevideoview)
    {
        view = basevideoview;
    }

    @Override
    public void onMute()
    {
        // Both callbacks pass the mute state to BaseVideoView.setMuted first, then call notifyMute on mute and notifyUnmute
        // on unmute.
        BaseVideoView.setMuted(view, true);
        BaseVideoView.notifyMute(view);
    }

    @Override
    public void onUnmute()
    {
        BaseVideoView.setMuted(view, false);
        BaseVideoView.notifyUnmute(view);
    }
}
