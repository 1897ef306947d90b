/*
 * Two overloads: one gets the converted response, the other the failure.
 */
package unnamed;

/**
 * REST 客户端异步调用的回调：转换后的响应，或失败的原因
 */
public interface Callback2<T> {
    void deliver(ResultWrapper<T> response);

    void deliver(Throwable t);
}
