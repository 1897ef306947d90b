/*
 * Tears down the owner's screen-clip resources: releases videoInfoUtil and drops the reference,
 * then releases the worker pool entry named ScreenClipLogic and clears workerThread, logging start
 * and end.
 */
package unnamed;

public class ScreenClipReleaseTask implements Runnable {
    public final ScreenClipper owner;

    public ScreenClipReleaseTask(ScreenClipper screenClipLogic) {
        this.owner = screenClipLogic;
    }

    @Override
    public void run() {
        LogUtil.debug("ScreenClipLogic", "releaseWorker begin");
        this.owner.videoInfoUtil.release();
        this.owner.videoInfoUtil = null;
        WorkerThreadPool.release("ScreenClipLogic");
        this.owner.workerThread = null;
        LogUtil.debug("ScreenClipLogic", "releaseWorker end");
    }
}
