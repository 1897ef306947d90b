/*
 * Keys for layout resources: Activity.setContentView or LayoutInflater.inflate take one and build
 * the view tree it names, after which R$id keys find views inside that tree. Keys ascend with the
 * names and have gaps, from action_bar_title_layout (2131492893) to webview_status_view
 * (2131493155).
 */
package com.huawei.openalliance.ad;

public final class R$layout {
    public static final int action_bar_title_layout = 2131492893;
    /**
     * hiad_activity_interstitial and hiad_interstitial_layout are two keys (2131492976 and
     * 2131492985), as are hiad_activity_reward and hiad_reward_layout; inflating one includes the
     * other only if its resource says so.
     */
    public static final int hiad_activity_interstitial = 2131492976;
    public static final int hiad_activity_landing_page = 2131492977;
    public static final int hiad_activity_reward = 2131492978;
    public static final int hiad_choices_feedback = 2131492979;
    public static final int hiad_choices_item = 2131492980;
    public static final int hiad_choices_whythisad = 2131492981;
    public static final int hiad_choices_whythisad_root = 2131492982;
    public static final int hiad_choices_wrapper = 2131492983;
    public static final int hiad_custom_emui_action_bar = 2131492984;
    public static final int hiad_interstitial_layout = 2131492985;
    public static final int hiad_landing_app_detail = 2131492986;
    public static final int hiad_layout_page_load_fail = 2131492987;
    public static final int hiad_linked_app_detail = 2131492988;
    /**
     * The hiad_linked_ layouts parallel plain ones such as hiad_native_video_view and
     * hiad_linked_native_video_view; lookups after inflating must use the R$id keys that the
     * chosen layout actually assigns, or findViewById returns null.
     */
    public static final int hiad_linked_land_view = 2131492989;
    public static final int hiad_linked_native_video_control_panel = 2131492990;
    public static final int hiad_linked_native_video_view = 2131492991;
    public static final int hiad_loading_dialog_content = 2131492992;
    public static final int hiad_native_pure_video_view = 2131492993;
    public static final int hiad_native_video_control_panel = 2131492994;
    public static final int hiad_native_video_view = 2131492995;
    public static final int hiad_open_app_dialog = 2131492996;
    public static final int hiad_permission_dialog_child_item = 2131492997;
    public static final int hiad_permission_dialog_cotent = 2131492998;
    public static final int hiad_permission_dialog_parent_item = 2131492999;
    public static final int hiad_placement_pure_video_view = 2131493000;
    public static final int hiad_reward_layout = 2131493001;
    public static final int hiad_splash_linked_video_view = 2131493002;
    public static final int hiad_surfaceview_video = 2131493003;
    public static final int hiad_view_banner_ad = 2131493004;
    public static final int hiad_view_image_ad = 2131493005;
    public static final int hiad_view_skip_button = 2131493006;
    public static final int hiad_view_splash_ad = 2131493007;
    public static final int hiad_view_stub_logo = 2131493008;
    public static final int hiad_view_video = 2131493009;
    public static final int hiad_window_image_layout = 2131493010;
    public static final int hiad_wls_view = 2131493011;
    /**
     * opendevice_oaid_setting follows the hiad_ block after a gap of 70, from 2131493011 to
     * 2131493081, so any key derived by arithmetic would land on an undeclared number.
     */
    public static final int opendevice_oaid_setting = 2131493081;
    public static final int opendevice_web = 2131493082;
    public static final int webview_status_view = 2131493155;

    public R$layout() {
    }
}
