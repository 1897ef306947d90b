/*
 * Runnable that starts playback on the agent only when the stored url is non-null and equals the
 * agent's current media url; otherwise it logs a mismatch and does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

public class MediaUrlPlayTask implements Runnable {
    public final MediaPlayerAgent agent;
    public final String url;

    public MediaUrlPlayTask(MediaPlayerAgent mediaPlayerAgent, String str) {
        this.agent = mediaPlayerAgent;
        this.url = str;
    }

    @Override
    public void run() {
        if (url != null && TextUtils.equals(url, MediaPlayerAgent.mediaUrl(agent))) {
            MediaPlayerAgent.playFrom(agent, (Long) null);
        } else {
            HiAdLog.info("MediaPlayerAgent", "playWhenUrlMatchs - url not match");
        }
    }
}
