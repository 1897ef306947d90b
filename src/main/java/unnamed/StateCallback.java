/*
 * Callback contract with start, stop and reset notifications.
 */
package unnamed;

public interface StateCallback {

    void onStart();

    void onStop();

    void onReset();
}
