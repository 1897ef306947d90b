/*
 * Media error listener that reports each player error code to the owning ad media view through
 * notifyMediaError with false, ignoring the extra and source values.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.views.AdMediaView;

public class PlayerErrorListener implements MediaErrorListener {
    public final AdMediaView owner;

    public PlayerErrorListener(AdMediaView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(MediaPlayerAgent player, int errCode, int extra, int from) {
        AdMediaView.notifyMediaError(owner, errCode, false);
    }
}
