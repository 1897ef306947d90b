/*
 * Holds the default browser package names: a static initializer fills a mutable HashSet, then
 * publishes a read-only view of it as CONTENT.
 */
package com.huawei.openalliance.ad.constant;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DefBrowserPkgList {

    public static final String DEFAULT_ANDROID_BROWSER = "com.android.browser";

    public static final String DEFAULT_HUAWEI_BROWSER = "com.huawei.browser";

    /**
     * A read-only view wraps this same set, so anything added here also shows through CONTENT.
     */
    public static final Set<String> CONTENT_ORI = new HashSet<>();

    /**
     * default browser packages
     */
    public static final Set<String> CONTENT;

    static {
        CONTENT_ORI.add("com.android.browser");
        CONTENT_ORI.add("com.huawei.browser");
        CONTENT = Collections.unmodifiableSet(CONTENT_ORI);
    }
}
