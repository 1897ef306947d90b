/*
 * Runnable fired when a cache ad load times out: under the loader's lock it marks the loader timed
 * out and reports failure code -2, then load finished.
 */
package unnamed;

public class TimeoutTask implements Runnable {
    public final CacheAdController loader;

    public TimeoutTask(CacheAdController cacheAdController) {
        this.loader = cacheAdController;
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (this.loader) {
            HiAdLog.debug(this.loader.getTag(), "on load task timeout, loadingTimeout: %s", Boolean.valueOf(this.loader.timedOut));
            // The flag is read and set under the same lock, so a repeated timeout does not report
            // twice.
            if (!this.loader.timedOut) {
                this.loader.timedOut = true;
                this.loader.onLoadFailed(-2);
                this.loader.onLoadFinished();
            }
        }
    }
}
