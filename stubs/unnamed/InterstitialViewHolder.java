package unnamed;

import com.huawei.openalliance.ad.views.PPSInterstitialView;

/**
 * Stand-in for the ads SDK's holder of an interstitial view, which its listeners act on.
 */
public class InterstitialViewHolder {
    public final PPSInterstitialView view;

    public InterstitialViewHolder(PPSInterstitialView view) {
        this.view = view;
    }
}
