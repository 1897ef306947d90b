/*
 * Holds final integer string-resource IDs for app_name and networkkit_httpdns_domain, exposed as
 * constants.
 */
package com.huawei.hms.framework.network.restclient;

public final class R$string {
    public static final int app_name = 2131755037;
    public static final int networkkit_httpdns_domain = 2131755342;
}
