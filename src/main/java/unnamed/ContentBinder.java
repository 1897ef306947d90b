/*
 * Marker interface with no members, parameterized by a BaseView subtype.
 */
package unnamed;

public interface ContentBinder<V extends BaseView> {
}
