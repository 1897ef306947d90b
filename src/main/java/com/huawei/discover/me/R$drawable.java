/*
 * Holds integer identifiers for drawable resources, one public static final int per drawable name,
 * so callers can pass a name such as R$drawable.logo to Android APIs like setImageResource or
 * Resources.getDrawable instead of a raw number. The values follow the Android resource ID layout
 * 0xPPTTEEEE: every field here has package byte 0x7F and type byte 0x08, so each value equals
 * 2131230720 (0x7F080000) plus an entry index. Fields are ordered by name, their values rise in
 * the same order, and no two fields share a value, so each ID resolves to exactly one drawable.
 */
package com.huawei.discover.me;

/**
 * Every field is a constant set from a literal, so the Java compiler copies its value into each
 * class that reads it; a changed value here reaches callers only after they are recompiled. The
 * class keeps no instance state, and final stops it from being subclassed.
 */
public final class R$drawable {
   /**
    * This is the smallest value in the class: 2131230728 − 2131230720 = 8, giving 0x7F080008, that
    * is, package 0x7F, type 0x08 and entry 8. Each later field changes only the entry part.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
   public static final int abc_action_bar_item_background_material = 2131230729;
   public static final int abc_btn_borderless_material = 2131230730;
   public static final int abc_btn_check_material = 2131230731;
   public static final int abc_btn_check_material_anim = 2131230732;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
   public static final int abc_btn_colored_material = 2131230735;
   public static final int abc_btn_default_mtrl_shape = 2131230736;
   public static final int abc_btn_radio_material = 2131230737;
   public static final int abc_btn_radio_material_anim = 2131230738;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
   public static final int abc_cab_background_internal_bg = 2131230743;
   public static final int abc_cab_background_top_material = 2131230744;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
   public static final int abc_control_background_material = 2131230746;
   public static final int abc_dialog_material_background = 2131230747;
   /**
    * Each field name matches a drawable resource name. Renaming a field without renaming the
    * resource, or the other way round, leaves callers pointing at a name the resource table does
    * not hold.
    */
   public static final int abc_edit_text_material = 2131230748;
   public static final int abc_ic_ab_back_material = 2131230749;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
   public static final int abc_ic_clear_material = 2131230751;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
   public static final int abc_ic_go_search_api_material = 2131230753;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
   public static final int abc_ic_menu_overflow_material = 2131230756;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
   public static final int abc_ic_search_api_material = 2131230760;
   public static final int abc_ic_star_black_16dp = 2131230761;
   public static final int abc_ic_star_black_36dp = 2131230762;
   public static final int abc_ic_star_black_48dp = 2131230763;
   public static final int abc_ic_star_half_black_16dp = 2131230764;
   public static final int abc_ic_star_half_black_36dp = 2131230765;
   public static final int abc_ic_star_half_black_48dp = 2131230766;
   public static final int abc_ic_voice_search_api_material = 2131230767;
   public static final int abc_item_background_holo_dark = 2131230768;
   public static final int abc_item_background_holo_light = 2131230769;
   public static final int abc_list_divider_material = 2131230770;
   public static final int abc_list_divider_mtrl_alpha = 2131230771;
   public static final int abc_list_focused_holo = 2131230772;
   public static final int abc_list_longpressed_holo = 2131230773;
   public static final int abc_list_pressed_holo_dark = 2131230774;
   public static final int abc_list_pressed_holo_light = 2131230775;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
   public static final int abc_list_selector_background_transition_holo_light = 2131230777;
   public static final int abc_list_selector_disabled_holo_dark = 2131230778;
   public static final int abc_list_selector_disabled_holo_light = 2131230779;
   public static final int abc_list_selector_holo_dark = 2131230780;
   public static final int abc_list_selector_holo_light = 2131230781;
   /**
    * Entry 62 (2131230782 − 2131230720), written 0x7F08003E. The numbers in this block rise by one
    * from field to field.
    */
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
   public static final int abc_popup_background_mtrl_mult = 2131230783;
   public static final int abc_ratingbar_indicator_material = 2131230784;
   public static final int abc_ratingbar_material = 2131230785;
   public static final int abc_ratingbar_small_material = 2131230786;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
   public static final int abc_seekbar_thumb_material = 2131230792;
   public static final int abc_seekbar_tick_mark_material = 2131230793;
   public static final int abc_seekbar_track_material = 2131230794;
   public static final int abc_spinner_mtrl_am_alpha = 2131230795;
   public static final int abc_spinner_textfield_background_material = 2131230796;
   public static final int abc_switch_thumb_material = 2131230797;
   public static final int abc_switch_track_mtrl_alpha = 2131230798;
   public static final int abc_tab_indicator_material = 2131230799;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
   public static final int abc_text_cursor_material = 2131230801;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
   public static final int abc_textfield_default_mtrl_alpha = 2131230809;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
   public static final int abc_textfield_search_material = 2131230812;
   /**
    * Entry 93, or 0x7F08005D. A value edited by hand would make getDrawable return another
    * drawable, or throw Resources.NotFoundException if no drawable carries that ID.
    */
   public static final int abc_vector_test = 2131230813;
   /**
    * 2131230815 − 2131230720 = 95, giving 0x7F08005F. The field name is an ordinary identifier,
    * not a Java keyword, so it compiles as written.
    */
   public static final int android = 2131230815;
   public static final int animated_rotate_loading = 2131230816;
   public static final int arrow_down = 2131230827;
   public static final int arrow_left = 2131230828;
   public static final int arrow_left_disable = 2131230829;
   public static final int arrow_right = 2131230830;
   public static final int arrow_right_disable = 2131230831;
   public static final int arrow_up = 2131230832;
   public static final int avd_hide_password = 2131230833;
   public static final int avd_show_password = 2131230834;
   /**
    * Entry 115 (0x7F080073). Short names like this one still share the single drawable namespace,
    * so another drawable with the same name would clash here.
    */
   public static final int bg = 2131230835;
   public static final int bg_point = 2131230839;
   public static final int bg_ux_searchview_normal_transparent = 2131230840;
   public static final int blue_circle = 2131230842;
   /**
    * Entry 125 (0x7F08007D) begins a run of eight consecutive IDs, 2131230845 to 2131230852, one
    * for each btn_checkbox_ and btn_radio_ field.
    */
   public static final int btn_checkbox_checked_mtrl = 2131230845;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230846;
   public static final int btn_checkbox_unchecked_mtrl = 2131230847;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230848;
   public static final int btn_radio_off_mtrl = 2131230849;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230850;
   public static final int btn_radio_on_mtrl = 2131230851;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230852;
   /**
    * Entry 146 (0x7F080092). Values keep rising with the alphabetical order of the names, so a
    * sorted listing of names and a sorted listing of IDs line up.
    */
   public static final int design_bottom_navigation_item_background = 2131230866;
   public static final int design_fab_background = 2131230867;
   public static final int design_ic_visibility = 2131230868;
   public static final int design_ic_visibility_off = 2131230869;
   public static final int design_password_eye = 2131230870;
   public static final int design_snackbar_background = 2131230871;
   public static final int green_circle = 2131230892;
   /**
    * 2131230956 − 2131230720 = 236, giving 0x7F0800EC. The hwbutton_ fields run from 236 to 243
    * with no jumps.
    */
   public static final int hwbutton_default_emui_dark = 2131230956;
   public static final int hwbutton_default_emui_disable_drawable_dark = 2131230957;
   public static final int hwbutton_default_emui_drawable_dark = 2131230958;
   public static final int hwbutton_default_emui_pressed_layer_dark = 2131230959;
   public static final int hwbutton_emphasize_emui = 2131230960;
   public static final int hwbutton_emphasize_emui_disable_drawable = 2131230961;
   public static final int hwbutton_emphasize_emui_drawable = 2131230962;
   public static final int hwbutton_emphasize_emui_pressed_layer = 2131230963;
   public static final int hwid_auth_img_cancel = 2131230965;
   public static final int hwid_auth_progress_horizontal = 2131230966;
   public static final int hwid_auth_progress_horizontal_emui5 = 2131230967;
   /**
    * Entry 250 (0x7F0800FA). The next field, ic_18_search_dark, is entry 252, so neighbouring
    * names do not always hold neighbouring numbers.
    */
   public static final int ic_18_back = 2131230970;
   public static final int ic_18_search_dark = 2131230972;
   public static final int ic_24_search = 2131230973;
   public static final int ic_arrow_down = 2131230974;
   public static final int ic_base_back_light = 2131230975;
   public static final int ic_base_more_light = 2131230976;
   public static final int ic_base_search_light = 2131230977;
   public static final int ic_close_news_unlike = 2131230978;
   public static final int ic_drawer_head_icon = 2131230979;
   public static final int ic_go_back_arrow = 2131230981;
   /**
    * Names such as ic_jingji, ic_junshi and ic_keji are used as they stand. Each carries its own
    * entry index, 269, 270 and 271 here, and callers should refer to them by name rather than by
    * number.
    */
   public static final int ic_jingji = 2131230989;
   public static final int ic_junshi = 2131230990;
   public static final int ic_keji = 2131230991;
   public static final int ic_launcher_raw = 2131230994;
   public static final int ic_loading = 2131230995;
   public static final int ic_mtrl_checked_circle = 2131230997;
   public static final int ic_mtrl_chip_checked_black = 2131230998;
   public static final int ic_mtrl_chip_checked_circle = 2131230999;
   public static final int ic_mtrl_chip_close_circle = 2131231000;
   /**
    * Entry 286 (0x7F08011E). Any code that stores this number, for example in saved state, ties
    * itself to the current resource table.
    */
   public static final int ic_next_content = 2131231006;
   public static final int ic_qiche = 2131231009;
   public static final int ic_renwen = 2131231012;
   public static final int ic_shehui = 2131231017;
   public static final int ic_shenghuo = 2131231018;
   public static final int ic_shizheng = 2131231019;
   public static final int ic_tiyu = 2131231025;
   public static final int ic_wifi = 2131231030;
   public static final int ic_yishu = 2131231031;
   public static final int ic_yule = 2131231032;
   public static final int list_mine_divider = 2131231038;
   /**
    * Entry 319 (0x7F08013F). Passing this constant where an API expects a drawable ID resolves to
    * the logo drawable, and passing it where a string or layout ID is expected does not.
    */
   public static final int logo = 2131231039;
   public static final int material_ic_calendar_black_24dp = 2131231040;
   public static final int material_ic_clear_black_24dp = 2131231041;
   public static final int material_ic_edit_black_24dp = 2131231042;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231043;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231044;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231045;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231046;
   public static final int menu_down = 2131231047;
   public static final int mtrl_dialog_background = 2131231048;
   public static final int mtrl_dropdown_arrow = 2131231049;
   public static final int mtrl_ic_arrow_drop_down = 2131231050;
   public static final int mtrl_ic_arrow_drop_up = 2131231051;
   public static final int mtrl_ic_cancel = 2131231052;
   public static final int mtrl_ic_error = 2131231053;
   public static final int mtrl_popupmenu_background = 2131231054;
   public static final int mtrl_popupmenu_background_dark = 2131231055;
   /**
    * Entry 336 (0x7F080150). The mtrl_ fields span 2131231048 to 2131231056, entries 328 to 336.
    */
   public static final int mtrl_tabs_default_indicator = 2131231056;
   public static final int navigation_empty_icon = 2131231057;
   /**
    * Entry 344 (0x7F080158) begins the notification_ and notify_ fields, which run through entry
    * 355.
    */
   public static final int notification_action_background = 2131231064;
   public static final int notification_bg = 2131231065;
   public static final int notification_bg_low = 2131231066;
   public static final int notification_bg_low_normal = 2131231067;
   public static final int notification_bg_low_pressed = 2131231068;
   public static final int notification_bg_normal = 2131231069;
   public static final int notification_bg_normal_pressed = 2131231070;
   public static final int notification_icon_background = 2131231071;
   public static final int notification_template_icon_bg = 2131231072;
   public static final int notification_template_icon_low_bg = 2131231073;
   public static final int notification_tile_bg = 2131231074;
   public static final int notify_panel_notification_icon_bg = 2131231075;
   public static final int orange_circle = 2131231077;
   public static final int person_anim = 2131231078;
   /**
    * Fields from profile_man through profile_woman4 take ten consecutive values, 2131231079 to
    * 2131231088, that is, entries 359 to 368, in the same order as their names.
    */
   public static final int profile_man = 2131231079;
   public static final int profile_man1 = 2131231080;
   public static final int profile_man2 = 2131231081;
   public static final int profile_man3 = 2131231082;
   public static final int profile_man4 = 2131231083;
   public static final int profile_woman = 2131231084;
   public static final int profile_woman1 = 2131231085;
   public static final int profile_woman2 = 2131231086;
   public static final int profile_woman3 = 2131231087;
   public static final int profile_woman4 = 2131231088;
   public static final int progress_anim = 2131231089;
   public static final int red_orange_circle = 2131231091;
   public static final int search = 2131231093;
   /**
    * Entry 374 (0x7F080176). The selector_ fields span entries 374 to 390.
    */
   public static final int selector_account_login_bg = 2131231094;
   public static final int selector_activity_card_order_item = 2131231095;
   public static final int selector_bg_agree_button = 2131231096;
   public static final int selector_bg_disagree_button = 2131231097;
   public static final int selector_bg_spinner = 2131231098;
   public static final int selector_bg_white_grey_rect = 2131231099;
   public static final int selector_bg_white_grey_round_rect = 2131231100;
   public static final int selector_fragment_mine_item_corner_bottom = 2131231101;
   public static final int selector_fragment_mine_item_corner_none = 2131231102;
   public static final int selector_fragment_mine_item_corner_top = 2131231103;
   public static final int selector_news_preference_item = 2131231108;
   public static final int selector_settings_item_bg = 2131231109;
   public static final int selector_text_emphasize_emui = 2131231110;
   /**
    * 2131231178 − 2131231110 = 68, so entry 458 (0x7F0801CA) sits well above the
    * selector_text_emphasize_emui entry of 390. IDs rise but are not dense.
    */
   public static final int shadow_bottom = 2131231178;
   public static final int shadow_left = 2131231179;
   public static final int shadow_right = 2131231180;
   public static final int shape_bg_white_corner_24 = 2131231181;
   public static final int shape_card_order_item_select_bg_b05 = 2131231182;
   public static final int shape_card_order_item_select_bg_w70 = 2131231183;
   /**
    * The six shape_interest_bg_ fields take consecutive entries 464 to 469, in the order of their
    * numeric suffixes.
    */
   public static final int shape_interest_bg_01 = 2131231184;
   public static final int shape_interest_bg_02 = 2131231185;
   public static final int shape_interest_bg_03 = 2131231186;
   public static final int shape_interest_bg_04 = 2131231187;
   public static final int shape_interest_bg_05 = 2131231188;
   public static final int shape_interest_bg_06 = 2131231189;
   public static final int shape_personalized_spinner_bg = 2131231190;
   public static final int shape_web_search_cursor = 2131231191;
   /**
    * Entry 541 (0x7F08021D).
    */
   public static final int test_custom_background = 2131231261;
   public static final int tooltip_frame_dark = 2131231262;
   public static final int tooltip_frame_light = 2131231263;
   /**
    * Fields from tu_nan1 through tu_nv4 take eight consecutive values, 2131231264 to 2131231271,
    * that is, entries 544 to 551.
    */
   public static final int tu_nan1 = 2131231264;
   public static final int tu_nan2 = 2131231265;
   public static final int tu_nan3 = 2131231266;
   public static final int tu_nan4 = 2131231267;
   public static final int tu_nv1 = 2131231268;
   public static final int tu_nv2 = 2131231269;
   public static final int tu_nv3 = 2131231270;
   public static final int tu_nv4 = 2131231271;
   public static final int wifi_icon = 2131231276;
   /**
    * This is the largest value in the class: entry 557 (0x7F08022D). It stays far below the 0xFFFF
    * entry limit, so the type byte 0x08 holds for every field.
    */
   public static final int wifi_icon_pressed = 2131231277;
}
