package com.huawei.openalliance.ad.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;
import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.IAppDownloadManager;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.io.File;

import unnamed.AppDownloadHandler;
import unnamed.AppDownloadManagerImpl;
import unnamed.DownloadStateListener;

/**
 * Stand-in for the ads SDK's AppDownloadButton: shows the state of the ad's app (download,
 * progress, paused, install, open) from the app download manager, which reports each change. A
 * tap off Wi-Fi, unless mobile data is allowed, asks the OnNonWifiDownloadListener first; a tap
 * while downloading pauses, on a downloaded app opens the system installer, on an installed one
 * opens the app.
 */
public class AppDownloadButton extends Button {
    private final IAppDownloadManager downloadManager = new AppDownloadManagerImpl();

    private INativeAd nativeAd;

    private OnNonWifiDownloadListener nonWifiDownloadListener;

    private OnDownloadStatusChangedListener statusChangedListener;

    private ButtonTextWatcher buttonTextWatcher;

    private boolean allowedNonWifiNetwork;

    private AppStatus status = AppStatus.DOWNLOAD;

    private int progress;

    private final DownloadStateListener stateListener = new DownloadStateListener() {
        @Override
        public void onTaskStateChanged(AppDownloadTask task) {
            refreshIfMine(task.getId());
        }

        @Override
        public void onPackageStateChanged(String packageName) {
            refreshIfMine(packageName);
        }

        @Override
        public void onTaskFinished(AppDownloadTask task) {
            refreshIfMine(task.getId());
        }

        @Override
        public void onPackageFinished(String packageName) {
            refreshIfMine(packageName);
        }

        @Override
        public void onPackageRemoved(String packageName) {
            refreshIfMine(packageName);
        }
    };

    public AppDownloadButton(Context context) {
        this(context, null);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> onTap());
    }

    public void setNativeAd(INativeAd ad) {
        nativeAd = ad;
        if (ad == null) {
            AppDownloadHandler.removeListener(stateListener);
        } else {
            AppDownloadHandler.addListener(stateListener);
        }
        refreshStatus();
    }

    public void setOnNonWifiDownloadListener(OnNonWifiDownloadListener listener) {
        nonWifiDownloadListener = listener;
    }

    public void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener listener) {
        statusChangedListener = listener;
    }

    public void setButtonTextWatcher(ButtonTextWatcher watcher) {
        buttonTextWatcher = watcher;
    }

    public void setAllowedNonWifiNetwork(boolean allowed) {
        allowedNonWifiNetwork = allowed;
    }

    public AppStatus getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public void refreshStatus() {
        AppStatus old = status;
        status = nativeAd == null ? AppStatus.DOWNLOAD : downloadManager.getAppStatus(getContext(), nativeAd);
        progress = nativeAd == null ? 0 : downloadManager.getDownloadProgress(getContext(), nativeAd);
        CharSequence text = textOf(status);
        if (buttonTextWatcher != null) {
            text = buttonTextWatcher.beforeTextChanged(text, status);
        }
        setText(text);
        if (old != status && statusChangedListener != null) {
            statusChangedListener.onStatusChanged(status);
        }
    }

    public void continueDownload() {
        if (nativeAd == null || nativeAd.getAppInfo() == null) {
            return;
        }
        if (status == AppStatus.PAUSE) {
            downloadManager.resumeDownload(getContext(), nativeAd);
        } else {
            downloadManager.startDownload(getContext(), nativeAd);
        }
        refreshStatus();
    }

    private CharSequence textOf(AppStatus appStatus) {
        switch (appStatus) {
            case WAITING:
                return "等待中";
            case DOWNLOADING:
                return progress + "%";
            case PAUSE:
                return "继续";
            case DOWNLOADFAILED:
                return "重试";
            case INSTALL:
                return "安装";
            case INSTALLING:
                return "安装中";
            case INSTALLED:
                return "打开";
            default:
                return "下载";
        }
    }

    private void refreshIfMine(String packageName) {
        AppInfo appInfo = nativeAd == null ? null : nativeAd.getAppInfo();
        if (appInfo != null && appInfo.getPackageName().equals(packageName)) {
            refreshStatus();
        }
    }

    private void onTap() {
        AppInfo appInfo = nativeAd == null ? null : nativeAd.getAppInfo();
        if (appInfo == null) {
            return;
        }
        switch (status) {
            case WAITING:
            case DOWNLOADING:
                downloadManager.pauseDownload(getContext(), nativeAd);
                refreshStatus();
                return;
            case INSTALL:
                File apk = AppDownloadHandler.getDownloadedFile(appInfo);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    start(install);
                }
                return;
            case INSTALLED:
                start(getContext().getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName()));
                return;
            case INSTALLING:
                return;
            default:
                break;
        }
        if (!allowedNonWifiNetwork && !isWifi() && nonWifiDownloadListener != null
                && !nonWifiDownloadListener.onNonWifiDownload(appInfo, appInfo.getFileSize())) {
            return;
        }
        continueDownload();
    }

    private void start(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            setText(textOf(status));
        }
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public interface OnNonWifiDownloadListener {
        boolean onNonWifiDownload(AppInfo appInfo, long totalSize);
    }

    public interface OnDownloadStatusChangedListener {
        void onStatusChanged(AppStatus status);
    }

    public interface ButtonTextWatcher {
        CharSequence beforeTextChanged(CharSequence withoutInstallText, AppStatus status);
    }
}
