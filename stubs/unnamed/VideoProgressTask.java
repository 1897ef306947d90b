package unnamed;

/**
 * Stand-in for the ads SDK's task that reports a video's play progress (the tree calls it
 * ProgressTask, a name the player stack's own progress task has): the position and the percent of
 * the duration go to the reporter's event handler.
 */
public class VideoProgressTask implements Runnable {
    private final VideoProgressReporter reporter;

    private final long duration;

    private final long progress;

    private final long offset;

    public VideoProgressTask(VideoProgressReporter reporter, long duration, long progress, long offset) {
        this.reporter = reporter;
        this.duration = duration;
        this.progress = progress;
        this.offset = offset;
    }

    @Override
    public void run() {
        if (reporter.tracker == null || duration <= 0) {
            return;
        }
        long position = progress + offset;
        int percent = (int) Math.min(100L, position * 100L / duration);
        reporter.tracker.reportProgressEvent(position, percent);
    }
}
