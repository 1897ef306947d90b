/*
 * Maps each drawable name to a fixed int identifier so that code can refer to a drawable by a
 * named constant instead of a bare number. The class holds only public static final int fields and
 * no methods or mutable state, so no call order or setup is needed. Callers read a field and pass
 * the number to whatever API resolves a drawable identifier. Values rise in declaration order,
 * which is also alphabetical order of the names, but they are not contiguous.
 */
package com.huawei.discover.library.common;

/**
 * Declared final so it cannot be subclassed. Every member is a compile-time constant, so Java
 * treats each one as a constant variable: code that reads a field takes the number into itself
 * when that code is compiled. Editing a value here therefore leaves already-built users holding
 * the old number until they are rebuilt. The same property lets these fields serve as case labels
 * in a switch statement.
 */
public final class R$drawable {
    /**
     * The entries from here through abc_vector_test form one run of consecutive numbers. The run
     * starts at 2131230728 and ends at 2131230813, which is 86 values for 86 names, so within this
     * run the next name's value is always the previous one plus 1.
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
    public static final int abc_vector_test = 2131230813;
    /**
     * The run breaks here. abc_vector_test holds 2131230813 and this field holds 2131230815, so
     * 2131230814 belongs to no name in this class. Code that steps through identifiers by adding 1
     * must not assume the next number maps to a field listed here.
     */
    public static final int android = 2131230815;
    public static final int animated_rotate_loading = 2131230816;
    /**
     * Another gap follows: animated_rotate_loading is 2131230816 while this entry is 2131230833.
     * Each value is still unique because the sequence only grows.
     */
    public static final int avd_hide_password = 2131230833;
    public static final int avd_show_password = 2131230834;
    public static final int bg = 2131230835;
    /**
     * The eight btn_ entries from here through btn_radio_on_to_off_mtrl_animation are consecutive,
     * 2131230845 to 2131230852.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230845;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230846;
    public static final int btn_checkbox_unchecked_mtrl = 2131230847;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230848;
    public static final int btn_radio_off_mtrl = 2131230849;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230850;
    public static final int btn_radio_on_mtrl = 2131230851;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230852;
    public static final int common_ic_wifi = 2131230865;
    public static final int design_bottom_navigation_item_background = 2131230866;
    public static final int design_fab_background = 2131230867;
    public static final int design_ic_visibility = 2131230868;
    public static final int design_ic_visibility_off = 2131230869;
    public static final int design_password_eye = 2131230870;
    public static final int design_snackbar_background = 2131230871;
    /**
     * The largest jump in the class so far: design_snackbar_background is 2131230871 and this is
     * 2131230973, a difference of 102. Nothing else in this class is numbered between them.
     */
    public static final int ic_24_search = 2131230973;
    public static final int ic_arrow_down = 2131230974;
    public static final int ic_base_back_light = 2131230975;
    public static final int ic_base_more_light = 2131230976;
    public static final int ic_base_search_light = 2131230977;
    public static final int ic_drawer_head_icon = 2131230979;
    public static final int ic_go_back_arrow = 2131230981;
    public static final int ic_launcher_raw = 2131230994;
    public static final int ic_loading = 2131230995;
    public static final int ic_mtrl_checked_circle = 2131230997;
    public static final int ic_mtrl_chip_checked_black = 2131230998;
    public static final int ic_mtrl_chip_checked_circle = 2131230999;
    public static final int ic_mtrl_chip_close_circle = 2131231000;
    public static final int ic_next_content = 2131231006;
    public static final int ic_wifi = 2131231030;
    /**
     * From logo at 2131231039 the seven material_ic_ names continue consecutively to 2131231046.
     * The next value, 2131231048 for mtrl_dialog_background, skips one number.
     */
    public static final int logo = 2131231039;
    public static final int material_ic_calendar_black_24dp = 2131231040;
    public static final int material_ic_clear_black_24dp = 2131231041;
    public static final int material_ic_edit_black_24dp = 2131231042;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231043;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231044;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231045;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231046;
    public static final int mtrl_dialog_background = 2131231048;
    public static final int mtrl_dropdown_arrow = 2131231049;
    public static final int mtrl_ic_arrow_drop_down = 2131231050;
    public static final int mtrl_ic_arrow_drop_up = 2131231051;
    public static final int mtrl_ic_cancel = 2131231052;
    public static final int mtrl_ic_error = 2131231053;
    public static final int mtrl_popupmenu_background = 2131231054;
    public static final int mtrl_popupmenu_background_dark = 2131231055;
    public static final int mtrl_tabs_default_indicator = 2131231056;
    public static final int navigation_empty_icon = 2131231057;
    public static final int network_setting_btn_bg = 2131231058;
    /**
     * The twelve notification entries run consecutively from 2131231064 to 2131231075. These
     * values are fixed, so their order here does not change which number a name resolves to.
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
    /**
     * Values keep rising past this point with wide spacing, for example 2131231100 for
     * selector_bg_white_grey_round_rect and then 2131231178 for shadow_bottom.
     */
    public static final int search = 2131231093;
    public static final int selector_bg_white_grey_round_rect = 2131231100;
    public static final int shadow_bottom = 2131231178;
    public static final int shadow_left = 2131231179;
    public static final int shadow_right = 2131231180;
    public static final int shape_bg_white_corner_24 = 2131231181;
    /**
     * Names are listed alphabetically, so a new entry placed by name also lands in numeric order.
     * Keeping both orders matched depends on its value fitting between its neighbours, here
     * 2131231181 and 2131231262.
     */
    public static final int test_custom_background = 2131231261;
    public static final int tooltip_frame_dark = 2131231262;
    public static final int tooltip_frame_light = 2131231263;
    public static final int wifi_icon = 2131231276;
    /**
     * This is the highest value in the class, 2131231277, and it still fits in a positive int:
     * Integer.MAX_VALUE is 2147483647, which leaves 16252370 above it. Every field here is
     * therefore positive.
     */
    public static final int wifi_icon_pressed = 2131231277;
}
