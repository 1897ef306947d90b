package com.huawei.discover.feed.news.service.bean;

import unnamed.Logger2;
import unnamed.ResponseHandler;

/**
 * 网络框架类型
 *
 */
public abstract class AbsResponsehandler implements ResponseHandler {
    public static final int FAIL_CODE = 300;

    public static final String TAG = "AbsResponsehandler";

    /**
     * 获取是否使用连接池的线程
     *
     * @return 是否是使用连接池
     */
    public boolean isUsePoolThread() {
        // Always false here; subclasses that want the pool thread must override this, since
        // setUsePoolThread stores nothing.
        return false;
    }

    /**
     * 是否使用同步模式
     *
     * @return 是否是否使用同步模式
     */
    public boolean isUseSynchronousMode() {
        // Always false; setUseSynchronousMode is a no-op, so only an override changes this.
        return false;
    }

    /**
     * 发送取消消息
     */
    @Override
    public void sendCancelMessage() {
        // Cancellation only logs; no callback is invoked.
        Logger2.info(TAG, "send cancel message");
    }

    /**
     * 重发消息
     *
     * @param retryTime 重发时间
     */
    public void sendRetryMessage(int retryTime) {
    }

    /**
     * 设置是否使用连接池的线程
     *
     * @param usePoolThread 是否使用连接池
     */
    public void setUsePoolThread(boolean usePoolThread) {
    }

    /**
     * 设置是否使用同步模式
     *
     * @param useSynchronousMode 是否使用同步线程
     */
    public void setUseSynchronousMode(boolean useSynchronousMode) {
    }

    /**
     * 发送失败回调
     * @param statusCode 失败状态码
     * @param responseBody 消息体
     */
    public abstract void onFailure(int statusCode, String responseBody);

    /**
     * 发送成功回调
     * @param statusCode 成功状态码
     * @param responseBody 消息体
     */
    public abstract void onSuccess(int statusCode, String responseBody);

    /**
     * 发送失败消息
     *
     * @param statusCode 失败状态码
     * @param responseBody 失败返回包消息体
     */
    @Override
    public void sendFailureMessage(int statusCode, String responseBody) {
        // Failure goes straight to onFailure on the calling thread, with no message queue in
        // between.
        onFailure(statusCode, responseBody);
    }

    /**
     * 发送网络回调消息
     * @param statusCode 状态码
     * @param responseBody 信息体
     */
    @Override
    public void sendResponseMessage(int statusCode, String responseBody) {
        // An interrupted thread drops the response silently, so neither onSuccess nor onFailure
        // runs.
        if (!Thread.currentThread().isInterrupted()) {
            // Any status of 300 or above counts as failure, so redirects such as 302 reach
            // onFailure, while 200 and 204 reach onSuccess.
            if (statusCode >= FAIL_CODE) {
                sendFailureMessage(statusCode, responseBody);
            } else {
                sendSuccessMessage(statusCode, responseBody);
            }
        }
    }

    /**
     * 网络回调成功
     * @param statusCode 状态码
     * @param responseBody 信息体
     */
    public void sendSuccessMessage(int statusCode, String responseBody) {
        onSuccess(statusCode, responseBody);
    }
}
