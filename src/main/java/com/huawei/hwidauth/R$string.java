/*
 * Integer identifiers for five string resources. They are declared as constants, so any use
 * compiles to the literal number.
 */
package com.huawei.hwidauth;

public final class R$string {
    public static final int app_name = 2131755037;
    public static final int networkkit_httpdns_domain = 2131755342;
    public static final int spec_ip_0 = 2131755485;
    public static final int spec_ip_1 = 2131755486;
    public static final int spec_ip_2 = 2131755487;
}
