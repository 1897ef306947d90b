/*
 * Runnable that carries a context and an API statistics request and, when run, hands the request
 * to a new AdReporterImpl built from that context.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.inner.ApiStatisticsReq;

/**
 * API统计上报task
 *
 */
public final class ApiStatisticsTask implements Runnable {

    public final Context context;

    public final ApiStatisticsReq statisticsReq;

    public ApiStatisticsTask(Context context, ApiStatisticsReq statisticsReq) {
        this.context = context;
        this.statisticsReq = statisticsReq;
    }

    @Override
    public void run() {
        AdReporterImpl adReporterImpl =new AdReporterImpl(context);
        adReporterImpl.report(statisticsReq);
    }
}
