/*
 * Forwards MediaPlayer info events to a MediaPlayerAgent after logging each one: rendering start
 * and buffering end both notify buffering end, buffering start notifies buffering start, and code
 * 805 passes extra to notifyVideoNotPlaying.
 */
package unnamed;

import android.media.MediaPlayer;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

public class MediaInfoListener implements MediaPlayer.OnInfoListener {

    public final MediaPlayerAgent agent;

    public MediaInfoListener(MediaPlayerAgent agent) {
        this.agent = agent;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        HiAdLog.info("MediaPlayerAgent", "onInfo what: %d extra: %d", what, extra);
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                MediaPlayerAgent.notifyBufferingEnd(agent);
                break;
            case 805:
                MediaPlayerAgent.notifyVideoNotPlaying(agent, extra);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                MediaPlayerAgent.notifyBufferingStart(agent);
                break;
            default:
                break;
        }
        // true is returned for every code, including ignored ones.
        return true;
    }
}
