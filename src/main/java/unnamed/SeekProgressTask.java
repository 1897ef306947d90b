package unnamed;

/**
 * SqmPlayer's preview monitor, run every 500 ms while a preview plays: at the preview limit it
 * asks the main thread to pause (SqmPlayer's ON_PAUSE message).
 */
public class SeekProgressTask implements Runnable {
    /**
     * Must equal the message code on which SqmPlayer's main handler pauses.
     */
    private static final int ON_PAUSE = 1;

    public final SqmPlayer player;

    public SeekProgressTask(SqmPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Every run past the limit sends the message again, for as long as preview mode lasts.
        if (player.isPreviewMode() && player.getCurrentPosition() >= player.getPreviewLimit()) {
            player.mainHandler.sendEmptyMessage(ON_PAUSE);
        }
    }
}
