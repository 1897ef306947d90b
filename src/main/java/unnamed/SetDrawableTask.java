/*
 * When run, hands the loaded drawable and the callback's imageInfo to the view reached through the
 * callback's owner. The view is read at run time, not when the task is built.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class SetDrawableTask implements Runnable {

    public final PreviewImageLoadCallback adapterHolder;
    public final Drawable drawable;

    @Override
    public void run() {
        PreviewImageLoadCallback holder = this.adapterHolder;
        holder.owner.view.onDrawableLoaded(holder.imageInfo, this.drawable);
    }

    public SetDrawableTask(PreviewImageLoadCallback holder, Drawable drawable) {
        this.adapterHolder = holder;
        this.drawable = drawable;
    }
}
