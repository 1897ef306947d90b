/*
 * Runnable that calls refreshStatus on the given AppDownloadButton each time it runs.
 */
package unnamed;

import com.huawei.openalliance.ad.views.AppDownloadButton;

public class DownloadButtonRefresher implements Runnable {

    public final AppDownloadButton button;

    @Override
    public void run() {
        button.refreshStatus();
    }

    public DownloadButtonRefresher(AppDownloadButton appDownloadButton) {
        button = appDownloadButton;
    }
}
