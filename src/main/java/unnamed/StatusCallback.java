package unnamed;

/**
 * 请求结果回调和日志回调
 *
 */
public interface StatusCallback {
    /**
     * 结果回调
     *
     * @param grsRequest 请求
     * @param isSuccess 是否成功
     */
    void onResult(GrsCallback grsRequest, boolean isSuccess);

    /**
     * 日志回调
     *
     * @param msg 信息
     */
    void onMessage(String msg);
}
