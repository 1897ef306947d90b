/*
 * Keys for dimension resources: a caller passes one to Resources.getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset and receives a size in pixels for the current
 * display. The key is not the size: hiad_10_dp holds 2131165552, and the 10 in its name is only
 * text, while the actual size comes from the resource lookup. Keys ascend with their names sorted
 * as text, with gaps between groups.
 */
package com.huawei.openalliance.ad;

public final class R$dimen {
    public static final int hiad_0_dp = 2131165551;
    public static final int hiad_10_dp = 2131165552;
    public static final int hiad_12_dp = 2131165553;
    public static final int hiad_14_dp = 2131165554;
    public static final int hiad_16_dp = 2131165555;
    public static final int hiad_192_dp = 2131165556;
    /**
     * Names sort as strings, not as numbers: hiad_1_dp (2131165557) comes after hiad_192_dp
     * (2131165556) and hiad_16_dp, so a name's position in this list says nothing about the size
     * behind it.
     */
    public static final int hiad_1_dp = 2131165557;
    public static final int hiad_20_dp = 2131165558;
    public static final int hiad_22_dp = 2131165559;
    public static final int hiad_24_dp = 2131165560;
    public static final int hiad_28_dp = 2131165561;
    public static final int hiad_2_dp = 2131165562;
    public static final int hiad_32_dp = 2131165563;
    public static final int hiad_36_dp = 2131165564;
    public static final int hiad_3_dp = 2131165565;
    public static final int hiad_40_dp = 2131165566;
    public static final int hiad_48_dp = 2131165567;
    public static final int hiad_4_dp = 2131165568;
    public static final int hiad_54_dp = 2131165569;
    public static final int hiad_56_dp = 2131165570;
    public static final int hiad_5_dp = 2131165571;
    public static final int hiad_6_dp = 2131165572;
    public static final int hiad_72_dp = 2131165573;
    public static final int hiad_7_dp = 2131165574;
    public static final int hiad_8_dp = 2131165575;
    public static final int hiad_alert_msg_margin_b = 2131165576;
    public static final int hiad_app_detail_desc = 2131165577;
    public static final int hiad_app_detail_height = 2131165578;
    public static final int hiad_app_detail_padding = 2131165579;
    public static final int hiad_app_detail_title = 2131165580;
    public static final int hiad_app_download_height = 2131165581;
    public static final int hiad_app_download_padding = 2131165582;
    public static final int hiad_app_icon_size = 2131165583;
    public static final int hiad_download_button_radius = 2131165584;
    public static final int hiad_download_button_stroke_processing_width = 2131165585;
    public static final int hiad_download_button_stroke_width = 2131165586;
    public static final int hiad_emui_master_body_1 = 2131165587;
    public static final int hiad_emui_master_caption_1 = 2131165588;
    public static final int hiad_emui_master_subtitle = 2131165589;
    public static final int hiad_extand_download_button_radius = 2131165590;
    public static final int hiad_land_12dp = 2131165591;
    public static final int hiad_linked_app_download_height = 2131165592;
    public static final int hiad_linked_app_icon_size = 2131165593;
    public static final int hiad_linked_native_video_play_btn_h = 2131165594;
    public static final int hiad_linked_native_video_play_btn_w = 2131165595;
    public static final int hiad_linked_non_wifi_alert_msg_text_margin_side = 2131165596;
    public static final int hiad_linked_non_wifi_alert_msg_text_size = 2131165597;
    public static final int hiad_margin_l = 2131165598;
    public static final int hiad_margin_m = 2131165599;
    public static final int hiad_margin_s = 2131165600;
    public static final int hiad_native_video_play_btn_h = 2131165601;
    public static final int hiad_native_video_play_btn_w = 2131165602;
    public static final int hiad_non_wifi_alert_msg_text_margin_side = 2131165603;
    public static final int hiad_non_wifi_alert_msg_text_size = 2131165604;
    public static final int hiad_non_wifi_play_button_h = 2131165605;
    public static final int hiad_non_wifi_play_button_w = 2131165606;
    public static final int hiad_page_margin_side = 2131165607;
    public static final int hiad_reward_button_height = 2131165608;
    public static final int hiad_reward_text = 2131165609;
    /**
     * Whatever unit the text-size resources declare, getDimension hands back pixels; giving that
     * figure to TextView.setTextSize(float) without TypedValue.COMPLEX_UNIT_PX would treat the
     * pixel count as sp and scale it a second time.
     */
    public static final int hiad_text_12_sp = 2131165610;
    public static final int hiad_text_13_sp = 2131165611;
    public static final int hiad_text_14_sp = 2131165612;
    public static final int hiad_text_15_sp = 2131165613;
    public static final int hiad_text_16_sp = 2131165614;
    public static final int hiad_text_18_sp = 2131165615;
    public static final int hiad_text_9_sp = 2131165616;
    public static final int hiad_video_buffering_w = 2131165617;
    public static final int hiad_video_progressbar_h = 2131165618;
    /**
     * margin_l, margin_m and margin_xs are separate keys from hiad_margin_l and hiad_margin_m (for
     * example 2131165630 against 2131165598), and no margin_s is declared here, so code that
     * switches from one prefix to the other must check that the name exists.
     */
    public static final int margin_l = 2131165630;
    public static final int margin_m = 2131165631;
    public static final int margin_xs = 2131165634;

    /**
     * The constructor creates an empty object; all keys are static and are read through the class
     * name.
     */
    public R$dimen() {
    }
}
