/*
 * Contract for one HTTP request that can be run synchronously, queued with a callback, cancelled
 * or cloned.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

/** httpcall类抽象出在请求和回复上公开操作的能力。 在创建OkHttp请求时，需要将该请求排队或执行 */
public interface HttpCall<T> extends Cloneable {
  /** HTTP请求 */
  Request request();

  /** 同步调用获取返回结果。 */
  ApiResponse<T> execute() throws IOException;

  /** 将此调用分配给指定的回调。 */
  void enqueue(Callback4<T> callback);

  void cancel();

  HttpCall<T> clone();

  boolean isCanceled();
}
