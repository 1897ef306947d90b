/*
 * Generic consumer of subscription, value, error and completion events.
 */
package unnamed;

public interface Observer<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
