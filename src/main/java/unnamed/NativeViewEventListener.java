/*
 * Bridges list-style callbacks to a native ad view. clear and add hide the view, and add also
 * closes it with an optional reason. refresh opens the ad's explanation link, and getItems returns
 * the ad's close keywords.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.huawei.openalliance.ad.views.PPSNativeView;

import java.util.ArrayList;
import java.util.List;

public class NativeViewEventListener implements ListCallback {
    public final PPSNativeView view;

    public NativeViewEventListener(PPSNativeView view) {
        this.view = view;
    }

    @Override
    public void clear() {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void add(String reasonId) {
        this.view.setVisibility(View.GONE);
        List<String> reasons = new ArrayList<>();
        // A null or empty reason id closes the view with a null list rather than an empty one.
        if (TextUtils.isEmpty(reasonId)) {
            reasons = null;
        } else {
            reasons.add(reasonId);
        }

        this.view.onClose(reasons);
    }

    @Override
    public void refresh() {
        if (this.view.getNativeAd() == null) {
            HiAdLog.warn("PPSNativeView", "processWhyThisAdEvent nativaAd is null");
        } else {
            // The ad choice URL is preferred, and the why-this-ad value is used only when that URL
            // is null or empty.
            String whyThisAd = this.view.getNativeAd().getAdChoiceUrl();
            if (TextUtils.isEmpty(whyThisAd)) {
                whyThisAd = this.view.getNativeAd().getWhyThisAd();
            }

            AdCommonUtils.handleWhyEvent(this.view.getContext(), whyThisAd);
        }
    }

    @Override
    public List<String> getItems() {
        if (this.view.getNativeAd() == null) {
            HiAdLog.warn("PPSNativeView", "getKeyWords nativaAd is null");
            // Returns null, not an empty list, when the view has no ad.
            return null;
        } else {
            return this.view.getNativeAd().getAdCloseKeyWords();
        }
    }

}
