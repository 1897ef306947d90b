package unnamed;

import android.os.Bundle;

/**
 * The calling app of an AIDL request, read from the request's header.
 */
public class AppIdentity {
    public String appId;
    public String packageName;

    public static AppIdentity from(BundleParser parser, Bundle header) {
        AppIdentity identity = new AppIdentity();
        // A null header leaves both fields null instead of failing.
        if (header != null) {
            parser.parse(header, identity);
        }
        return identity;
    }
}
