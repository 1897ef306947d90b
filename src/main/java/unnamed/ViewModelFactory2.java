/*
 * Ignores the requested class; always returns a new FlagViewModel(true) cast to T.
 */
package unnamed;

public final class ViewModelFactory2 implements ViewModelProvider.Factory
{
    @Override
    public <T extends BaseViewModel> T create(final Class<T> clazz) {
        return (T)new FlagViewModel(true);
    }
}
