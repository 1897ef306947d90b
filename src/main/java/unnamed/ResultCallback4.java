package unnamed;

/**
 * Callback that also receives a {@link Disposable} instance.
 *
 * @param <T> the value type
 */
public interface ResultCallback4<T> {

    /**
     * Provides the callback with a new Disposable instance.
     *
     * @param d the new Disposable instance
     */
    void onSubscribe(Disposable d);

    /**
     * Provides the callback with a new item.
     *
     * @param t the item
     */
    void onSuccess(T t);

    /**
     * Notifies the callback of an error condition.
     *
     * @param e the exception encountered
     */
    void onError(Throwable e);

    /**
     * Notifies the callback of completion.
     */
    void onComplete();

}
