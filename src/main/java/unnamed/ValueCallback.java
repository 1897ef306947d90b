/*
 * Single-method callback that receives one value of type T.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ValueCallback<T> {
    void accept(T t);
}
