/*
 * Handles the HTTP outcome of a feedback request. A failure is logged with its channel and status
 * code. A success is passed on to NewsCloudService.onFeedbackSuccess with the stored callback,
 * service name and request time.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.AbsResponsehandler;

public final class ServerResponseHandler extends AbsResponsehandler {
    public final FeedbackResultCallback callback;

    public final String serviceName;

    public final long requestTime;

    public final int channel;

    public ServerResponseHandler(FeedbackResultCallback callback, String serviceName, long requestTime, int channel) {
        this.callback = callback;
        this.serviceName = serviceName;
        this.requestTime = requestTime;
        this.channel = channel;
    }

    @Override
    public void onFailure(int statusCode, String contentType) {
        Logger2.error("CloudServer", StringUtils2.newStringBuilder("invokeServer onFailure channel ").append(channel).append(
                " statusCode ").append(statusCode).toString());

        // Status 503 leaves the callback unanswered, while any other failure reports false, e.g.
        // statusCode 500 calls onResult(false).
        if (503 != statusCode) {
            callback.onResult(false);
        }
    }

    @Override
    public void onSuccess(int statusCode, String contentType) {
        NewsCloudService.onFeedbackSuccess(statusCode, contentType, callback, serviceName, requestTime);
    }
}
