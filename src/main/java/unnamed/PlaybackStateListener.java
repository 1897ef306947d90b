package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

public class PlaybackStateListener implements MediaStateListener {
    public final com.huawei.openalliance.ad.views.l view;

    public PlaybackStateListener(com.huawei.openalliance.ad.views.l view) {
        this.view = view;
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaPause(MediaPlayerAgent mediaPlayerAgent, int i) {
        // Pause and stop pass false as the last argument. Completion passes true.
        com.huawei.openalliance.ad.views.l.a(this.view, i, false);
    }

    /**
     * Progress callbacks are ignored.
     */
    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onProgress(int i, int i2) {
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaStop(MediaPlayerAgent mediaPlayerAgent, int i) {
        com.huawei.openalliance.ad.views.l.a(this.view, i, false);
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaStart(MediaPlayerAgent mediaPlayerAgent, int i) {
        // The start is logged only when HV.a() is true.
        if (HV.a()) {
            cm.c("onMediaStart: ", i, com.huawei.openalliance.ad.views.l.a(this.view));
        }
        // Records the started flag, the start position i as a long, and the wall-clock start time
        // before the controller is notified.
        com.huawei.openalliance.ad.views.l.a(this.view, true);
        com.huawei.openalliance.ad.views.l.a(this.view, (long) i);
        com.huawei.openalliance.ad.views.l.b(this.view, System.currentTimeMillis());
        // A start past position 0 takes the f() path and returns early. Only a start from 0
        // reaches c() and the a(w, v, ...) call.
        if (i > 0) {
            ((PY) com.huawei.openalliance.ad.views.l.b(this.view)).b.f();
            return;
        }
        ((PY) com.huawei.openalliance.ad.views.l.b(this.view)).b.c();
        jaa controller = com.huawei.openalliance.ad.views.l.b(this.view);
        com.huawei.openalliance.ad.views.l mediaView = this.view;
        ((PY) controller).a(mediaView.w, mediaView.v, com.huawei.openalliance.ad.views.l.c(mediaView));
    }

    @Override // com.huawei.openalliance.ad.media.listener.MediaStateListener
    public void onMediaCompletion(MediaPlayerAgent mediaPlayerAgent, int i) {
        com.huawei.openalliance.ad.views.l.a(this.view, i, true);
    }
}
