/*
 * Sets a drawable on a NativeWindowImageView when run. It then reads the view's window offset and
 * applies it again, in that order, after the new image is in place.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.views.NativeWindowImageView;

public class ImageDrawableUpdater implements Runnable {
    public final NativeWindowImageView view;
    public final Drawable drawable;

    public ImageDrawableUpdater(NativeWindowImageView view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        NativeWindowImageView.setImage(this.view, this.drawable);
        NativeWindowImageView.applyWindowOffset(this.view, NativeWindowImageView.getWindowOffset(this.view));
    }
}
