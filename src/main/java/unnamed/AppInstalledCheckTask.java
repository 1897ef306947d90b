/*
 * Runnable that checks permission on its owning bridge, stops without ad data, and calls the
 * bridge's installed handler only when the download button reports INSTALLED; a failed permission
 * check logs a warning.
 */
package unnamed;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.views.AppDownloadButton;

public class AppInstalledCheckTask implements Runnable {
    public final AdJsBridge owner;

    public AppInstalledCheckTask(AdJsBridge adJsBridge) {
        this.owner = adJsBridge;
    }

    @Override
    public void run() {
        if (!owner.checkPermission(true)) {
            HiAdLog.warn("IPPSJs", "check permission fail");
            return;
        }

        if (owner.adData == null) {
            return;
        }

        AppDownloadButton appDownloadButton = owner.downloadButton;
        if (appDownloadButton != null) {
            AppStatus status = appDownloadButton.getStatus();
            // Putting the constant first matches only the INSTALLED value, and a null status falls
            // through.
            if (AppStatus.INSTALLED == status) {
                AdJsBridge.handleInstalled(owner);
            }
        }
    }
}
