/*
 * Holds final integer IDs for string resources: app_name and three resources named spec_ip_0 to
 * spec_ip_2.
 */
package com.huawei.hms.framework.network.network_netdiag;

public final class R$string {
    public static final int app_name = 2131755037;
    public static final int spec_ip_0 = 2131755485;
    public static final int spec_ip_1 = 2131755486;
    public static final int spec_ip_2 = 2131755487;
}
