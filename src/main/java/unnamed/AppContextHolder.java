/*
 * Keeps one Context in a static field shared across the process; volatile makes a write on one
 * thread visible to readers on others.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder {
    public static volatile Context appContext;
}
