/*
 * Runs consent handling against the shared config and the download service. It either defers a
 * request task or reports consent right away, then pushes the stored consent state to the HiAd
 * instance at most once per hour.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.HiAd;

public class ConsentReportTask implements Runnable {
    public final HiAd host;

    @Override // java.lang.Runnable
    public void run() {
        // If the package name differs from the checked one and a consent request is pending, a
        // RequestTask is posted to run after 3000 ms. Otherwise consent is reported at once.
        if (!"com.huawei.intelligent".equalsIgnoreCase(this.host.context.getPackageName()) && ((AppConfigImpl) AppConfigImpl.getInstance(this.host.context)).isConsentRequestPending()) {
            AppDownloadService service = AppDownloadService.getInstance(this.host.context);
            HiAdLog.info(service.getLogTag(), "onRequestingAd");
            service.postDelayed(new AppDownloadService.RequestTask(null), 3000L);
        } else {
            AppDownloadService.getInstance(this.host.context).call("reportConsent", null, null, null);
        }
        long lastTime = ((AppConfigImpl) AppConfigImpl.getInstance(this.host.context)).getLastSyncTime();
        long currentTimeMillis = System.currentTimeMillis();
        // at most once an hour
        if (currentTimeMillis - lastTime > 3600000) {
            ((AppConfigImpl) AppConfigImpl.getInstance(this.host.context)).setLastSyncTime(currentTimeMillis);
            HiAd.getInstance(this.host.context).setConsent(((AppConfigImpl) AppConfigImpl.getInstance(this.host.context)).getConsentState());
        }
    }

    public ConsentReportTask(HiAd initializer) {
        this.host = initializer;
    }
}
