/*
 * Holds the integer identifier of one layout resource, set when the class initializes.
 */
package com.huawei.hwidauth;

public final class R$layout {
    public static final int hwid_auth_webview;
    
    static {
        hwid_auth_webview = 2131493012;
    }
}
