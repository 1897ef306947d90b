/*
 * Declares one method that switches something on or off with a flag.
 */
package unnamed;

public interface DateItemSelectedListener {
    void setEnabled(boolean flag);
}
