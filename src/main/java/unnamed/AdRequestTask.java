/*
 * Performs one scheduled ad request and then schedules the next refresh. It records how late it
 * ran, fetches ads through the presenter's dispatcher and stores any returned ads on the
 * presenter. It then passes the response, even a null one, to the dispatcher's handler when the
 * presenter has a slot param. Last, it schedules an IntervalPresenter after the configured refresh
 * interval plus 1000 ms, so each run sets up another one.
 */
package unnamed;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.beans.server.AdContentRsp;

/**
 * 广告请求定时任务
 *
 */
public class AdRequestTask implements Runnable {

    public final LoadingAd presenter;

    public final AdSlotParam slotParam;

    public final long startTimeMillis;

    public AdRequestTask(LoadingAd presenter, long startTimeMillis, AdSlotParam slotParam) {
        this.presenter = presenter;
        this.startTimeMillis = startTimeMillis;
        this.slotParam = slotParam;
    }

    @Override
    public void run() {
        long actualDelay = System.currentTimeMillis();
        HiAdLog.info(presenter.getLogTag(), "doAdRequest " + actualDelay);
        // Lateness is wall-clock time at run minus the start time given at construction; started
        // at 1000 and run at 1250 records 250.
        presenter.stats.recordDelay(actualDelay - startTimeMillis);
        PublisherInterface publisherService = presenter.dispatcher;
        AdContentRsp contentRsp = ((AdDispatcherImpl) publisherService).requestAd(presenter.getContext(), slotParam);
        // A null response keeps the previous ad content on the presenter.
        if (contentRsp != null) {
            // 刷新后的广告内容
            presenter.adContent = contentRsp.getAds();
        }
        AdSlotParam adSlotParam = presenter.getAdSlotParam();
        if (adSlotParam == null) {
            HiAdLog.warn(presenter.getLogTag(), "onPostAdRequest adSlotParam is null");
        } else {
            ((AdDispatcherImpl) presenter.dispatcher).handleAdResponse(contentRsp, adSlotParam.getAdType(), presenter,
                    new AdResponseListener(presenter), actualDelay);
        }

        // 刷新广告
        IntervalPresenter refreshTask = new IntervalPresenter(presenter);
        ExecutorHolder.executor.schedule(refreshTask, null,
                ((AppConfigImpl) presenter.appConfig).getRefreshInterval() + 1000);
    }
}
