/*
 * Initializes the ad manager for the ad's context, then flushes the task dispatcher once init
 * returns.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.HiAd;

/**
 * sdk初始化任务
 *
 */
public class SdkInitTask implements Runnable {
    public final HiAd ad;
    
    public SdkInitTask(HiAd ad) {
        this.ad = ad;
    }
    
    @Override
    public void run() {
        AdManager2.getInstance(ad.context).init();
        TaskDispatcher.getInstance().flush();
    }
}
