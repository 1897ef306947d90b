package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;

import unnamed.DownloadStatusListener;
import unnamed.PPSAppDetailButtonTextWatcher;

/**
 * Stand-in for the ads SDK's app detail bar of an ad: the app's name and its download button.
 * The button tells the bar each state change (DownloadStatusListener) and asks it for its text
 * (PPSAppDetailButtonTextWatcher): an ad without a download shows the "open" text.
 */
public class PPSAppDetailView extends LinearLayout {
    private final TextView nameView;

    private final AppDownloadButton downloadButton;

    private boolean downloadAd;

    private String openText;

    private AppStatus status = AppStatus.DOWNLOAD;

    public PPSAppDetailView(Context context) {
        this(context, null);
    }

    public PPSAppDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        downloadButton = new AppDownloadButton(context);
        addView(nameView);
        addView(downloadButton);
        downloadButton.setOnDownloadStatusChangedListener(new DownloadStatusListener(this));
        downloadButton.setButtonTextWatcher(new PPSAppDetailButtonTextWatcher(this));
    }

    /** Shows the ad's app; openText is the button's text when the ad downloads nothing. */
    public void setAd(INativeAd ad, String openText) {
        AppInfo appInfo = ad == null ? null : ad.getAppInfo();
        this.openText = openText;
        downloadAd = appInfo != null && !appInfo.getDownloadUrl().isEmpty();
        nameView.setText(appInfo == null ? "" : appInfo.getAppName());
        downloadButton.setNativeAd(ad);
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }

    public AppStatus getStatus() {
        return status;
    }

    public static void onStatusChanged(PPSAppDetailView view, AppStatus status) {
        view.status = status;
    }

    public static boolean isDownloadAd(PPSAppDetailView view) {
        return view.downloadAd;
    }

    public static String getOpenText(PPSAppDetailView view) {
        return view.openText;
    }
}
