/*
 * Runnable that hands a loaded drawable to the view of the GIF callback's presenter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/*
 * drawable update task
 */
public class DrawableUpdateTask implements Runnable {

    public final GifLoadCallback owner;
    public final Drawable drawable;

    /*
     * create drawable update task
     */
    public DrawableUpdateTask(GifLoadCallback owner, Drawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    /*
     * run
     */
    @Override
    public void run() {
        // The drawable must be a GifDrawable; any other type fails this cast with
        // ClassCastException.
        owner.presenter.view.show((GifDrawable) drawable);
    }

}
