package unnamed;

import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.IHiAdSplash;

/**
 * 开屏预加载任务
 */
public class SplashPreloadTask implements Runnable {
    /**
     * 广告控制器类
     */
    public final LoadingAd owner;

    /**
     * 开屏广告类
     *
     * @param manager 广告控制器
     */
    public SplashPreloadTask(LoadingAd manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        IHiAdSplash ads = HiAdSplash.getInstance(owner.getContext());
        // Preloading is skipped unless the splash object is the concrete HiAdSplash type.
        if (!(ads instanceof HiAdSplash)) {
            return;
        }
        HiAdSplash splashImpl = (HiAdSplash) ads;
        AppConfigImpl config = (AppConfigImpl) owner.appConfig;
        long timeInter = config.getSplashPreloadInterval();
        long lastTime = splashImpl.getLastPreloadTime();
        // Throttle: preload only after at least getSplashPreloadInterval has passed since the last
        // preload time. For example, an interval of 60000 and a last time 30000 ms ago means the
        // call is skipped.
        if ((System.currentTimeMillis() - lastTime) < timeInter) {
            HiAdLog.info(owner.getLogTag(), "request time limit, timeInter="
                    + timeInter + ", lastTime=" + lastTime);
            return;
        }
        splashImpl.preloadAd();
    }
}
