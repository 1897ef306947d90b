/*
 * Declares the download calls for an ad's app, each as one overload for native ads and one for
 * placement ads.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.IPlacementAd;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.huawei.openalliance.ad.views.PPSPlacementView;

/**
 * Stand-in for the ads SDK's app download manager interface (downloads of the apps of native and
 * placement ads); AppDownloadManagerImpl implements it.
 */
public interface IAppDownloadManager {
    int resumeDownload(Context context, INativeAd nativeAd);

    int startDownload(Context context, INativeAd nativeAd);

    int resumeDownload(Context context, IPlacementAd placementAd);

    int startDownload(Context context, IPlacementAd placementAd);

    void cancelDownload(Context context, INativeAd nativeAd);

    void cancelDownload(Context context, IPlacementAd placementAd);

    AppStatus getAppStatus(Context context, INativeAd nativeAd);

    AppStatus getAppStatus(Context context, IPlacementAd placementAd);

    int getDownloadProgress(Context context, INativeAd nativeAd);

    int getDownloadProgress(Context context, IPlacementAd placementAd);

    void pauseDownload(Context context, INativeAd nativeAd);

    void pauseDownload(Context context, IPlacementAd placementAd);

    int startDownload(Context context, PPSNativeView nativeView, INativeAd nativeAd);

    int startDownload(Context context, PPSPlacementView placementView, IPlacementAd placementAd);
}
