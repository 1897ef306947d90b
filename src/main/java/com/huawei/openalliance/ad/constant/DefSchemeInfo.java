/*
 * Holds the scheme:package pairs, by default only DEFAULT_SCHEME_AND_PACKAGE, filled in a static
 * initializer and exposed as the read-only view SCHEME_INFO.
 */
package com.huawei.openalliance.ad.constant;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DefSchemeInfo {

    public static final String DEFAULT_SCHEME_AND_PACKAGE = "market:com.huawei.appmarket";

    public static final Set<String> SCHEME_INFO_ORI = new HashSet<>();

    /**
     * Scheme and Package name
     */
    public static final Set<String> SCHEME_INFO;

    static {
        SCHEME_INFO_ORI.add("market:com.huawei.appmarket");
        SCHEME_INFO = Collections.unmodifiableSet(SCHEME_INFO_ORI);
    }
}
