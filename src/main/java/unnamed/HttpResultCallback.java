/*
 * Receives the result of one OkHttp request: the response on success, or the throwable on failure.
 */
package unnamed;

import okhttp3.Request;

/**
 * 一次 HTTP 请求的结果回调：响应（HttpResponse）或失败原因
 */
public interface HttpResultCallback {
    void onSuccess(Request request, HttpResponse httpResponse);

    void onFailure(Request request, Throwable t);
}
