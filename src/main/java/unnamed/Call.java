/*
 * One REST call: the request it sends, a blocking execute, an asynchronous enqueue into Callback2,
 * its cancel state, and clone for a fresh copy.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

/**
 * REST 客户端的一次接口调用（由 ServiceProxyHandler 创建，CallAdapter 适配成接口方法的返回值）
 */
public interface Call<T> extends Cloneable {
    /**
     * 本次调用要发出的请求
     */
    Request request() throws IOException;

    /**
     * 同步执行，返回响应头与转换后的结果
     */
    ResultWrapper<T> execute() throws IOException;

    /**
     * 异步执行，结果或异常交给回调
     */
    void enqueue(Callback2<T> callback);

    boolean isCanceled();

    Object clone() throws CloneNotSupportedException;
}
