/*
 * Returns a new Lh.b cast to T, whatever class is requested.
 */
package unnamed;

public final class ViewModelFactory implements Hh.b {
    @Override
    public <T extends Gh> T a(Class<T> modelClass) {
        return (T) new Lh.b();
    }
}
