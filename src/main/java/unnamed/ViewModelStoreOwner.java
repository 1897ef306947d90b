package unnamed;

/**
 * Single-method contract for any object that can supply a ViewModelStore.
 */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
