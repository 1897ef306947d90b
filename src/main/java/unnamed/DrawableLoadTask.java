/*
 * Runnable that resolves a drawable by key, first from the shared DrawableCache and otherwise
 * through ImageLoader.loadDrawable, then reports success or failure to an optional callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoadTask implements Runnable {
    public final Context context;
    public final ImageLoader.Callback callback;
    public final String key;

    public DrawableLoadTask(String key, Context context, ImageLoader.Callback callback) {
        this.key = key;
        this.context = context;
        this.callback = callback;
    }

    public void run() {
        Drawable drawable = DrawableCache.getInstance().getDrawable(key);

        // A cache miss falls back to loading with the stored context.
        if (drawable == null) {
            drawable = ImageLoader.loadDrawable(context, key);
        }

        // With no callback the result is discarded; a drawable still null counts as failure.
        if (callback != null) {
            if (drawable == null) {
                callback.onLoadFailed();
            } else {
                callback.onLoadSuccess(drawable);
            }
        }
    }
}
