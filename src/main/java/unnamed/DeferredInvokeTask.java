/*
 * Writes the target's data into its store through ConfigWriter while holding the target's lock, so
 * the write excludes other code locked on it.
 */
package unnamed;

/**
 * 在持有锁的情况下保存数据
 */
public class DeferredInvokeTask implements Runnable {
    public final AppConfigImpl target;

    public DeferredInvokeTask(AppConfigImpl target) {
        this.target = target;
    }

    @Override public void run()
    {
        synchronized (AppConfigImpl.getLock(target)) {
            ConfigWriter.write(AppConfigImpl.getStore(target), AppConfigImpl.getData(target));
        }
    }
}
