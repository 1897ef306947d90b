/*
 * Lazily creates one shared holder of a private-mode SharedPreferences file. The Context from the
 * first getInstance call opens the file, and later contexts are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthInfoStore {
    public static AuthInfoStore instance;
    public SharedPreferences preferences;

    public AuthInfoStore(Context context) {
        this.preferences = context.getSharedPreferences("HwIDAuthInfo", 0);
    }

    public static synchronized AuthInfoStore getInstance(Context context) {
        AuthInfoStore authInfoStore;
        synchronized (AuthInfoStore.class) {
            if (instance == null) {
                instance = new AuthInfoStore(context);
            }
            authInfoStore = instance;
        }
        return authInfoStore;
    }
}
