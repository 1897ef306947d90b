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

        // Both callbacks do nothing while LinkedAppDetailView.c returns null.
        if (LinkedAppDetailView.c(detailView) != null) {

            // Sends "app" only when the button reports INSTALLED; every other status sends an
            // empty string.
            String intent = AppStatus.INSTALLED == button.getStatus() ? "app" : "";

            LinkedAppDetailView.f(detailView).a(0, 0, LinkedAppDetailView.e(detailView));

            LinkedAppDetailView.c(detailView).a(LinkedAppDetailView.d(detailView), true, intent);
        }
    }

    @Override
    public void onHideButton(AppDownloadButton button) {

        if (LinkedAppDetailView.c(detailView) != null) {

            String intent = AppStatus.INSTALLED == button.getStatus() ? "app" : "";

            // Hiding passes false where showing passes true; the intent rule is the same.
            LinkedAppDetailView.c(detailView).a(LinkedAppDetailView.d(detailView), false, intent);
        }
    }

}
