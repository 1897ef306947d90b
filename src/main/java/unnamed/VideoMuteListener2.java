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
        // Both callbacks pass the mute state to BaseVideoView.a first, then call g on mute and h
        // on unmute.
        BaseVideoView.a(view, true);
        BaseVideoView.g(view);
    }

    @Override
    public void onUnmute()
    {
        BaseVideoView.a(view, false);
        BaseVideoView.h(view);
    }
}
