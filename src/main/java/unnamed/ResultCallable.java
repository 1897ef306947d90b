/*
 * Returns the controller's config result when called. appConfig must be an AppConfigImpl, or the
 * cast throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * 从配置中获取结果的任务
 */
public class ResultCallable implements Callable {
    public final AdSdkController owner;

    public ResultCallable(AdSdkController controller) {
        this.owner = controller;
    }

    @Override
    public Object call() {
        return ((AppConfigImpl) owner.appConfig).getConfigResult();
    }
}
