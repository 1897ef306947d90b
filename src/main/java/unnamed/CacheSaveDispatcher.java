/*
 * Wraps one ApiCallback in a Runnable whose run passes it to AdInfoHelper.saveCache.
 */
package unnamed;

public final class CacheSaveDispatcher implements Runnable {
    public final ApiCallback cache;

    @Override
    public void run() {
        AdInfoHelper.saveCache(this.cache);
    }

    public CacheSaveDispatcher(ApiCallback cache) {
        this.cache = cache;
    }
}
