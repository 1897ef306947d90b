/*
 * Empty generic interface whose type parameter is bounded by AdContent.
 */
package unnamed;

public interface TypedHolder<V extends AdContent> {
}
