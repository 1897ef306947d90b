/*
 * Consumer base: subclasses implement accept, and flush defaults to nothing.
 */
package unnamed;

public abstract class Sink<S> {
    public abstract void accept(S s);

    public void flush() {
    }
}
