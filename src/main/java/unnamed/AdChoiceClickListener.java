/*
 * Handles taps on a native ad's choice control. When custom dislike is off and the view has a
 * native ad, it opens the ad's choice URL, or the why-this-ad value when that URL is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.huawei.openalliance.ad.views.PPSNativeView;

public class AdChoiceClickListener implements View.OnClickListener {
    public final PPSNativeView view;

    public AdChoiceClickListener(PPSNativeView pPSNativeView) {
        this.view = pPSNativeView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view2) {
        String str;
        if (!this.view.isCustomDislikeThisAdEnabled() && this.view.getNativeAd() != null) {
            String adChoiceUrl = this.view.getNativeAd().getAdChoiceUrl();
            // TextUtils.isEmpty treats null and "" alike, so either one picks the fallback.
            if (TextUtils.isEmpty(adChoiceUrl)) {
                str = this.view.getNativeAd().getWhyThisAd();
            } else {
                str = adChoiceUrl;
            }
            AdCommonUtils.handleWhyEvent(this.view.getContext(), str);
        }
    }
}
