/*
 * Frame tick for an AnimatedFrameDrawable: once the drawable is stopped it clears the drawable's
 * frame task and ends, otherwise it redraws and schedules the next frame.
 */
package unnamed;

public class DrawableAnimationTask implements Runnable {

    public final AnimatedFrameDrawable drawable;

    public DrawableAnimationTask(AnimatedFrameDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        if (AnimatedFrameDrawable.isStopped(this.drawable)) {
            AnimatedFrameDrawable.setFrameTask(this.drawable, null);
            return;
        }
        this.drawable.invalidateSelf();
        AnimatedFrameDrawable.scheduleNextFrame(this.drawable);
    }
}
