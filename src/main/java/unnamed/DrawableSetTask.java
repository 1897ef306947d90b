/*
 * Hands a loaded drawable, together with the request's source, to the listener of the callback's
 * request when the task runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableSetTask implements Runnable {
    public final DrawableLoadCallback host;
    public final Drawable drawable;

    public DrawableSetTask(DrawableLoadCallback callback, Drawable drawable) {
        this.host = callback;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        DrawableLoadRequest request = this.host.request;
        request.listener.onDrawableLoaded(this.drawable, request.source);
    }
}
