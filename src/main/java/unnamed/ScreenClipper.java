/*
 * Starts screen captures for a video player on a worker. doScreenClip needs workerThread to be set
 * first. It then submits a ScreenClipTask carrying this clipper, the position, the HDR flag and
 * the mode, and keeps the returned handle in clipTask.
 */
package unnamed;

import android.graphics.Bitmap;

import com.huawei.wisevideo.VideoInfoUtil;

public class ScreenClipper {

    public WorkerHandle workerThread;

    public Cancellable clipTask;

    public Bitmap screenshot;

    public VideoInfoUtil videoInfoUtil;

    public void setScreenShotListener(VideoPlayer.ScreenShotListener listener) {
        LogUtil.log("ScreenClipLogic", "setScreenShotListener start");
    }

    public void doScreenClip(long position, boolean isHdr, int mode) {
        LogUtil.debug("ScreenClipLogic", "doScreenClip begin! position=" + position + ", mode=" + mode);
        // Without a worker, the request is dropped after a log line, and clipTask keeps its
        // earlier value.
        if (this.workerThread == null) {
            LogUtil.info("ScreenClipLogic", "doScreenClip failed for mWorkerThread not ready!");
            return;
        }

        // Each call replaces clipTask with the handle of the newest task.
        this.clipTask = this.workerThread.submit(new ScreenClipTask(this, position, isHdr, mode));
    }
}
