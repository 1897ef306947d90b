/*
 * Shows or hides a linked-ad landing page view using the data and landingPageView fields. With
 * either field null, showing does nothing and isLandingPageShown reports false.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.linked.view.LinkedAppDetailView;

public class LandingPageController {
    public LinkedNativeAdInfo data;
    public LinkedAppDetailView landingPageView;

    /**
     * Does nothing unless the view, the data, its contentRecord and its landing url are all
     * present.
     */
    public void showLandingPage() {
        if (null == landingPageView || null == data) {
            return;
        }
        boolean isLandingPageValid = data != null && data.contentRecord != null
                && data.contentRecord.getLandingUrl() != null;
        if (isLandingPageValid) {
            // Both the landing page and the content record are handed to the view before it
            // becomes visible.
            landingPageView.setAdLandingPageData(data.landingPage);
            landingPageView.setContentRecord(data.contentRecord);
            landingPageView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLandingPage() {
        if (landingPageView != null) {
            landingPageView.setVisibility(View.GONE);
        }
    }

    public boolean isLandingPageShown() {
        // Reports only the view's own visibility, so any non-null view set to VISIBLE elsewhere
        // counts as shown.
        return landingPageView != null && landingPageView.getVisibility() == View.VISIBLE;
    }
}
