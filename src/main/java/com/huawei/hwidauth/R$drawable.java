/*
 * Integer identifiers for drawable resources.
 */
package com.huawei.hwidauth;

public final class R$drawable {
    public static final int hwid_auth_img_cancel = 2131230965;
    public static final int hwid_auth_progress_horizontal = 2131230966;
    /**
     * This is left unassigned here and set in the static block, so it is not a compile-time
     * constant: other classes read it at runtime instead of inlining it like its siblings.
     */
    public static final int hwid_auth_progress_horizontal_emui5;
    
    static {
        hwid_auth_progress_horizontal_emui5 = 2131230967;
    }
}
