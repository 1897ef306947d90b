package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;

/**
 * Stand-in for the ads SDK's PPSNativeView: the layout a native ad is registered with. A tap on
 * it (or on a registered click view) goes to its OnNativeAdClickListener; a registered
 * NativePureVideoView plays the ad's video; a registered AppDownloadButton gets the ad of a
 * download ad.
 */
public class PPSNativeView extends RelativeLayout {
    /**
     * The click listener; subclasses may set it directly.
     */
    protected OnNativeAdClickListener onNativeAdClickListener;

    private INativeAd nativeAd;

    private boolean customDislikeThisAdEnabled;

    private int choiceViewPosition;

    public PPSNativeView(Context context) {
        super(context);
    }

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PPSNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void register(INativeAd ad) {
        register(ad, null, null);
    }

    public void register(INativeAd ad, List<View> clickViews, NativePureVideoView videoView) {
        nativeAd = ad;
        OnClickListener clickListener = view -> {
            if (nativeAd != null && onNativeAdClickListener != null) {
                onNativeAdClickListener.onClick(view);
            }
        };
        setOnClickListener(clickListener);
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(clickListener);
            }
        }
        if (videoView != null) {
            videoView.setNativeAd(ad);
        }
    }

    /**
     * Only an ad with an app to download takes a download button.
     */
    public boolean register(AppDownloadButton button) {
        if (nativeAd == null || nativeAd.getAppInfo() == null) {
            return false;
        }
        button.setNativeAd(nativeAd);
        return true;
    }

    public void unregister(AppDownloadButton button) {
        button.setNativeAd(null);
    }

    /**
     * The user closed the ad (with the reasons picked): it is no longer registered.
     */
    public void onClose(List<String> keywords) {
        nativeAd = null;
        setOnClickListener(null);
    }

    public INativeAd getNativeAd() {
        return nativeAd;
    }

    public void setOnNativeAdClickListener(OnNativeAdClickListener listener) {
        onNativeAdClickListener = listener;
    }

    public void setIsCustomDislikeThisAdEnabled(boolean enabled) {
        customDislikeThisAdEnabled = enabled;
    }

    public boolean isCustomDislikeThisAdEnabled() {
        return customDislikeThisAdEnabled;
    }

    public void setChoiceViewPosition(int position) {
        choiceViewPosition = position;
    }

    public interface OnNativeAdClickListener {
        void onClick(View view);
    }
}
