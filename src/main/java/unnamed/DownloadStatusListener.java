/*
 * Forwards each download status change from an AppDownloadButton to the static
 * PPSAppDetailView.onStatusChanged. It passes along the detail view given to the constructor, so
 * one listener serves exactly one view.
 */
package unnamed;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSAppDetailView;

public class DownloadStatusListener implements AppDownloadButton.OnDownloadStatusChangedListener {
    public final PPSAppDetailView detailView;

    public DownloadStatusListener(PPSAppDetailView view) {
        this.detailView = view;
    }

    @Override // com.huawei.openalliance.ad.views.AppDownloadButton.OnDownloadStatusChangedListener
    public void onStatusChanged(AppStatus status) {
        PPSAppDetailView.onStatusChanged(this.detailView, status);
    }
}
