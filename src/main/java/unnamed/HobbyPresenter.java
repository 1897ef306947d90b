/*
 * A drawing thread that locks the surface's canvas, draws the bitmap the wheel view renders at the
 * top-left corner, and posts it. It then sleeps 16 ms, about 60 frames a second.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws the hobby wheel's frames onto the surface, one every 16 ms, until active is cleared.
 */
public class HobbyPresenter extends Thread {
    public volatile boolean active = true;
    public final SurfaceHolder holder;
    public final HobbyWheelView renderer;

    public HobbyPresenter(SurfaceHolder holder, HobbyWheelView renderer) {
        super("HobbyPresenter");
        this.holder = holder;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        while (active) {
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null when the surface is not ready, so that frame is skipped and
            // the loop goes on.
            if (canvas != null) {
                canvas.drawBitmap(renderer.renderFrame(), 0.0f, 0.0f, null);
                holder.unlockCanvasAndPost(canvas);
            }
            try {
                Thread.sleep(16L);
            } catch (InterruptedException e) {
                // An interrupt ends the thread, as clearing active does.
                return;
            }
        }
    }
}
