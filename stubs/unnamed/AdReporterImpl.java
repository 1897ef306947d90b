package unnamed;

import android.content.Context;
import android.os.Build;

import com.huawei.openalliance.ad.beans.inner.ApiStatisticsReq;
import com.huawei.openalliance.ad.db.bean.ContentRecord;

import java.util.Locale;

/**
 * Stand-in for the ads SDK's analysis reporter: builds analysis events (with the app's, the device's and the ad's
 * details) and reports them (the ad service is not rebuilt: reports go to the log).
 */
public class AdReporterImpl {
    public final Context context;

    public AdReporterImpl(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /**
     * A new event stamped now; with fill, it carries the app's and the device's details.
     */
    public AnalysisInfo createAnalysisInfo(boolean fill) {
        AnalysisInfo info = new AnalysisInfo();
        info.timestamp = System.currentTimeMillis();
        if (fill) {
            fillCommonInfo(info);
        }
        return info;
    }

    public AnalysisInfo createAnalysisInfo(boolean fill, int responseCode) {
        AnalysisInfo info = createAnalysisInfo(fill);
        info.responseCode = String.valueOf(responseCode);
        return info;
    }

    public void fillCommonInfo(AnalysisInfo info) {
        info.language = Locale.getDefault().getLanguage();
        info.locale = Locale.getDefault().toString();
    }

    public void fillDeviceInfo(AnalysisInfo info) {
        info.deviceModel = Build.MODEL;
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        info.osType = "android";
    }

    public void fillAppInfo(AnalysisInfo info) {
        if (context != null) {
            info.appPackage = context.getPackageName();
        }
    }

    public void fillContentInfo(AnalysisInfo info, ContentRecord record) {
        if (record == null) {
            return;
        }
        info.slotId = record.getSlotId();
        info.contentId = record.getContentId();
        info.showId = record.getShowId();
        info.requestId = record.getTaskId();
        info.setAdType(record.getAdType());
    }

    public void report(ApiStatisticsReq req) {
        HiAdLog.info("AnalysisReport", "api statistics: " + req);
    }

    /**
     * A dialog of an ad (type, e.g. "64" the download dialog) and the user's action on it.
     */
    public void reportDialogAction(String type, ContentRecord record, String action) {
        AnalysisInfo info = createAnalysisInfo(true);
        info.analysisType = type;
        info.extraInfo = action;
        fillContentInfo(info, record);
        int adType = record == null ? -1 : record.getAdType();
        new ContentHandler3(context, AdProcessorFactory.create(context, adType), record).reportEvent(info, true, true);
    }
}
