package unnamed;

import android.os.SystemClock;

/**
 * Stand-in for the ads SDK's video event recorder of a video view: counts starts and resumes
 * (monitor) and keeps the buffering and start times that the start report carries.
 */
public class VideoEventRecorderImpl {
    /**
     * Counts how often the video started and resumed, and when it last did.
     */
    public static class PlayMonitor {
        private int starts;

        private int resumes;

        private long lastEventAt;

        public synchronized void onPlayStarted() {
            starts++;
            lastEventAt = SystemClock.elapsedRealtime();
        }

        public synchronized void onPlayResumed() {
            resumes++;
            lastEventAt = SystemClock.elapsedRealtime();
        }

        public synchronized int getStarts() {
            return starts;
        }

        public synchronized int getResumes() {
            return resumes;
        }

        public synchronized long getLastEventAt() {
            return lastEventAt;
        }
    }

    private final String tag;

    public final PlayMonitor monitor = new PlayMonitor();

    private long bufferingEndTime;

    private long bufferingStartTime;

    private long playStartTime;

    public VideoEventRecorderImpl(String tag) {
        this.tag = tag;
    }

    /**
     * The video started: its buffering before the start is kept for the report.
     */
    public void reportStart(long bufferingEndTime, long bufferingStartTime, long playStartTime) {
        this.bufferingEndTime = bufferingEndTime;
        this.bufferingStartTime = bufferingStartTime;
        this.playStartTime = playStartTime;
        long buffering = bufferingEndTime > bufferingStartTime && bufferingStartTime > 0
                ? bufferingEndTime - bufferingStartTime : 0;
        HiAdLog.info(tag, "video start, buffered " + buffering + " ms");
    }

    public long getBufferingEndTime() {
        return bufferingEndTime;
    }

    public long getBufferingStartTime() {
        return bufferingStartTime;
    }

    public long getPlayStartTime() {
        return playStartTime;
    }
}
