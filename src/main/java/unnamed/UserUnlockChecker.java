/*
 * Process-wide checker, created once in a static initializer with the SDK context from SdkUtils,
 * that reports whether the current user is unlocked via UserManager.isUserUnlocked. A true result
 * is cached and returned without further queries, while false is checked again on every call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public class UserUnlockChecker
{
    public static UserUnlockChecker instance;
    public boolean unlocked;
    public Context context;
    static {
        UserUnlockChecker.instance = new UserUnlockChecker();
    }
    public UserUnlockChecker() {
        this.unlocked = false;
        this.context = SdkUtils.getSdkContext();
    }

    @TargetApi(24)
    public boolean isUnlocked() {
        if (!this.unlocked) {
            // A null SDK context gives false without caching anything.
            if (this.context == null) {
                return false;
            }
            int sdkInt = Build.VERSION.SDK_INT;
            final UserManager userManager = (UserManager)this.context.getSystemService("user");
            if (userManager != null) {
                this.unlocked = userManager.isUserUnlocked();
            }
            else {
                this.unlocked = false;
            }
        }
        return this.unlocked;
    }
}
