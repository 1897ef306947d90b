/*
 * Click listener that routes any click to PPSInterstitialView.onCloseClick, passing the
 * interstitial view it holds rather than the clicked view.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.views.PPSInterstitialView;

public class InterstitialClickListener2 implements View.OnClickListener {
    public final PPSInterstitialView view;

    public InterstitialClickListener2(PPSInterstitialView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        PPSInterstitialView.onCloseClick(this.view);
    }
}
