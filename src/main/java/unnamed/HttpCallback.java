package unnamed;

/** 在成功和失败上实现网络请求 */
public interface HttpCallback {

  /**
   * 返回网络请求数据的方法
   *
   * @param response 响应
   */
  void onResponse(Wrapper response);

  /**
   * 请求失败时回调
   *
   * @param e 异常
   */
  default void onFailure(Exception e) {
    // The default only logs the message. The exception is not rethrown.
    LogMasker.logError("ResponseCallback", "get response failed!" + e.getMessage());
  }
}
