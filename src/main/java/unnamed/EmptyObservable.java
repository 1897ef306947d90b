/*
 * Observable that emits no items: each subscriber gets a disposable and is then completed at once,
 * and get returns null.
 */
package unnamed;

public final class EmptyObservable extends Observable<Object> implements ScalarSupplier<Object> {
    public static final Observable<Object> EMPTY = new EmptyObservable();

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public Object get() {
        return null;
    }
}
