package unnamed;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of a card's presenter: keeps the requests it started, and whom to tell when its view is
 * gone.
 *
 * @param <V> The view it presents to.
 */
public abstract class BasePresenter2<V> {
    public CompositeDisposable disposables;

    public DestroyCallback destroyCallback;

    /**
     * Told when a reply arrives after the view is gone.
     */
    public interface DestroyCallback {
        void onViewDestroyed();
    }
}
