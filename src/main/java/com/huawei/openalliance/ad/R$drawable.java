/*
 * Keys for drawable resources that image and background setters take, such as
 * ImageView.setImageResource, View.setBackgroundResource or Resources.getDrawable; the framework
 * loads whatever drawable the key names. Keys ascend alphabetically by name and, after the hiad_
 * block, jump from hiad_video_unmute_mirror (2131230951) to hw_button_bg_emui10 (2131230954) and
 * then to opendevice_ic_wlan (2131231076), so keys cannot be derived by arithmetic.
 */
package com.huawei.openalliance.ad;

public final class R$drawable {
    public static final int hiad_app_down_btn_installing = 2131230894;
    public static final int hiad_app_down_btn_normal = 2131230895;
    public static final int hiad_app_down_btn_processing = 2131230896;
    public static final int hiad_app_down_cancel_btn = 2131230897;
    /**
     * The cancel button comes as three keys, plain, _dark and _emui8, with neighbouring values;
     * nothing here picks among them, so the caller decides which variant to show and passes that
     * one key.
     */
    public static final int hiad_app_down_cancel_btn_dark = 2131230898;
    public static final int hiad_app_down_cancel_btn_emui8 = 2131230899;
    public static final int hiad_app_permission_btn = 2131230900;
    public static final int hiad_app_permission_btn_dark = 2131230901;
    public static final int hiad_app_permission_btn_emui8 = 2131230902;
    public static final int hiad_bg_ad_label = 2131230903;
    public static final int hiad_bg_permission_circle = 2131230904;
    public static final int hiad_bg_reward_button = 2131230905;
    public static final int hiad_bg_skip_text = 2131230906;
    public static final int hiad_btn_bg_selector = 2131230907;
    public static final int hiad_btn_continue = 2131230908;
    public static final int hiad_btn_continue_pressed = 2131230909;
    public static final int hiad_btn_open_normal = 2131230910;
    public static final int hiad_btn_open_pressed = 2131230911;
    public static final int hiad_choices_adchoice = 2131230912;
    public static final int hiad_choices_close_btn = 2131230913;
    public static final int hiad_choices_feedback_focus = 2131230914;
    public static final int hiad_choices_feedback_normal = 2131230915;
    public static final int hiad_choices_feedback_special = 2131230916;
    public static final int hiad_choices_whythisad_i = 2131230917;
    public static final int hiad_choices_whythisad_x = 2131230918;
    public static final int hiad_close_btn = 2131230919;
    public static final int hiad_default_app_icon = 2131230920;
    public static final int hiad_default_slogan = 2131230921;
    public static final int hiad_extand_app_down_btn_installing = 2131230922;
    public static final int hiad_extand_app_down_btn_processing = 2131230923;
    public static final int hiad_extand_landing_app_down_btn_normal = 2131230924;
    public static final int hiad_ic_details_more_normal = 2131230925;
    public static final int hiad_ic_load_fail = 2131230926;
    public static final int hiad_landing_app_down_btn_normal = 2131230927;
    public static final int hiad_linked_app_down_btn_installing = 2131230928;
    public static final int hiad_linked_selector_ic_sound_check = 2131230929;
    public static final int hiad_linked_video_fullscreen = 2131230930;
    public static final int hiad_linked_video_pause = 2131230931;
    public static final int hiad_linked_video_play = 2131230932;
    public static final int hiad_linked_video_refresh = 2131230933;
    public static final int hiad_linked_voice_off = 2131230934;
    public static final int hiad_linked_voice_on = 2131230935;
    public static final int hiad_loading_image = 2131230936;
    /**
     * hiad_play and hiad_play_mirror (2131230938 and 2131230939) are distinct keys, as are the
     * mute, unmute and sound-check pairs below; setImageResource shows only the key it is given,
     * so code that wants the _mirror image must pass that key itself.
     */
    public static final int hiad_pause = 2131230937;
    public static final int hiad_play = 2131230938;
    public static final int hiad_play_mirror = 2131230939;
    public static final int hiad_reward_close_button = 2131230940;
    public static final int hiad_selector_bg_btn_continue = 2131230941;
    public static final int hiad_selector_ic_sound_check = 2131230942;
    public static final int hiad_selector_ic_sound_check_mirror = 2131230943;
    /**
     * hiad_switch_selector and the other _selector names are ordinary keys; any reaction to
     * pressed, checked or enabled state has to be defined in the resource, since the key carries
     * no such behaviour.
     */
    public static final int hiad_switch_selector = 2131230944;
    public static final int hiad_video_buffer_progress = 2131230945;
    public static final int hiad_video_mute = 2131230946;
    public static final int hiad_video_mute_mirror = 2131230947;
    public static final int hiad_video_progress_horizontal = 2131230948;
    public static final int hiad_video_seekbar_thumb = 2131230949;
    public static final int hiad_video_unmute = 2131230950;
    public static final int hiad_video_unmute_mirror = 2131230951;
    /**
     * hw_button_bg_emui10 and hwbutton_text_normal_emui differ in their underscores; Java field
     * names must match character for character, so each must be written exactly as declared.
     */
    public static final int hw_button_bg_emui10 = 2131230954;
    public static final int hwbutton_text_normal_emui = 2131230964;
    public static final int opendevice_ic_wlan = 2131231076;

    /**
     * The constructor creates an empty object; all keys are static and are read through the class
     * name.
     */
    public R$drawable() {
    }
}
