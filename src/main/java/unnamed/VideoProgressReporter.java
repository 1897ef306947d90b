/*
 * Builds a tracker and an ad reporter for a context, then hands each valid playback progress
 * update to a VideoProgressTask run through AsyncDispatcher.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.views.PPSInterstitialVideoView;

/**
 * Report progress of video view.
 *
 */
public class VideoProgressReporter {
    public Context context;
    public ContentRecord contentRecord;
    public ContentHandler3 tracker;
    public AdReporterImpl reporter;

    public VideoProgressReporter(Context context, PPSInterstitialVideoView videoView) {
        this.context = context;
        this.tracker = new ContentHandler3(context, new ContentDataSource(context), null);
        this.reporter = new AdReporterImpl(this.context);
    }

    /**
     * Reports the current progress of video playback.
     */
    public void reportPlayProgress(long progress, long offset, long duration) {
        // Progress of 0, or at or past the duration, is dropped; with duration 30000, a progress
        // of 15000 is dispatched but 30000 is not.
        if (progress == 0 || progress >= duration) {
            return;
        }
        if (reporter == null) {
            return;
        }

        VideoProgressTask task = new VideoProgressTask(this, duration, progress, offset);
        AsyncDispatcher.execute(task);
    }
}
