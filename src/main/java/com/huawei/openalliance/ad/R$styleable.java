/*
 * Groups attribute keys from R$attr into arrays for obtainStyledAttributes and gives each
 * attribute's position in its array; TypedArray getters take that position, not the attribute key,
 * and the TypedArray is recycled after reading.
 */
package com.huawei.openalliance.ad;

public final class R$styleable {
    /**
     * Each array lists its R$attr values in ascending order, as obtainStyledAttributes expects;
     * LoadStatementView_setButtonText is 1 because 2130969194 is the second element.
     */
    public static final int[] LoadStatementView = new int[]{2130969101, 2130969194, 2130969420};
    public static final int LoadStatementView_nonNetworkText = 0;
    public static final int LoadStatementView_setButtonText = 1;
    public static final int LoadStatementView_wifiIcon = 2;
    public static final int[] PPSBannerView = new int[]{2130968900, 2130968901};
    public static final int PPSBannerView_hiad_adId = 0;
    public static final int PPSBannerView_hiad_bannerSize = 1;
    public static final int[] PPSRoundCornerLayout = new int[]{2130968906};
    public static final int PPSRoundCornerLayout_hiad_roundCorner = 0;
    /**
     * This array skips 2130968906, hiad_roundCorner, which sits alone in PPSRoundCornerLayout, so
     * from styleIndex on each position is one less than the value's offset from 2130968902:
     * hiad_progress_button_hiad_styleIndex is 4, not 5, and getInt(4, ...) on the TypedArray reads
     * hiad_styleIndex.
     */
    public static final int[] hiad_progress_button = new int[]{2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130968910};
    public static final int hiad_progress_button_hiad_fixedWidth = 0;
    public static final int hiad_progress_button_hiad_fontFamily = 1;
    public static final int hiad_progress_button_hiad_maxWidth = 2;
    public static final int hiad_progress_button_hiad_minWidth = 3;
    public static final int hiad_progress_button_hiad_styleIndex = 4;
    public static final int hiad_progress_button_hiad_textColor = 5;
    public static final int hiad_progress_button_hiad_textSize = 6;
    public static final int hiad_progress_button_hiad_typefaceIndex = 7;

    public R$styleable() {
    }
}
