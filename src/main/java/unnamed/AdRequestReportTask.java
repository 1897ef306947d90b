/*
 * Builds and submits an analytics record for one finished ad request when run on a worker thread.
 * run derives the record type from the response code and preload flag, then fills shared, device,
 * app, region and response fields through AdReporterImpl. It then either adds location and recent
 * content IDs and passes the record to RequestReportCallback via TaskExecutor2.executeCallback, or
 * reports it directly through ContentHandler3. Exceptions are caught and logged instead of
 * reaching the thread that runs the task.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.beans.inner.CountryCodeBean;
import com.huawei.openalliance.ad.beans.metadata.Location;
import com.huawei.openalliance.ad.net.http.Response;

import java.util.List;

public class AdRequestReportTask implements Runnable {

    public final AnalysisReport source;

    public final String requestId;

    public final int adType;

    public final long durationMs;

    public final boolean preload;

    public final Response response;

    public AdRequestReportTask(AnalysisReport source, String requestId, int adType, long durationMs, boolean preload, Response response) {
        this.source = source;
        this.requestId = requestId;
        this.adType = adType;
        this.durationMs = durationMs;
        this.preload = preload;
        this.response = response;
    }

    @Override
    public void run() {
        AdReporterImpl reporter = new AdReporterImpl(AnalysisReport.getContext(this.source));
        final String requestId = this.requestId;
        int adType = this.adType;
        long durationMs = this.durationMs;
        final boolean preload = this.preload;
        Response response = this.response;
        try {
            // Stays 0 when there is no response; createAnalysisInfo receives that value and may
            // return null, in which case nothing is reported.
            int responseCode = 0;
            if (response != null) {
                responseCode = response.h();
            }
            final AnalysisInfo info = reporter.createAnalysisInfo(true, responseCode);
            if (info != null) {
                String analysisType;
                // Response code 1 gives "74" whatever preload says; otherwise preload picks "27"
                // and everything else gets "6". For example code 0 with preload false gives "6".
                if (responseCode == 1) {
                    analysisType = "74";
                } else if (preload) {
                    analysisType = "27";
                } else {
                    analysisType = "6";
                }
                info.analysisType = analysisType;
                info.requestId = requestId;
                info.setAdType(adType);
                reporter.fillCommonInfo(info);
                reporter.fillDeviceInfo(info);
                reporter.fillAppInfo(info);
                info.regionCode =
                        AdCommonUtils.toUpperCaseLocale(new CountryCodeBean(reporter.context, false).a());
                reporter.fillResponseInfo(info, response, durationMs);
                // Response fields are copied only when a response exists; creativeId is
                // URL-encoded, and left at its default when the response value is empty.
                if (response != null) {
                    info.responseCode = String.valueOf(response.i());
                    info.advertiserId = response.j();
                    if (!TextUtils.isEmpty(response.m())) {
                        info.creativeId = AdCommonUtils.urlEncode(response.m());
                    }
                }
                if (HiAdLog.isDebugEnabled()) {
                    HiAdLog.debug("AnalysisReport", "onAdRequest requestId: %s  adType: %s duration: %s ms netDuration1: %s ms netDuration2: %s ms dspCost: %s ms dsp1Cost: %s ms",
                            requestId, Integer.valueOf(adType), Long.valueOf(durationMs),
                            Long.valueOf(info.netDuration1), Long.valueOf(info.getNetDuration2()),
                            Long.valueOf(info.getDspCost()), Long.valueOf(info.getDsp1Cost()));
                }
                // Only type "6" with location allowed takes the extended path below; preload and
                // code-1 reports skip it.
                if ("6".equals(info.analysisType) && TaskExecutor2.isLocationAllowed(reporter.context)) {
                    Location location = (Location) LocationUtils.getLocationInfo(reporter.context).first;
                    if (location != null) {
                        info.longitude = location.getLongitude();
                        info.latitude = location.getLatitude();
                        Long x = location.getLastFixTime();
                        // A null last fix time is recorded as 0.
                        info.waitDuration = x == null ? 0L : x.longValue();
                    }
                    AppConfig config = AppConfigImpl.getInstance(reporter.context);
                    int maxSaveFoldedCount = ((AppConfigImpl) config).getMaxSaveFoldedCount();
                    List contentIds = TaskExecutor2.getRecentContentIds(reporter.context);
                    // Caps the list at the configured count: 12 ids with a limit of 10 keep the
                    // first 10.
                    if (contentIds.size() > maxSaveFoldedCount) {
                        contentIds = contentIds.subList(0, maxSaveFoldedCount);
                    }
                    // contentIds stays null when the list is empty.
                    if (!HashUtil.isEmpty(contentIds)) {
                        info.contentIds = AdJsonUtil.toJson(contentIds);
                    }
                    final int tmpMaxSaveCount = maxSaveFoldedCount;
                    // This path hands the filled record to RequestReportCallback with the cap and
                    // ad type and returns, so ContentHandler3 below is not used for it.
                    TaskExecutor2.executeCallback(reporter.context,
                            new RequestReportCallback(reporter, tmpMaxSaveCount, info, adType));
                    return;
                }
                // All other reports go straight to a ContentHandler3 built with the processor for
                // this ad type.
                ContentHandler3 unfoldAnalysisEventReporterV2 = new ContentHandler3(reporter.context,
                        AdProcessorFactory.create(reporter.context, adType), null);
                unfoldAnalysisEventReporterV2.reportEvent(info, true, false);
            }
        } catch (RuntimeException e) {
            // Only the exception class name is logged, not its message.
            HiAdLog.error("AnalysisReport", "onAdRequest RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e2) {
            HiAdLog.error("AnalysisReport", "onAdRequest Exception:" + e2.getClass().getSimpleName());
        }
    }

}
