/*
 * Implements the ad SDK's app download manager interface by passing each call, for native ads and
 * placement ads alike, to the AppDownloadHandler held in operator. Start and resume first call
 * checkDownload and go on only when it returns 0; any other code goes back to the caller
 * unchanged. The view-based start overloads skip that check and call startDownloadFromView.
 * Cancel, pause, status and progress calls go straight through.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.IAppDownloadManager;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.IPlacementAd;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.huawei.openalliance.ad.views.PPSPlacementView;

/**
 * {@link com.huawei.openalliance.ad.inter.IAppDownloadManager}的实现类。
 */
public class AppDownloadManagerImpl implements IAppDownloadManager {
    /**
     * Every method casts this field to AppDownloadHandler, so assigning any other
     * AppDownloadOperator makes those calls throw ClassCastException.
     */
    public AppDownloadOperator operator;

    public AppDownloadManagerImpl() {
        // The handler is created once per manager, and all calls on this instance share it.
        this.operator = new AppDownloadHandler();
    }

    @Override
    public int resumeDownload(Context context, INativeAd iNativeAd) {
        AppDownloadHandler appDownloadHandler = (AppDownloadHandler) this.operator;
        // A result of 0 means the check passed; for example, a non-zero code from the check is
        // returned as is, and resumeDownload is never called.
        int e = appDownloadHandler.checkDownload(context, iNativeAd);
        // The view argument is null because this overload has no view, and the flag is always true
        // here.
        return e == 0 ? appDownloadHandler.resumeDownload(context, null, iNativeAd, true) : e;
    }

    @Override
    public int startDownload(Context context, INativeAd iNativeAd) {
        AppDownloadHandler appDownloadHandler = (AppDownloadHandler) this.operator;
        int e = appDownloadHandler.checkDownload(context, iNativeAd);
        // Same gate as resume: the download starts only when checkDownload returns 0.
        return e == 0 ? appDownloadHandler.startDownload(context, null, iNativeAd) : e;
    }

    @Override
    public int resumeDownload(Context context, IPlacementAd iPlacementAd) {
        AppDownloadHandler appDownloadHandler = (AppDownloadHandler) this.operator;
        int e = appDownloadHandler.checkDownload(context, iPlacementAd);
        // Placement ads follow the same check-then-resume path as native ads.
        return e == 0 ? appDownloadHandler.resumeDownload(context, null, iPlacementAd, true) : e;
    }

    @Override
    public int startDownload(Context context, IPlacementAd iPlacementAd) {
        AppDownloadHandler appDownloadHandler = (AppDownloadHandler) this.operator;
        int e = appDownloadHandler.checkDownload(context, iPlacementAd);
        // Placement ads follow the same check-then-start path as native ads.
        return e == 0 ? appDownloadHandler.startDownload(context, null, iPlacementAd) : e;
    }

    @Override
    public void cancelDownload(Context context, INativeAd iNativeAd) {
        ((AppDownloadHandler) this.operator).cancelDownload(context, iNativeAd);
    }

    @Override
    public void cancelDownload(Context context, IPlacementAd iPlacementAd) {
        ((AppDownloadHandler) this.operator).cancelDownload(context, iPlacementAd);
    }

    @Override
    public AppStatus getAppStatus(Context context, INativeAd iNativeAd) {
        return ((AppDownloadHandler) this.operator).getAppStatus(context, iNativeAd);
    }

    @Override
    public AppStatus getAppStatus(Context context, IPlacementAd iPlacementAd) {
        return ((AppDownloadHandler) this.operator).getAppStatus(context, iPlacementAd);
    }

    @Override
    public int getDownloadProgress(Context context, INativeAd iNativeAd) {
        return ((AppDownloadHandler) this.operator).getDownloadProgress(context, iNativeAd);
    }

    @Override
    public int getDownloadProgress(Context context, IPlacementAd iPlacementAd) {
        return ((AppDownloadHandler) this.operator).getDownloadProgress(context, iPlacementAd);
    }

    @Override
    public void pauseDownload(Context context, INativeAd iNativeAd) {
        ((AppDownloadHandler) this.operator).pauseDownload(context, iNativeAd);
    }

    @Override
    public void pauseDownload(Context context, IPlacementAd iPlacementAd) {
        ((AppDownloadHandler) this.operator).pauseDownload(context, iPlacementAd);
    }

    @Override
    public int startDownload(Context context, PPSNativeView pPSNativeView, INativeAd iNativeAd) {
        // Unlike the view-less overloads, no checkDownload call is made here; the handler's result
        // is returned directly.
        return ((AppDownloadHandler) this.operator).startDownloadFromView(context, pPSNativeView, iNativeAd);
    }

    @Override
    public int startDownload(Context context, PPSPlacementView pPSPlacementView, IPlacementAd iPlacementAd) {
        // Like the native-view overload, this calls startDownloadFromView without a prior check.
        return ((AppDownloadHandler) this.operator).startDownloadFromView(context, pPSPlacementView, iPlacementAd);
    }
}
