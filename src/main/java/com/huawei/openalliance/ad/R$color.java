/*
 * Maps color resource names to int keys that Resources.getColor or Context.getColor turn into an
 * ARGB color for the current configuration. The field itself is not a color: passing hiad_black
 * (2131099863) straight to a method such as TextView.setTextColor(int) would read that number as
 * ARGB instead of the color the resource defines. Values rise with the names in alphabetical order
 * and have gaps, so one key cannot be computed from another.
 */
package com.huawei.openalliance.ad;

public final class R$color {
    /**
     * emui_color_bg is 2131099767 and the next key is 2131099769, so the numbering skips a value;
     * only names declared here are valid keys, and nothing may be assumed about a skipped number.
     */
    public static final int emui_color_bg = 2131099767;
    public static final int emui_functional_blue = 2131099769;
    public static final int emui_functional_blue_disable = 2131099770;
    /**
     * The percentage in names such as hiad_0_percent_black is only text in the name; the field
     * holds 2131099844, a lookup key, and the shade and alpha come from whatever the resource
     * defines.
     */
    public static final int hiad_0_percent_black = 2131099844;
    public static final int hiad_10_percent_white = 2131099845;
    public static final int hiad_20_percent_black = 2131099846;
    public static final int hiad_30_percent_black = 2131099847;
    public static final int hiad_40_percent_white = 2131099848;
    public static final int hiad_60_percent_black = 2131099849;
    public static final int hiad_62_percent_black = 2131099850;
    public static final int hiad_80_percent_black = 2131099851;
    public static final int hiad_80_percent_white = 2131099852;
    public static final int hiad_90_percent_black = 2131099853;
    public static final int hiad_activie_app_desc_color = 2131099854;
    public static final int hiad_app_down_installing_bg = 2131099855;
    public static final int hiad_app_down_installing_stroke = 2131099856;
    public static final int hiad_app_down_installing_text = 2131099857;
    /**
     * hiad_app_down_processing_backgroud keeps this exact spelling; code must reference the field
     * as written, since a corrected spelling names an undeclared field and will not compile.
     */
    public static final int hiad_app_down_processing_backgroud = 2131099858;
    public static final int hiad_app_down_processing_landing_page_text = 2131099859;
    public static final int hiad_app_down_processing_progress = 2131099860;
    public static final int hiad_app_down_processing_text = 2131099861;
    public static final int hiad_app_text_color = 2131099862;
    public static final int hiad_black = 2131099863;
    public static final int hiad_button_bg = 2131099864;
    public static final int hiad_button_stroke = 2131099865;
    public static final int hiad_continue_play_btn_text = 2131099866;
    public static final int hiad_dialog_gray_10 = 2131099867;
    public static final int hiad_down_normal_bg = 2131099868;
    public static final int hiad_down_normal_bg_press = 2131099869;
    public static final int hiad_down_normal_stroke = 2131099870;
    public static final int hiad_down_normal_text = 2131099871;
    public static final int hiad_emui_8_btn_color = 2131099872;
    public static final int hiad_emui_black = 2131099873;
    public static final int hiad_emui_color_2 = 2131099874;
    public static final int hiad_emui_white = 2131099875;
    public static final int hiad_font = 2131099876;
    public static final int hiad_landing_app_down_normal_bg = 2131099877;
    public static final int hiad_landing_app_down_normal_bg_pressed = 2131099878;
    public static final int hiad_linked_app_down_installing_bg = 2131099879;
    public static final int hiad_open_btn_normal_bg = 2131099880;
    public static final int hiad_open_btn_pressed_bg = 2131099881;
    public static final int hiad_reward_count_bg = 2131099882;
    public static final int hiad_reward_count_stroke = 2131099883;
    public static final int hiad_seekbar_thumb_edge_color = 2131099884;
    public static final int hiad_source_shadow_color = 2131099885;
    public static final int hiad_text_color_ad_hiden = 2131099886;
    public static final int hiad_transparent = 2131099887;
    public static final int hiad_video_buffer_progress_end = 2131099888;
    public static final int hiad_video_buffer_progress_start = 2131099889;
    public static final int hiad_video_progress_bg = 2131099890;
    public static final int hiad_video_progress_blue = 2131099891;
    public static final int hiad_video_progress_buffer = 2131099892;
    public static final int hiad_whythisad_btn_fb_bg_normal_color = 2131099893;
    public static final int hiad_whythisad_btn_fb_bg_special_color = 2131099894;
    public static final int hiad_whythisad_btn_fb_text_color = 2131099895;
    public static final int hiad_whythisad_btn_hide_text_color = 2131099896;
    public static final int hiad_whythisad_btn_why_text_color = 2131099897;
    public static final int hiad_whythisad_normal_bg = 2131099898;
    public static final int hiad_whythisad_root_bg = 2131099899;
    /**
     * loading_image_color and theme_color lack the hiad_ prefix, so alphabetical order puts them
     * after every hiad_ name, and their values, 2131099905 and 2131100039, keep rising with that
     * order.
     */
    public static final int loading_image_color = 2131099905;
    public static final int theme_color = 2131100039;

    /**
     * The public constructor builds an object with no state; every field is static, so code reads
     * them through the class, as R$color.hiad_black, rather than through an instance.
     */
    public R$color() {
    }
}
