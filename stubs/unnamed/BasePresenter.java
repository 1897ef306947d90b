package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's base of its view presenters: the view, the context, the ad's content
 * record (or ad data) and its event handler, and the play time of the view's video (playbackController).
 */
public class BasePresenter<V> {
    /**
     * Counts how long the video played, across pauses.
     */
    public static class PlaybackController {
        private long playedMillis;

        private long resumedAt = -1;

        public void resume() {
            if (resumedAt < 0) {
                resumedAt = SystemClock.elapsedRealtime();
            }
        }

        public void pause() {
            if (resumedAt >= 0) {
                playedMillis += SystemClock.elapsedRealtime() - resumedAt;
                resumedAt = -1;
            }
        }

        public long getPlayedMillis() {
            return resumedAt < 0 ? playedMillis : playedMillis + SystemClock.elapsedRealtime() - resumedAt;
        }
    }

    public V view;

    public Context context;

    public ContentRecord contentRecord;

    public ContentHandler3 contentHandler;

    public ContentRecord adData;

    public final PlaybackController playbackController = new PlaybackController();

    public long bufferingEndTime;

    public long bufferingStartTime;

    public long playStartTime;

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
        this.context = context;
    }

    /**
     * The video started: the buffering times and the start are kept, and the play time counted
     * from now.
     */
    public void onPlayStart(long bufferingEndTime, long bufferingStartTime, long playStartTime) {
        this.bufferingEndTime = bufferingEndTime;
        this.bufferingStartTime = bufferingStartTime;
        this.playStartTime = playStartTime;
        playbackController.resume();
    }
}
