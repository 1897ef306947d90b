/*
 * Holds a fixed array of item filters as a Filterable, storing the passed array itself.
 */
package unnamed;

public final class FilterChain implements Filterable {

    public final ItemFilter[] items;

    public FilterChain(ItemFilter[] items) {
        this.items = items;
    }

}
