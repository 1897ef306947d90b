/*
 * Wraps a Bundle, replacing a null one with an empty Bundle, so reads never hit a null bundle.
 */
package unnamed;

import android.os.Bundle;

public class SafeBundleWrapper {
    public final Bundle bundle;

    public SafeBundleWrapper(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        this.bundle = bundle;
    }

    /**
     * A missing key yields whatever getString returns, null for an absent key, while an exception
     * is logged and yields "".
     */
    public String getStringSafe(String key) {
        try {
            return bundle.getString(key);
        } catch (Exception e) {
            StringUtils2.logException(e, StringUtils2.newBuilder("getString exception: "), "SafeBundle");
            return "";
        }
    }

    @Override
    public String toString() {
        return this.bundle.toString();
    }
}
