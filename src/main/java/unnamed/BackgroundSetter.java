/*
 * Runnable that, when run, sets the drawable given at construction as the background of the
 * content view reached through the holder's host.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 背景设置任务
 *
 */
public class BackgroundSetter implements Runnable {

    public final ChipViewHolder holder;

    public final Drawable drawable;

    public BackgroundSetter(ChipViewHolder holder, Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        holder.host.contentView.setBackground(drawable);
    }

}
