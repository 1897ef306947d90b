/*
 * Decides whether the app passes authorisation by running each AuthChecker2 in a list, which here
 * holds one PackageAuthCheck built from the app's package name; every check must pass.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class AuthChecker {

    public static final String TAG = "hha";

    public static boolean checkAuth(Context ctx) {
        String packageName = ctx.getPackageName();
        ArrayList<AuthChecker2> checkers = new ArrayList<>();
        checkers.add(new PackageAuthCheck(ctx, packageName));

        for(AuthChecker2 checker : checkers) {
            if (!checker.checkAuth()) {
                HiAdLog.warn(TAG, "check auth failed");
                return false;
            }
        }

        return true;
    }
}
