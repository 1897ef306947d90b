/*
 * Pair of start and stop notifications for a component's lifecycle.
 */
package unnamed;

public interface LifecycleCallbacks {
    public void onStart();

    public void onStop();
}
