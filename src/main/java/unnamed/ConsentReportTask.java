package unnamed;

import com.huawei.openalliance.ad.inter.HiAd;

public class ConsentReportTask implements Runnable {
    public final SdkInitializer host;

    @Override // java.lang.Runnable
    public void run() {
        // Another host package may report consent immediately. For it, a pending consent request
        // defers the work by three seconds instead.
        if (!"com.huawei.intelligent".equalsIgnoreCase(SdkInitializer.getContext(this.host).getPackageName()) && ((AppConfigImpl) AppConfigImpl.getInstance(SdkInitializer.getContext(this.host))).isConsentRequestPending()) {
            AppDownloadService service = AppDownloadService.getInstance(SdkInitializer.getContext(this.host));
            HiAdLog.info(service.getLogTag(), "onRequestingAd");
            service.postDelayed(new AppDownloadService.RequestTask(null), 3000L);
        } else {
            AppDownloadService.getInstance(SdkInitializer.getContext(this.host)).call("reportConsent", null, null, null);
        }
        // The hourly consent-state sync runs on both branches, independent of the report above.
        long lastTime = ((AppConfigImpl) SdkInitializer.getConfig(this.host)).getLastSyncTime();
        long currentTimeMillis = System.currentTimeMillis();
        // at most once an hour
        if (currentTimeMillis - lastTime > 3600000) {
            ((AppConfigImpl) SdkInitializer.getConfig(this.host)).setLastSyncTime(currentTimeMillis);
            HiAd.a(SdkInitializer.getContext(this.host)).a(((AppConfigImpl) SdkInitializer.getConfig(this.host)).getConsentState());
        }
    }

    public ConsentReportTask(SdkInitializer initializer) {
        this.host = initializer;
    }
}
