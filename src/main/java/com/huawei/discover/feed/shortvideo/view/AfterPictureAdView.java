package com.huawei.discover.feed.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.huawei.discover.feed.R;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.PPSNativeView;

/**
 * Ad view that inflates its own layout and registers ads on the nested picture ad layout rather
 * than on itself.
 */
public class AfterPictureAdView extends PPSNativeView {

    public PPSNativeView pictureAdLayout;
    public ShowPictureView pictureView;

    public AfterPictureAdView(Context context) {
        super(context);
        initView(context);
    }

    public AfterPictureAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AfterPictureAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The lookups are repeated only when a field was cleared after construction; a missing id
     * still leaves pictureAdLayout null and the register call throws.
     */
    public void bindAd(INativeAd nativeAd) {
        if (pictureAdLayout == null) {
            pictureAdLayout = (PPSNativeView) findViewById(R.id.after_ad_picture_layout);
        }
        if (pictureView == null) {
            pictureView = (ShowPictureView) findViewById(R.id.after_ad_picture_view);
        }

        pictureAdLayout.register(nativeAd);
    }

    public final void initView(Context context) {
        // Inflates into this view, so the ids looked up below are children of this instance.
        LayoutInflater.from(context).inflate(R.layout.item_after_picture_ad_layout, this);

        pictureAdLayout = (PPSNativeView) findViewById(R.id.after_ad_picture_layout);
        pictureView = (ShowPictureView) findViewById(R.id.after_ad_picture_view);
    }

    public ShowPictureView getPictureAdView() {
        return pictureView;
    }

    /**
     * Overridden so that setting a listener stores it in the inherited field and passes it to the
     * nested picture ad layout, where the ad is registered.
     */
    @Override
    public void setOnNativeAdClickListener(OnNativeAdClickListener onNativeAdClickListener) {
        // Stores the listener in the inherited field and passes it to the nested layout
        this.onNativeAdClickListener = onNativeAdClickListener;
        if (pictureAdLayout != null) {
            pictureAdLayout.setOnNativeAdClickListener(onNativeAdClickListener);
        }
    }
}
