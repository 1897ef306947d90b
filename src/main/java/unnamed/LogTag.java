/*
 * Holds the shared log tag constant, assigned once in a static initializer.
 */
package unnamed;

public class LogTag {
    public static final String TAG;

    static {
        TAG = "YV";
    }
}
