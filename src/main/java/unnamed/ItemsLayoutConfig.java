/*
 * Calls the inherited b once, then a three times, in this order.
 */
package unnamed;

public class ItemsLayoutConfig extends qk {
    public ItemsLayoutConfig() {
        b(1);
        a(new Zj(2));
        a(new Xj());
        a(new Zj(1));
    }
}
