/*
 * Adapts a Completable source by returning a holder seeded with a null-valued ResultWrapper. It
 * registers an AdTaskHandler bound to that holder and the listener.
 */
package unnamed;

public class SubscribeOperator implements SourceAdapter {

    @Override
    public UniqueValueHolder<ResultWrapper> adapt(Object source, Listener listener) {
        Completable m = (Completable) source;
        UniqueValueHolder uniqueValueHolder = new UniqueValueHolder<>(
                new ResultWrapper<>(null));

        m.addListener(new AdTaskHandler(this, uniqueValueHolder, listener));
        return uniqueValueHolder;
    }
}
