/*
 * Holds int keys for custom view attributes; each of the fourteen values also appears inside an
 * array in R$styleable, for example hiad_adId's 2130968900 is element 0 of PPSBannerView. The
 * fields are compile-time constants, so code that reads them stores the number itself, and a
 * changed value reaches callers only once they are recompiled.
 */
package com.huawei.openalliance.ad;

public final class R$attr {
    public static final int hiad_adId = 2130968900;
    public static final int hiad_bannerSize = 2130968901;
    public static final int hiad_fixedWidth = 2130968902;
    public static final int hiad_fontFamily = 2130968903;
    public static final int hiad_maxWidth = 2130968904;
    public static final int hiad_minWidth = 2130968905;
    public static final int hiad_roundCorner = 2130968906;
    public static final int hiad_styleIndex = 2130968907;
    public static final int hiad_textColor = 2130968908;
    public static final int hiad_textSize = 2130968909;
    public static final int hiad_typefaceIndex = 2130968910;
    public static final int nonNetworkText = 2130969101;
    public static final int setButtonText = 2130969194;
    public static final int wifiIcon = 2130969420;

    public R$attr() {
    }
}
