/*
 * Sends feedback to the news cloud service when a news item is closed with chosen unlike labels.
 * showLabels joins the label names into one reason string and reports it as action 4 through
 * feedback type 3. A shared static callback only logs the result.
 */
package unnamed;

import android.content.Context;

import com.huawei.discover.feed.news.service.bean.FeedbackParams;
import com.huawei.discover.feed.news.service.bean.NewsItemAction;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.UnlikeLabel;

import java.util.List;

/**
 * 新闻关闭策略
 *
 */
public class NewsCloseStrategy extends UnlikeLabelClickListener {

    /**
     * Static, so one callback instance serves every NewsCloseStrategy.
     */
    public static FeedbackResultCallback resultCallback = (result) ->
        StringUtils2.logWithBoolean("actionFeedback.onResult:", result, "NewsCloseStrategy");

    /**
     * 构造方法
     *
     * @param context         上下文
     * @param mModel          新闻模型
     * @param resultCallback1 结果回执
     */
    public NewsCloseStrategy(Context context, NewsModel mModel, UnlikeLabelClickListener.ResultCallback resultCallback1) {
        super(context, mModel, resultCallback1);
    }

    @Override
    public void showLabels(List<UnlikeLabel> unlikeLabels) {
        // Without a model there is no news id to report, so nothing is sent.
        if (newsModel == null) {
            Logger2.error("NewsCloseStrategy", "onComplete， mModel is null");
            return;
        }

        Logger2.info("NewsCloseStrategy", "onComplete reportEvent");
        FeedbackParams feedbackParams = new FeedbackParams();

        String newsId = newsModel.getNewsId();
        String cpId = newsModel.getCpId();
        String reason = "";

        // Null or empty labels leave the reason empty. Labels a and b first give "a,b," and the
        // trailing comma is cut to leave "a,b".
        if (unlikeLabels != null && unlikeLabels.size() > 0) {
            StringBuilder sb = new StringBuilder(16);

            for (UnlikeLabel unlikeLabel : unlikeLabels) {
                sb.append(unlikeLabel.getLabelName());
                sb.append(",");
            }

            reason = sb.toString();
            if (reason.endsWith(",")) {
                reason = reason.substring(0, reason.length() - 1);
            }
        }

        feedbackParams.addAction(new NewsItemAction(newsId, cpId, "4", reason));

        NewsCloudService.actionFeedback(3, feedbackParams, resultCallback);

    }
}
