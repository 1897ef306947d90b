/*
 * Runnable that asks the AppDownloadService for the splash's context to run the
 * dismissExSplashSlogan call, with the other three arguments null.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.HiAdSplash;

public class SplashSloganDismissTask implements Runnable {
    public final HiAdSplash splash;

    public SplashSloganDismissTask(HiAdSplash hiAdSplash) {
        this.splash = hiAdSplash;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppDownloadService.getInstance(this.splash.context).call("dismissExSplashSlogan", null, null, null);
    }
}
