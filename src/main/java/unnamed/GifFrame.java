/*
 * Plain holder for one GIF frame: its bitmap, its delay and its index. toString shows only the
 * index and delay, never the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public class GifFrame {
    public Bitmap bitmap;
    public int delay;
    public int frameIndex;

    public GifFrame() {
    }

    public GifFrame(int frameIndex, Bitmap bitmap, int delay) {
        this.frameIndex = frameIndex;
        this.bitmap = bitmap;
        this.delay = delay;
    }

    @Override
    public String toString() {
        return "GifFrame{frameIndex=" + this.frameIndex + ", delay=" + this.delay + '}';
    }
}
