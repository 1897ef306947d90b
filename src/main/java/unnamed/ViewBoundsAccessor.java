/*
 * Empty generic interface, parameterized by T, that declares no members.
 */
package unnamed;

public interface ViewBoundsAccessor<T> {
}
