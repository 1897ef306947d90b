/*
 * Holds integer identifiers for three color resources, looked up by field name.
 */
package com.huawei.hwidauth;

public final class R$color {
    public static final int hwid_auth_black_100_percent = 2131099902;
    public static final int hwid_auth_blue_text = 2131099903;
    public static final int hwid_auth_dowanload_progressbar_color = 2131099904;
}
