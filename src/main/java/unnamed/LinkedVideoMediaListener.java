package unnamed;

import com.huawei.openalliance.ad.linked.view.b;
import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

/**
 * {@link MediaStateListener}接口实现类。
 */
public class LinkedVideoMediaListener implements MediaStateListener {
    public LinkedVideoMediaListener(b linkedView) {
        this.view = linkedView;
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaStart(MediaPlayerAgent mediaPlayerAgent, int i) {
        b.a(this.view, true);
        if (!b.h(this.view)) {
            // The debug flag is checked first so no log text is built when debug logging is off.
            if (HiAdLog.isDebugEnabled()) {
                LogHelper.debug("onMediaStart: ", i, "LinkedLandVideoView");
            }
            b.b(this.view, true);
            b.a(this.view, i);
            b.b(this.view, System.currentTimeMillis());
            b.i(this.view);
            if (i > 0) {
                ((VideoEventRecorderImpl) b.c(this.view)).monitor.onPlayResumed();
            } else {
                ((VideoEventRecorderImpl) b.c(this.view)).monitor.onPlayStarted();
                ((VideoEventRecorderImpl) b.c(this.view)).reportStart(this.view.j, this.view.i, b.e(this.view));
            }
        }
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaPause(MediaPlayerAgent mediaPlayerAgent, int i) {
        b.a(this.view, i, false);
        b.j(this.view);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaStop(MediaPlayerAgent mediaPlayerAgent, int i) {
        b.a(this.view, i, false);
        b.k(this.view);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaCompletion(MediaPlayerAgent mediaPlayerAgent, int i) {
        b.a(this.view, i, true);
        b.l(this.view);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onProgress(int i, int i2) {
        // 空实现，不需要处理
    }

    public final b view;
}
