/*
 * Completes one getNewsList request for a FeedsRepository. It first logs the time since startTime.
 * A List response then goes to onNewsListReturned; any other response, or a failure, goes to
 * handleOverseasResult. The request id is passed along in every case.
 */
package unnamed;

import java.util.List;

public class NewsListCallback implements ResultCallback3 {
    public final FeedsRepository feedsLogic;
    public final int requestId;
    public final long startTime;

    public NewsListCallback(FeedsRepository feedsLogic, long startTime, int requestId) {
        this.feedsLogic = feedsLogic;
        this.startTime = startTime;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(Object response) {
        // For example, a startTime of 1000 with a current time of 1350 logs 350 ms.
        long timeCost = System.currentTimeMillis() - this.startTime;
        Logger2.info("FeedsLogic", "getNewsList cost time:" + timeCost);
        // A success whose response is not a List, including null, is handled like a failure with
        // error code -1.
        if (response instanceof List) {
            StringUtils2.logListSize((List) response, StringUtils2.builderOf("getNewsList onDone. size:"), "FeedsLogic");
            FeedsRepository.onNewsListReturned(this.feedsLogic, (List) response, this.startTime, this.requestId);
            // The return keeps the error path below from also running after a list was delivered.
            return;
        }
        Logger2.error("FeedsLogic", "getNewsList onDone. errorCode: -1, response is not list");
        FeedsRepository.handleOverseasResult(this.feedsLogic, -1, this.requestId);
    }

    @Override
    public void onFailure(int errorCode) {
        long timeCost = System.currentTimeMillis() - this.startTime;
        Logger2.info("FeedsLogic", "getNewsList cost time:" + timeCost);
        Logger2.error("FeedsLogic", "getNewsList onFailure errorCode " + errorCode);
        FeedsRepository.handleOverseasResult(this.feedsLogic, errorCode, this.requestId);
    }
}
