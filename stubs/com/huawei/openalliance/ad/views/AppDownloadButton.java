package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.widget.Button;

import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;

/**
 * Stand-in for the ads SDK's AppDownloadButton: shows the state of the ad's app download. A tap
 * off Wi-Fi, unless mobile data is allowed, asks the OnNonWifiDownloadListener first; here a
 * download only changes the state shown, nothing is fetched.
 */
public class AppDownloadButton extends Button {
    private INativeAd nativeAd;

    private OnNonWifiDownloadListener nonWifiDownloadListener;

    private boolean allowedNonWifiNetwork;

    private boolean downloading;

    public AppDownloadButton(Context context) {
        this(context, null);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> onTap());
    }

    public void setNativeAd(INativeAd ad) {
        nativeAd = ad;
        downloading = false;
    }

    public void setOnNonWifiDownloadListener(OnNonWifiDownloadListener listener) {
        nonWifiDownloadListener = listener;
    }

    public void setAllowedNonWifiNetwork(boolean allowed) {
        allowedNonWifiNetwork = allowed;
    }

    public void refreshStatus() {
        setText(downloading ? "下载中" : "下载");
    }

    public void continueDownload() {
        if (nativeAd != null && nativeAd.getAppInfo() != null) {
            downloading = true;
        }
        refreshStatus();
    }

    private void onTap() {
        AppInfo appInfo = nativeAd == null ? null : nativeAd.getAppInfo();
        if (appInfo == null) {
            return;
        }
        if (!allowedNonWifiNetwork && !isWifi() && nonWifiDownloadListener != null
                && !nonWifiDownloadListener.onNonWifiDownload(appInfo, appInfo.getFileSize())) {
            return;
        }
        continueDownload();
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public interface OnNonWifiDownloadListener {
        boolean onNonWifiDownload(AppInfo appInfo, long totalSize);
    }
}
