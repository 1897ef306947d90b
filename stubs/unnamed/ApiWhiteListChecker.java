package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's whitelist checker: a package and its unique key (the signing
 * certificate's SHA-256), which AuthChecker2 looks up in the whitelists.
 */
public class ApiWhiteListChecker extends AuthChecker2 {
    public String uniqueKey;

    public ApiWhiteListChecker(Context context, String packageName, String uniqueKey) {
        super(context, packageName);
        this.uniqueKey = uniqueKey;
    }
}
