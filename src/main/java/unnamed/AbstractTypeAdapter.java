/*
 * Declares an abstract, memberless base that implements Uqa for a type parameter T.
 */
package unnamed;

public abstract class AbstractTypeAdapter<T> implements Uqa<T> {
}
