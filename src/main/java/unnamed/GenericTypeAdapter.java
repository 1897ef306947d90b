/*
 * Generic AdapterBase subclass whose constructor accepts a TypeSource and keeps nothing.
 */
package unnamed;

public final class GenericTypeAdapter<T> extends AdapterBase {
    public GenericTypeAdapter(TypeSource<T> source) {
    }

}
