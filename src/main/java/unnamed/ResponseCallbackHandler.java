/*
 * Turns a cloud reply into a ResultCallback3 call. A transport failure passes its status code on.
 * A received body is judged by its business code: 0 hands the raw content to onSuccess, and any
 * other value logs the reply's desc field and reports -1. Each received reply logs the time since
 * startTime.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.discover.feed.news.service.bean.AbsResponsehandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云侧回包处理
 */
public final class ResponseCallbackHandler extends AbsResponsehandler {
    /**
     * Compared with System.currentTimeMillis, e.g. 1000 at the start and 1250 on the reply logs a
     * cost of 250 ms.
     */
    public final long startTime;
    public final ResultCallback3 callback;

    public ResponseCallbackHandler(long startTime, ResultCallback3 callback) {
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String content) {
        Logger2.error("HagCloudServer", "queryServiceParameters onFailure: statusCode = " + statusCode);
        callback.onFailure(statusCode);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        int businessCode = BitmapUtils.getBusinessCode(content);
        Logger2.info("HagCloudServer",
                StringUtils2.builderOf("queryServiceParameters COST_TIME = ").append(System.currentTimeMillis() - startTime).toString());
        if (businessCode != 0) {
            StringBuilder builder = StringUtils2.concat("queryServiceParameters businessCode return failure, code=",
                    businessCode, ",desc=");
            // desc stays empty when the content is empty, is not JSON, or has no desc field.
            String desc = "";
            if (!TextUtils.isEmpty(content)) {
                try {
                    desc = new JSONObject(content).getString("desc");
                } catch (JSONException e) {
                    Logger2.error("JsonToObject", "HAG_INTER getMessageDesc JSONException");
                }
            }
            Logger2.info("HagCloudServer", builder.append(desc).toString());
            callback.onFailure(-1);
        } else {
            callback.onSuccess(content);
        }
    }
}
