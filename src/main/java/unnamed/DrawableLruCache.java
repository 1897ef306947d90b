package unnamed;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.lang.ref.WeakReference;

/**
 * The LRU map behind DrawableCache. Each entry counts one: a weakly held drawable has no size that
 * stays the same until it is evicted.
 */
public class DrawableLruCache extends LruCache<String, WeakReference<Drawable>> {
    public final DrawableCache owner;

    /**
     * maxSize is thus a number of drawables, not bytes.
     */
    public DrawableLruCache(DrawableCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }
}
