/*
 * Keys for string resources: Context.getString or Resources.getString turn one into text for the
 * current locale, and getString(id, args) fills format placeholders if the resource has them. The
 * same key can give different text under different language settings, so code must not compare
 * shown text against a fixed literal. Values ascend with the names, from app_name (2131755037) to
 * opendevice_title_oaid (2131755353), with gaps.
 */
package com.huawei.openalliance.ad;

public final class R$string {
    public static final int app_name = 2131755037;
    /**
     * hiad_adxServer and the other camel-case ...Server keys, along with hiad_privacyPath, resolve
     * through getString like any other text; what they return is whatever the resource holds for
     * the current configuration.
     */
    public static final int hiad_adxServer = 2131755141;
    public static final int hiad_analyticsServer = 2131755142;
    public static final int hiad_appDataServer = 2131755143;
    public static final int hiad_app_detail_version = 2131755144;
    public static final int hiad_app_installed = 2131755145;
    public static final int hiad_app_open_notification = 2131755146;
    public static final int hiad_app_permission = 2131755147;
    /**
     * The hiad_calender_ keys keep that spelling and run without a gap from hiad_calender_add
     * (2131755148) to hiad_calender_set (2131755161), fourteen entries.
     */
    public static final int hiad_calender_add = 2131755148;
    public static final int hiad_calender_already_appoint = 2131755149;
    public static final int hiad_calender_appoint_dialog_message = 2131755150;
    public static final int hiad_calender_appoint_failed = 2131755151;
    public static final int hiad_calender_appoint_success = 2131755152;
    public static final int hiad_calender_cancel_dialog_message = 2131755153;
    public static final int hiad_calender_cancel_failed = 2131755154;
    public static final int hiad_calender_cancel_success = 2131755155;
    public static final int hiad_calender_delete = 2131755156;
    public static final int hiad_calender_dialog = 2131755157;
    public static final int hiad_calender_permission_appoint_message = 2131755158;
    public static final int hiad_calender_permission_cancel_message = 2131755159;
    public static final int hiad_calender_permission_dialog = 2131755160;
    public static final int hiad_calender_set = 2131755161;
    public static final int hiad_choices_ad_closed = 2131755162;
    public static final int hiad_choices_ad_no_interest = 2131755163;
    public static final int hiad_choices_hide = 2131755164;
    public static final int hiad_choices_whythisad = 2131755165;
    public static final int hiad_click_to_try_again = 2131755166;
    public static final int hiad_configServer = 2131755167;
    public static final int hiad_consume_data_to_play_video = 2131755168;
    public static final int hiad_consume_data_to_play_video_no_data_size = 2131755169;
    public static final int hiad_consuming_data_to_play_video = 2131755170;
    public static final int hiad_continue_download = 2131755171;
    public static final int hiad_continue_download_new = 2131755172;
    public static final int hiad_continue_to_play = 2131755173;
    public static final int hiad_continue_to_replay = 2131755174;
    public static final int hiad_copy_link = 2131755175;
    public static final int hiad_data_size_prompt = 2131755176;
    public static final int hiad_default_app_name = 2131755177;
    public static final int hiad_default_skip_text = 2131755178;
    public static final int hiad_default_skip_text_time = 2131755179;
    public static final int hiad_detail = 2131755180;
    public static final int hiad_detail_download_now = 2131755181;
    public static final int hiad_dialog_accept = 2131755182;
    public static final int hiad_dialog_allow = 2131755183;
    public static final int hiad_dialog_cancel = 2131755184;
    public static final int hiad_dialog_close = 2131755185;
    public static final int hiad_dialog_continue = 2131755186;
    public static final int hiad_dialog_dismiss = 2131755187;
    public static final int hiad_dialog_install_desc = 2131755188;
    public static final int hiad_dialog_install_source = 2131755189;
    public static final int hiad_dialog_ok = 2131755190;
    public static final int hiad_dialog_open = 2131755191;
    public static final int hiad_dialog_reject = 2131755192;
    public static final int hiad_dialog_title = 2131755193;
    public static final int hiad_dialog_title_tip = 2131755194;
    public static final int hiad_dnkeeperServer = 2131755195;
    public static final int hiad_download_app_via_mobile_data = 2131755196;
    public static final int hiad_download_download = 2131755197;
    public static final int hiad_download_download_with_size = 2131755198;
    public static final int hiad_download_downloading = 2131755199;
    public static final int hiad_download_failed_toast_content = 2131755200;
    public static final int hiad_download_file_corrupted = 2131755201;
    public static final int hiad_download_file_not_exist = 2131755202;
    public static final int hiad_download_install = 2131755203;
    public static final int hiad_download_installing = 2131755204;
    public static final int hiad_download_no_space = 2131755205;
    public static final int hiad_download_open = 2131755206;
    public static final int hiad_download_open_now = 2131755207;
    public static final int hiad_download_resume = 2131755208;
    public static final int hiad_download_retry_toast_content = 2131755209;
    public static final int hiad_download_use_mobile_network = 2131755210;
    /**
     * The _zh keys, such as hiad_download_use_mobile_network_zh (2131755211) beside 2131755210,
     * are separate entries, not Android locale qualifiers; the framework does not swap one for the
     * other, so code must select the _zh key explicitly.
     */
    public static final int hiad_download_use_mobile_network_zh = 2131755211;
    public static final int hiad_eventServer = 2131755212;
    public static final int hiad_go_to_settings = 2131755213;
    public static final int hiad_install_completed = 2131755214;
    public static final int hiad_landing_page_open_app = 2131755215;
    public static final int hiad_link_already_copied = 2131755216;
    public static final int hiad_loading_tips = 2131755217;
    public static final int hiad_mobile_download_prompt = 2131755218;
    public static final int hiad_net_error = 2131755219;
    public static final int hiad_network_disconnect_to_try = 2131755220;
    public static final int hiad_network_error = 2131755221;
    public static final int hiad_network_no_available = 2131755222;
    public static final int hiad_no_more_remind = 2131755223;
    public static final int hiad_non_wifi_download_prompt = 2131755224;
    public static final int hiad_non_wifi_download_prompt_zh = 2131755225;
    public static final int hiad_open_in_browser = 2131755226;
    public static final int hiad_page_load_failed = 2131755227;
    public static final int hiad_permission_camera = 2131755228;
    public static final int hiad_permission_dialog_title = 2131755229;
    public static final int hiad_prepare_download = 2131755230;
    public static final int hiad_prepare_download_title = 2131755231;
    public static final int hiad_prepare_download_zh = 2131755232;
    public static final int hiad_privacyPath = 2131755233;
    public static final int hiad_privacyServer = 2131755234;
    public static final int hiad_privacy_policy = 2131755235;
    public static final int hiad_refresh = 2131755236;
    public static final int hiad_reminder_app_over_size = 2131755237;
    public static final int hiad_reward_close_dialog_close = 2131755238;
    public static final int hiad_reward_close_dialog_continue = 2131755239;
    public static final int hiad_reward_close_dialog_message = 2131755240;
    /**
     * hiad_str_2 and hiad_str_3 are used as they stand; they are ordinary keys and getString
     * returns their text.
     */
    public static final int hiad_str_2 = 2131755241;
    public static final int hiad_str_3 = 2131755242;
    public static final int hiad_whether_download = 2131755243;
    public static final int hiad_wifi_disconnect_to_play_with_data = 2131755244;
    public static final int hiad_wifi_loaded_already = 2131755245;
    public static final int hiad_wifi_loaded_already_zh = 2131755246;
    /**
     * networkkit_dnkeeper_domain and networkkit_httpdns_domain (2131755341 and 2131755342) follow
     * a gap after hiad_wifi_loaded_already_zh (2131755246) and resolve through getString like the
     * hiad_ keys.
     */
    public static final int networkkit_dnkeeper_domain = 2131755341;
    public static final int networkkit_httpdns_domain = 2131755342;
    public static final int no_browser_tips = 2131755343;
    public static final int opendevice_ad_privacy_statement = 2131755344;
    public static final int opendevice_all_advertisers = 2131755345;
    public static final int opendevice_hw_ad_service = 2131755346;
    /**
     * opendevice_hw_ad_service and opendevice_hw_ad_service_new are distinct keys; switching code
     * to the _new key changes which resource is shown, and the older entry stays declared
     * alongside it.
     */
    public static final int opendevice_hw_ad_service_new = 2131755347;
    public static final int opendevice_item_reset_ad_des_new = 2131755348;
    public static final int opendevice_limit_ad_tracking = 2131755349;
    public static final int opendevice_network_no_available = 2131755350;
    public static final int opendevice_privacy_desc = 2131755351;
    public static final int opendevice_setting_network = 2131755352;
    public static final int opendevice_title_oaid = 2131755353;

    /**
     * The constructor creates an empty object; all keys are static and are read through the class
     * name.
     */
    public R$string() {
    }
}
