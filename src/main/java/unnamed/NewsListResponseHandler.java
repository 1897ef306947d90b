/*
 * Turns the HTTP reply to a card-list request into a ResultCallback3 result. A transport failure
 * passes its status code on. A successful reply is first checked for a business code, and only
 * code 0 is parsed. Each card becomes a NewsModel tagged with channel 3, and the whole list goes
 * to onSuccess.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.AbsResponsehandler;
import com.huawei.discover.feed.news.service.bean.NewsModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the news server's card list reply, {"code":"0","desc":..,"cards":[card...]}, into news
 * models for the callback; a non-zero code is reported as the failure code.
 */
public final class NewsListResponseHandler extends AbsResponsehandler {
    /**
     * Used only in log lines, to tell the requests apart.
     */
    public final String cmdId;

    public final ResultCallback3 callback;

    public NewsListResponseHandler(String cmdId, ResultCallback3 callback) {
        this.cmdId = cmdId;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String content) {
        Logger2.error("CloudServer", "cmdId " + cmdId + " onFailure statusCode " + statusCode);
        callback.onFailure(statusCode);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        int businessCode = BitmapUtils.getBusinessCode(content);
        Logger2.info("CloudServer", "cmdId " + cmdId + " onSuccess business code " + businessCode);
        // A non-zero business code is reported as a failure even though the HTTP call succeeded.
        if (businessCode != 0) {
            callback.onFailure(businessCode);
            return;
        }
        List<NewsModel> newsList = new ArrayList<>(16);
        try {
            JSONArray cards = new JSONObject(content).optJSONArray("cards");
            // A reply without a "cards" array gives an empty list, which goes to onSuccess rather
            // than onFailure.
            for (int i = 0; cards != null && i < cards.length(); i++) {
                NewsModel newsModel = new NewsModel();
                NewsModel.jsonToNewsCardInfo(cards.getJSONObject(i), newsModel);
                // cards of the news channel, the one the requests name
                newsModel.setChannelId(String.valueOf(3));
                newsList.add(newsModel);
            }
        } catch (JSONException e) {
            Logger2.error("JsonToObject", "getNewsCardList JSONException");
            callback.onFailure(-1);
            return;
        }
        callback.onSuccess(newsList);
    }
}
