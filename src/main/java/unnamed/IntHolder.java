/*
 * A mutable holder for one int, set at construction and free to reassign.
 */
package unnamed;

public class IntHolder {
    public int value;

    public IntHolder(int i) {
        this.value = i;
    }
}
