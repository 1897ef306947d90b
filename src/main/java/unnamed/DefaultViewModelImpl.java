/*
 * Concrete BaseViewModel subclass that declares no members of its own.
 */
package unnamed;

public class DefaultViewModelImpl extends BaseViewModel {
}
