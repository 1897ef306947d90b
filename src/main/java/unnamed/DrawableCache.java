/*
 * Process-wide cache from URL strings to drawables, held as weak references inside a
 * DrawableLruCache. getInstance creates the single instance lazily under LOCK. A lookup returns
 * null on a miss, on a cleared reference or on any thrown error, which is logged. Errors from put
 * are logged and dropped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.lang.ref.WeakReference;

public class DrawableCache {

    public static final String TAG = "Sfa";

    public static final byte[] LOCK = new byte[0];

    public static DrawableCache instance;

    /**
     * Values are weak, so an entry can be present yet yield null once its drawable has been
     * collected.
     */
    public LruCache<String, WeakReference<Drawable>> cache;

    /**
     * For example, with a 256 MiB maximum heap a quarter is 64 MiB, so the cap stays at 30 MiB.
     */
    public DrawableCache() {
        // core size 30 MiB or memory size 1/4, whichever is smaller
        int cacheSize = Math.min(30 * 1024 * 1024, (int) Runtime.getRuntime().maxMemory() / 4);
        cache = new DrawableLruCache(this, cacheSize);
    }

    public static DrawableCache getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new DrawableCache();
            }
            return instance;
        }
    }

    public Drawable getDrawable(String url) {
        Drawable drawable = null;
        try {
            WeakReference<Drawable> drawableReference = cache.get(url);
            if (drawableReference != null) {
                drawable = drawableReference.get();
            }
        } catch (Throwable throwable) {
            StringUtils2.logException(throwable, StringUtils2.newStringBuilder("get cache encounter: "), TAG);
        }
        return drawable;
    }

    public void putDrawable(String url, Drawable drawable) {
        try {
            cache.put(url, new WeakReference<Drawable>(drawable));
        } catch (Throwable throwable) {
            StringUtils2.logException(throwable, StringUtils2.newStringBuilder("put cache encounter: "), TAG);
        }
    }
}
