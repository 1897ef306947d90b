/*
 * Declares a presenter that dispatches an item to a callback.
 */
package unnamed;

public interface ActionDispatcher extends Presenter {

    void dispatch(Item item, Callbacks.Callback callback);
}
