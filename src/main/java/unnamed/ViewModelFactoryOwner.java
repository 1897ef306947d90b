/*
 * Contract for objects that hand out their default ModelProvider.Factory.
 */
package unnamed;

public interface ViewModelFactoryOwner {
    ModelProvider.Factory getDefaultViewModelProviderFactory();
}
