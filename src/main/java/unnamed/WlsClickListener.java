/*
 * On click, opens the ad's explanation URL and then tells the view's ad controller about the
 * click. The URL is the decoded why-this-ad field, or the decoded ad-choice URL when that field
 * decodes to empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.views.PPSWLSView;

public class WlsClickListener implements View.OnClickListener {
    public final ContentRecord record;
    public final PPSWLSView view;

    public WlsClickListener(PPSWLSView viewA, ContentRecord contentRecord) {
        this.view = viewA;
        this.record = contentRecord;
    }

    @Override
    public void onClick(View v) {
        String whyUrl = AdCommonUtils.urlDecode(this.record.getWhyThisAd());
        if (TextUtils.isEmpty(whyUrl)) {
            whyUrl = AdCommonUtils.urlDecode(this.record.getAdChoiceUrl());
        }
        // The fallback value is passed on as is, even if it is empty too.
        AdCommonUtils.handleWhyEvent(this.view.getContext(), whyUrl);
        // The controller and its sink are each null-checked, so a click still opens the URL when
        // either is missing.
        CacheAdController cacheAdController = (CacheAdController) PPSWLSView.getAdController(this.view);
        if (cacheAdController != null) {
            StringSink adGallery = cacheAdController.sink;
            if (adGallery != null) {
                adGallery.notifyClicked();
            }
        }
    }
}
