package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.views.PPSNativeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards close, "why this ad" and keyword requests to the native view.
 */
public class NativeViewEventListener implements ListCallback {
    public final PPSNativeView view;

    public NativeViewEventListener(PPSNativeView view) {
        this.view = view;
    }

    @Override
    public void clear() {
        PPSNativeView.b(this.view);
    }

    @Override
    public void add(String reasonId) {
        PPSNativeView.b(this.view);
        List<String> reasons = new ArrayList<>();
        // An empty reason id sends null, not an empty list, to onClose.
        if (TextUtils.isEmpty(reasonId)) {
            reasons = null;
        } else {
            reasons.add(reasonId);
        }

        this.view.onClose(reasons);
    }

    @Override
    public void refresh() {
        if (PPSNativeView.a(this.view) == null) {
            HiAdLog.warn("PPSNativeView", "processWhyThisAdEvent nativaAd is null");
        } else {
            // The ad choice URL comes first; the why-this-ad text is the fallback when it is
            // empty.
            String whyThisAd = PPSNativeView.a(this.view).getAdChoiceUrl();
            if (TextUtils.isEmpty(whyThisAd)) {
                whyThisAd = PPSNativeView.a(this.view).getWhyThisAd();
            }

            AdCommonUtils.handleWhyEvent(this.view.getContext(), whyThisAd);
        }
    }

    @Override
    public List<String> getItems() {
        if (PPSNativeView.a(this.view) == null) {
            HiAdLog.warn("PPSNativeView", "getKeyWords nativaAd is null");
            // Returns null, not an empty list, while no native ad is attached.
            return null;
        } else {
            return PPSNativeView.a(this.view).getAdCloseKeyWords();
        }
    }

}
