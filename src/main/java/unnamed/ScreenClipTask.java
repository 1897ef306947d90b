/*
 * Runnable that asks the owning ScreenClipper's native video info helper for one frame and stores
 * it on the owner, logging instead when it cannot.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Takes the frame at the requested position on the clipper's worker and keeps it as the clipper's
 * screenshot.
 */
public class ScreenClipTask implements Runnable {
    public final ScreenClipper owner;

    public final long position;

    public final boolean isHdr;

    public final int mode;

    public ScreenClipTask(ScreenClipper owner, long position, boolean isHdr, int mode) {
        this.owner = owner;
        this.position = position;
        this.isHdr = isHdr;
        this.mode = mode;
    }

    @Override
    public void run() {
        // With no helper there is no native context to read from, so the task returns and the
        // previous screenshot stays.
        if (owner.videoInfoUtil == null) {
            LogUtil.error("ScreenClipLogic", "doScreenClip failed for videoInfoUtil not ready!");
            return;
        }
        Object frame = owner.videoInfoUtil.native_getBmpFrame(owner.videoInfoUtil.nativeContext, 0, position, isHdr, mode);
        // A null or non-Bitmap result also leaves owner.screenshot unchanged.
        if (frame instanceof Bitmap) {
            owner.screenshot = (Bitmap) frame;
        } else {
            LogUtil.error("ScreenClipLogic", "doScreenClip no frame at " + position);
        }
    }
}
