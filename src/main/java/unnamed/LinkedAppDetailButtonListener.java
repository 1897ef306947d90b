/*
 * Relays show and hide events of an app download button in a linked app detail view to that view's
 * listener. Each event passes the content id, the new visibility and an intent derived from the
 * button's install status. Only the show path also reports to the view's show reporter.
 */
package unnamed;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.linked.view.LinkedAppDetailView;
import com.huawei.openalliance.ad.views.AppDownloadButton;

/**
 * APP按钮监听
 */
public class LinkedAppDetailButtonListener implements DetailButtonListener {

    public final LinkedAppDetailView detailView;

    public LinkedAppDetailButtonListener(LinkedAppDetailView linkedAppDetailView) {

        this.detailView = linkedAppDetailView;
    }

    @Override
    public void onShowButton(AppDownloadButton button) {

        // Both callbacks do nothing while LinkedAppDetailView.appDetailListener returns null.
        if (LinkedAppDetailView.appDetailListener(detailView) != null) {

            // The intent is "app" only when the button reports INSTALLED; any other status sends
            // an empty string.
            String intent = AppStatus.INSTALLED == button.getStatus() ? "app" : "";

            // The show reporter gets 0, 0 and the content id; it is called before the listener is
            // told of the visibility change.
            LinkedAppDetailView.showReporter(detailView).onButtonShown(0, 0, LinkedAppDetailView.contentId(detailView));

            LinkedAppDetailView.appDetailListener(detailView).onButtonVisibilityChanged(LinkedAppDetailView.contentId(detailView), true, intent);
        }
    }

    @Override
    public void onHideButton(AppDownloadButton button) {

        if (LinkedAppDetailView.appDetailListener(detailView) != null) {

            String intent = AppStatus.INSTALLED == button.getStatus() ? "app" : "";

            // Same content id and intent rule as on show, but with visibility false and no
            // reporter call.
            LinkedAppDetailView.appDetailListener(detailView).onButtonVisibilityChanged(LinkedAppDetailView.contentId(detailView), false, intent);
        }
    }

}
