/*
 * Provides one lazily created shared instance.
 */
package unnamed;

import android.util.LruCache;

import com.huawei.openalliance.ad.dynamictemplate.IImageLoader;

public class ImageLoaderRegistry {
    public static ImageLoaderRegistry instance;
    public static final byte[] lock = new byte[0];

    public ImageLoaderRegistry() {
        new LruCache<>(100);
    }

    public static ImageLoaderRegistry getInstance() {
        // Creation and lookup both run under the static lock, so concurrent first calls still
        // produce one object. Every call takes the lock, even after the instance exists.
        synchronized (lock) {
            if (instance == null) {
                instance = new ImageLoaderRegistry();
            }

            return instance;
        }
    }

    public void setImageLoader(IImageLoader imageLoader) {
    }
}
