/*
 * Runnable that reports status -3 and then finish, in that order, to the callback of the holder's
 * presenter.
 */
package unnamed;

public class CacheCleanupTask implements Runnable {
    public final GifLoadCallback holder;

    @Override // java.lang.Runnable
    public void run() {
        this.holder.presenter.callback.onStatus(-3);
        this.holder.presenter.callback.onFinish();
    }

    public CacheCleanupTask(GifLoadCallback holder) {
        this.holder = holder;
    }
}
