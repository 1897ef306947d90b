/*
 * Integer identifiers for six view resources, each assigned in the static block.
 */
package com.huawei.hwidauth;

public final class R$id {
    public static final int hwid_auth_Progressbar;
    public static final int hwid_auth_close_imageview;
    public static final int hwid_auth_loading;
    public static final int hwid_auth_title_text;
    public static final int hwid_auth_top_view;
    public static final int hwid_auth_webView;
    
    static {
        // These are set in a static initializer rather than in their declarations, so they are not
        // compile-time constants and other classes read the current values at runtime.
        hwid_auth_Progressbar = 2131296596;
        hwid_auth_close_imageview = 2131296597;
        hwid_auth_loading = 2131296598;
        hwid_auth_title_text = 2131296599;
        hwid_auth_top_view = 2131296600;
        hwid_auth_webView = 2131296601;
    }
}
