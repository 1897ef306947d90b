/*
 * A callback with one method that receives a value of type S.
 */
package unnamed;

public interface Callback3<S> {
    void accept(S s);
}
