/*
 * Click listener that sets the interstitial video view's mute state to the opposite of the clicked
 * view's selection: a selected view passes false and an unselected one passes true.
 */
package unnamed;

import android.view.View;

public class SelectClickListener implements View.OnClickListener {

    public final com.huawei.openalliance.ad.views.PPSInterstitialVideoView view;

    public SelectClickListener(com.huawei.openalliance.ad.views.PPSInterstitialVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        com.huawei.openalliance.ad.views.PPSInterstitialVideoView.setMuted(view, !v.isSelected());
    }
}
