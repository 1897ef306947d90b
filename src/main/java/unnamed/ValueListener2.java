/*
 * Single-method callback that receives one int type argument.
 */
package unnamed;

public interface ValueListener2 {
    void onValueChanged(int type);
}
