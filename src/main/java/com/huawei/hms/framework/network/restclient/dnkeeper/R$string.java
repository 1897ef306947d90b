/*
 * Holds final integer string-resource IDs for app_name and the two networkkit domain entries,
 * networkkit_dnkeeper_domain and networkkit_httpdns_domain.
 */
package com.huawei.hms.framework.network.restclient.dnkeeper;

public final class R$string {
    public static final int app_name = 2131755037;
    public static final int networkkit_dnkeeper_domain = 2131755341;
    public static final int networkkit_httpdns_domain = 2131755342;
}
