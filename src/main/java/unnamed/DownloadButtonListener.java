/*
 * Callback whose execute() refreshes the status of the AppDownloadButton it was built with.
 */
package unnamed;

import com.huawei.openalliance.ad.views.AppDownloadButton;

public class DownloadButtonListener implements Callback {
    public final AppDownloadButton button;

    public DownloadButtonListener(AppDownloadButton button) {
        this.button = button;
    }

    @Override
    public void execute() {
        button.refreshStatus();
    }
}
