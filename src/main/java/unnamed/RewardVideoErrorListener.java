/*
 * Sends media player errors to a RewardVideoView by passing only the what code, together with
 * false, to notifyError.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.views.RewardVideoView;

public class RewardVideoErrorListener implements MediaErrorListener {
    public final RewardVideoView view;

    public RewardVideoErrorListener(RewardVideoView view) {
        this.view = view;
    }

    @Override
    public void onError(MediaPlayerAgent agent, int what, int extra, int position) {
        RewardVideoView.notifyError(this.view, what, false);
    }
}
