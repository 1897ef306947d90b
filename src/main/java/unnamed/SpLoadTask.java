/*
 * Runs loadFromSp while holding the owner's lock. When no configs were loaded it only logs at info
 * level and does not treat this as an error.
 */
package unnamed;

/**
 * 异步加载sp中保存的配置信息
 */
public class SpLoadTask implements Runnable {

    public final AppConfigImpl owner;

    public SpLoadTask(final AppConfigImpl appConfig) {
        owner = appConfig;
    }

    @Override
    public void run() {
        synchronized (AppConfigImpl.getLock(owner)) {
            AppConfigImpl.loadFromSp(owner);
            if (AppConfigImpl.getConfigs(owner).isEmpty()) {
                HiAdLog.info("SpHandler", "load nothing from SP");
            }
        }
    }
}
