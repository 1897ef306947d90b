/*
 * Writes the config manager's current data to its store while holding the manager's lock, so the
 * write cannot overlap other code synchronized on that lock.
 */
package unnamed;

public class CacheFlushTask implements Runnable {
    public final AppConfigImpl manager;

    public CacheFlushTask(AppConfigImpl appConfigImpl) {
        this.manager = appConfigImpl;
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (AppConfigImpl.getLock(this.manager)) {
            ConfigWriter.write(AppConfigImpl.getStore(this.manager), AppConfigImpl.getData(this.manager));
        }
    }
}
