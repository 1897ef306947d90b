/*
 * Callback interface reporting an expanded or collapsed state through one flag.
 */
package unnamed;

public interface ExpandListener2 {
    void onExpandChanged(boolean expanded);
}
