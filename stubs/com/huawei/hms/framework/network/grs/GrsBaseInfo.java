package com.huawei.hms.framework.network.grs;

import java.util.Objects;

/**
 * Stand-in for the routing SDK's (GRS) base info: the app and countries a client is made for;
 * two infos with the same values give the same unique code and compare equal.
 */
public class GrsBaseInfo {
    public String appName;
    public String serCountry;
    public String regCountry;
    public String issueCountry;

    public int uniqueCode() {
        return Objects.hash(appName, serCountry, regCountry, issueCountry);
    }

    public boolean compare(GrsBaseInfo other) {
        return other != null && Objects.equals(appName, other.appName)
                && Objects.equals(serCountry, other.serCountry)
                && Objects.equals(regCountry, other.regCountry)
                && Objects.equals(issueCountry, other.issueCountry);
    }
}
