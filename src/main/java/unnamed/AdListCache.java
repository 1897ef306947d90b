/*
 * Keeps up to five ad item lists keyed by string in one process-wide LruCache, reached through the
 * getInstance singleton. The cache sits behind a SoftReference, so the collector may drop it under
 * memory pressure; getLruCache then builds an empty one, and a get after that returns null as for
 * any miss.
 */
package unnamed;

import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.List;

public class AdListCache {

    public static final String TAG = "uga";

    public static final byte[] lock = new byte[0];

    public static AdListCache instance;

    public SoftReference<LruCache<String, List<PermissionItem>>> cacheRef;

    public static AdListCache getInstance() {
        // Creation is guarded by lock so concurrent first calls get a single instance.
        synchronized (lock) {
            if (instance == null) {
                instance = new AdListCache();
            }
            return instance;
        }
    }

    public List<PermissionItem> getCache(String key) {
        List<PermissionItem> ret = null;
        try {
            ret = getLruCache().get(key);
        } catch (Throwable th) {
            StringUtils2.logException(th, StringUtils2.newBuilder("get cache encounter: "), TAG);
        }
        return ret;
    }

    public void putCache(String key, List<PermissionItem> adList) {
        try {
            getLruCache().put(key, adList);
        } catch (Throwable th) {
            StringUtils2.logException(th, StringUtils2.newBuilder("put cache encounter: "), TAG);
        }
    }

    public final LruCache<String, List<PermissionItem>> getLruCache() {
        // Rebuild whenever the reference is absent or cleared; entries held before that are gone.
        LruCache<String, List<PermissionItem>> cache = cacheRef != null ? cacheRef.get() : null;
        if (cache == null) {
            cache = new LruCache<>(5);
            cacheRef = new SoftReference<>(cache);
        }
        return cache;
    }

}
