/*
 * When run, clears the entry for its stored key from the controller's cache.
 */
package unnamed;

public class ClearCacheTask implements Runnable {
    public final String key;
    public final CacheController manager;

    public ClearCacheTask(CacheController manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void run() {
        this.manager.cache.clear(this.key);
    }
}
