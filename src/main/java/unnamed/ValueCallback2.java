/*
 * Abstract callback whose subclasses handle a value of type V in accept.
 */
package unnamed;

public abstract class ValueCallback2<T, V> {
    public abstract void accept(V value);
}
