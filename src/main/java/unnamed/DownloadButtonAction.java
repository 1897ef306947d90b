/*
 * Callback whose execute resumes the download of the button given at construction by calling its
 * continueDownload.
 */
package unnamed;

import com.huawei.openalliance.ad.views.AppDownloadButton;

public class DownloadButtonAction implements Callback {
    public final AppDownloadButton button;

    public DownloadButtonAction(AppDownloadButton appDownloadButton) {
        this.button = appDownloadButton;
    }

    @Override
    public void execute() {
        this.button.continueDownload();
    }
}
