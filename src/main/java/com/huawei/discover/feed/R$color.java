/*
 * Maps each color name used by this package to a fixed int resource identifier, so Java code can
 * name a color through a checked field rather than a bare number. Every member is a public static
 * final int set from a literal; nothing is computed, no state changes and no call order applies.
 * The values rise strictly in the ASCII order of the field names, so no two fields share an
 * identifier. The values run in consecutive steps of one, apart from a few gaps. Callers hand
 * these identifiers to Android resource lookups, which return the actual color.
 */
package com.huawei.discover.feed;

/**
 * Final and holding only static constants, so it is never subclassed and an instance would carry
 * nothing. Each field is a constant variable under Java rules, so any class that reads it gets the
 * number copied in when that class is compiled. Changing a value here therefore reaches other
 * classes only after they are rebuilt, and until then they keep using the old number. A lookup by
 * an identifier that no packaged resource carries throws Resources.NotFoundException rather than
 * returning a default color.
 */
public final class R$color {
    /**
     * Lowest value in the table, 2131099648. Each field in this run is exactly one higher than the
     * one before, so abc_color_highlight_material at 2131099652 is four steps on. The int names a
     * resource and is not a packed ARGB color. Passing 2131099648 straight to a method that takes
     * an ARGB value would paint whatever color those bits happen to encode, so it first goes
     * through a lookup such as ContextCompat.getColor, or ContextCompat.getColorStateList where
     * the resource is a state list.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099653;
    public static final int abc_hint_foreground_material_light = 2131099654;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    /**
     * These four fields share the prefix abc_search_url_text and sit on consecutive values
     * 2131099660 to 2131099663. The bare name comes first because a shorter prefix sorts ahead of
     * any longer name that extends it.
     */
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int abc_tint_btn_checkable = 2131099666;
    public static final int abc_tint_default = 2131099667;
    public static final int abc_tint_edittext = 2131099668;
    public static final int abc_tint_seek_thumb = 2131099669;
    public static final int abc_tint_spinner = 2131099670;
    public static final int abc_tint_switch_track = 2131099671;
    /**
     * Placed after the abc_ entries and before accent_ because ASCII order compares 'c' with 'o'
     * at the third character. Its value, 2131099672, continues the unbroken run from 2131099648.
     */
    public static final int about_version_color_gray = 2131099672;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    /**
     * First gap in the numbering. accent_material_light ends at 2131099674 and this field is
     * 2131099681, so no field in this class holds the six values 2131099675 to 2131099680. Code
     * must not assume that adding one to an identifier gives the next color.
     */
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_material_dark = 2131099683;
    public static final int background_material_light = 2131099684;
    /**
     * Starts a run of ten consecutive values, 2131099685 to 2131099694: the bare name first, then
     * nine suffixed variants. The two-digit suffixes are zero-padded, so their character order
     * here matches their numeric order: 05 sorts before 10.
     */
    public static final int black = 2131099685;
    public static final int black_alpha_05 = 2131099686;
    public static final int black_alpha_10 = 2131099687;
    public static final int black_alpha_20 = 2131099688;
    public static final int black_alpha_30 = 2131099689;
    public static final int black_alpha_40 = 2131099690;
    public static final int black_alpha_50 = 2131099691;
    public static final int black_alpha_60 = 2131099692;
    public static final int black_alpha_75 = 2131099693;
    public static final int black_alpha_90 = 2131099694;
    /**
     * Light and dark pairs in this stretch differ only in their last word. Since "dark" sorts
     * before "light", each _dark field is exactly one below its _light partner. For example,
     * 2131099695 is followed by 2131099696.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099695;
    public static final int bright_foreground_disabled_material_light = 2131099696;
    public static final int bright_foreground_inverse_material_dark = 2131099697;
    public static final int bright_foreground_inverse_material_light = 2131099698;
    public static final int bright_foreground_material_dark = 2131099699;
    public static final int bright_foreground_material_light = 2131099700;
    public static final int button_material_dark = 2131099701;
    public static final int button_material_light = 2131099702;
    public static final int cardview_dark_background = 2131099703;
    public static final int cardview_light_background = 2131099704;
    public static final int cardview_shadow_end_color = 2131099705;
    public static final int cardview_shadow_start_color = 2131099706;
    public static final int checkbox_themeable_attribute_color = 2131099707;
    /**
     * Two more gaps of six values each fall around this field. checkbox_themeable_attribute_color
     * is 2131099707 and this field is 2131099714, skipping 2131099708 to 2131099713. The next
     * field, default_emui_text_color, is 2131099721, skipping 2131099715 to 2131099720.
     */
    public static final int color_fragment_mine_bg = 2131099714;
    public static final int default_emui_text_color = 2131099721;
    public static final int default_layout_bg_color = 2131099722;
    public static final int design_bottom_navigation_shadow_color = 2131099723;
    public static final int design_box_stroke_color = 2131099724;
    /**
     * Thirteen design_dark_default_color_ fields, 2131099725 to 2131099737, come ahead of the
     * thirteen design_default_color_ fields because "dark" sorts before "default". Each suffix
     * appears once in each group. Matching pairs therefore differ by exactly 13:
     * design_dark_default_color_background is 2131099725 and design_default_color_background is
     * 2131099738.
     */
    public static final int design_dark_default_color_background = 2131099725;
    public static final int design_dark_default_color_error = 2131099726;
    public static final int design_dark_default_color_on_background = 2131099727;
    public static final int design_dark_default_color_on_error = 2131099728;
    public static final int design_dark_default_color_on_primary = 2131099729;
    public static final int design_dark_default_color_on_secondary = 2131099730;
    public static final int design_dark_default_color_on_surface = 2131099731;
    public static final int design_dark_default_color_primary = 2131099732;
    public static final int design_dark_default_color_primary_dark = 2131099733;
    public static final int design_dark_default_color_primary_variant = 2131099734;
    public static final int design_dark_default_color_secondary = 2131099735;
    public static final int design_dark_default_color_secondary_variant = 2131099736;
    public static final int design_dark_default_color_surface = 2131099737;
    /**
     * Second group of the same thirteen suffixes. Adding a suffix to one group and not the other
     * would break the fixed offset of 13 between matching pairs.
     */
    public static final int design_default_color_background = 2131099738;
    public static final int design_default_color_error = 2131099739;
    public static final int design_default_color_on_background = 2131099740;
    public static final int design_default_color_on_error = 2131099741;
    public static final int design_default_color_on_primary = 2131099742;
    public static final int design_default_color_on_secondary = 2131099743;
    public static final int design_default_color_on_surface = 2131099744;
    public static final int design_default_color_primary = 2131099745;
    public static final int design_default_color_primary_dark = 2131099746;
    public static final int design_default_color_primary_variant = 2131099747;
    public static final int design_default_color_secondary = 2131099748;
    public static final int design_default_color_secondary_variant = 2131099749;
    public static final int design_default_color_surface = 2131099750;
    public static final int design_error = 2131099751;
    /**
     * The fab shadow names sort end, mid, start by their letters rather than by any position they
     * suggest, giving 2131099752, 2131099753 and 2131099754.
     */
    public static final int design_fab_shadow_end_color = 2131099752;
    public static final int design_fab_shadow_mid_color = 2131099753;
    public static final int design_fab_shadow_start_color = 2131099754;
    public static final int design_fab_stroke_end_inner_color = 2131099755;
    public static final int design_fab_stroke_end_outer_color = 2131099756;
    public static final int design_fab_stroke_top_inner_color = 2131099757;
    public static final int design_fab_stroke_top_outer_color = 2131099758;
    public static final int design_icon_tint = 2131099759;
    public static final int design_snackbar_background_color = 2131099760;
    public static final int dim_foreground_disabled_material_dark = 2131099761;
    public static final int dim_foreground_disabled_material_light = 2131099762;
    public static final int dim_foreground_material_dark = 2131099763;
    public static final int dim_foreground_material_light = 2131099764;
    /**
     * The two discover_ fields take 2131099765 and 2131099766, with the longer "background" name
     * first because 'b' sorts before 'c'.
     */
    public static final int discover_background = 2131099765;
    public static final int discover_color = 2131099766;
    public static final int emui_color_bg = 2131099767;
    public static final int emui_color_list_divide = 2131099768;
    public static final int emui_functional_blue = 2131099769;
    public static final int emui_functional_blue_disable = 2131099770;
    public static final int error_color_material_dark = 2131099771;
    public static final int error_color_material_light = 2131099772;
    /**
     * The feed_ block starts here and runs without a gap to feed_white_90_alpha at 2131099841,
     * which makes 69 consecutive identifiers.
     */
    public static final int feed_action_bar_color = 2131099773;
    public static final int feed_bg_countdown_close = 2131099774;
    /**
     * The three feed_c_ fields sort before feed_card_ because '_' (0x5F) is lower than 'a' (0x61).
     * The hex-like text in their names is part of the identifier only. The color a caller receives
     * is whatever the resource defines, so it is read through a lookup and not inferred from the
     * name.
     */
    public static final int feed_c_D2D2D2 = 2131099775;
    public static final int feed_c_FFECEFF1 = 2131099776;
    public static final int feed_c_FFF8F9F9 = 2131099777;
    public static final int feed_card_bg_color_blur = 2131099778;
    public static final int feed_card_loading_image_color = 2131099779;
    /**
     * Names with an uppercase letter after feed_color, such as feed_colorAccent at 2131099780,
     * sort ahead of feed_color_background_news at 2131099783. Uppercase 'A' (0x41) and 'P' (0x50)
     * are both below '_' (0x5F).
     */
    public static final int feed_colorAccent = 2131099780;
    public static final int feed_colorPrimary = 2131099781;
    public static final int feed_colorPrimaryDark = 2131099782;
    public static final int feed_color_background_news = 2131099783;
    public static final int feed_color_background_news_infeeds = 2131099784;
    /**
     * This pair shows that the order is by character, not by number. feed_color_black_alpha_38 is
     * 2131099785 and feed_color_black_alpha_5 is 2131099786, because '3' sorts before '5' even
     * though 5 is less than 38.
     */
    public static final int feed_color_black_alpha_38 = 2131099785;
    public static final int feed_color_black_alpha_5 = 2131099786;
    public static final int feed_color_cpid_white = 2131099787;
    public static final int feed_color_devider_unlike = 2131099788;
    public static final int feed_color_mask_short_video = 2131099789;
    public static final int feed_color_news_bg = 2131099790;
    public static final int feed_color_news_bg_pressed = 2131099791;
    public static final int feed_color_news_category_tag = 2131099792;
    public static final int feed_color_news_label = 2131099793;
    public static final int feed_color_news_recommend_title = 2131099794;
    public static final int feed_color_news_tag = 2131099795;
    public static final int feed_color_news_text_loading = 2131099796;
    public static final int feed_color_news_title = 2131099797;
    public static final int feed_color_refreshbtn_black = 2131099798;
    public static final int feed_color_text_unlike_tag = 2131099799;
    public static final int feed_color_text_white = 2131099800;
    public static final int feed_color_text_white_secondary = 2131099801;
    public static final int feed_color_unlike_bg = 2131099802;
    public static final int feed_color_unlike_close = 2131099803;
    public static final int feed_color_white_alpha_50 = 2131099804;
    public static final int feed_color_yalan = 2131099805;
    public static final int feed_countdown_close_textcolor = 2131099806;
    /**
     * Referenced exactly as spelled, since the field name is the only handle other code has on
     * identifier 2131099807.
     */
    public static final int feed_darwer_color_black_alpha_60 = 2131099807;
    public static final int feed_emui_button_default = 2131099808;
    public static final int feed_emui_clickeffic_default_color = 2131099809;
    public static final int feed_emui_color_divider_horizontal = 2131099810;
    public static final int feed_emui_color_gray_2 = 2131099811;
    public static final int feed_emui_color_primary = 2131099812;
    public static final int feed_emui_text_default = 2131099813;
    public static final int feed_hot_word_item_divider = 2131099814;
    public static final int feed_humanset_card_slogan = 2131099815;
    public static final int feed_humanset_card_title = 2131099816;
    /**
     * Both feed_news_feed_video_shade_ fields sort "end" before "start", so the end field is
     * 2131099817 and the start field is 2131099818.
     */
    public static final int feed_news_feed_video_shade_end = 2131099817;
    public static final int feed_news_feed_video_shade_start = 2131099818;
    public static final int feed_news_list_bg = 2131099819;
    public static final int feed_news_time = 2131099820;
    public static final int feed_scrollbar_vertical_thumb_color = 2131099821;
    public static final int feed_short_video_color_black_alpha_50 = 2131099822;
    public static final int feed_short_video_load_more_color = 2131099823;
    public static final int feed_short_video_text_background_color = 2131099824;
    public static final int feed_short_video_text_color = 2131099825;
    public static final int feed_short_video_toast_bg_color = 2131099826;
    public static final int feed_short_video_toast_retry_color = 2131099827;
    public static final int feed_swipe_back_status = 2131099828;
    /**
     * feed_textColorPrimary at 2131099829 sits before feed_text_white_70 at 2131099830. The
     * uppercase 'C' in the first name sorts below the '_' in the second.
     */
    public static final int feed_textColorPrimary = 2131099829;
    public static final int feed_text_white_70 = 2131099830;
    /**
     * The three feed_top_tab_ entries take consecutive values 2131099831 to 2131099833.
     */
    public static final int feed_top_tab_indicatorcolor = 2131099831;
    public static final int feed_top_tab_textcolor_default = 2131099832;
    public static final int feed_top_tab_textcolor_selected = 2131099833;
    public static final int feed_unlike_color_black_alpha_5 = 2131099834;
    public static final int feed_unlike_dialog_label_bg_color = 2131099835;
    public static final int feed_unlike_label_text_color = 2131099836;
    public static final int feed_web_view_margin_color = 2131099837;
    public static final int feed_webview_actionbar_back = 2131099838;
    public static final int feed_webview_actionbar_more = 2131099839;
    public static final int feed_webview_actionbar_search = 2131099840;
    public static final int feed_white_90_alpha = 2131099841;
    public static final int foreground_material_dark = 2131099842;
    public static final int foreground_material_light = 2131099843;
    /**
     * The hiad_ block starts here and runs without a gap to hiad_whythisad_root_bg. It covers 56
     * values, from 2131099844 to 2131099899. Numeric prefixes sort character by character: hiad_0_
     * comes before hiad_10_ because '0' is below '1', and hiad_60_ comes before hiad_62_ because
     * '0' is below '2'.
     */
    public static final int hiad_0_percent_black = 2131099844;
    public static final int hiad_10_percent_white = 2131099845;
    public static final int hiad_20_percent_black = 2131099846;
    public static final int hiad_30_percent_black = 2131099847;
    public static final int hiad_40_percent_white = 2131099848;
    public static final int hiad_60_percent_black = 2131099849;
    public static final int hiad_62_percent_black = 2131099850;
    public static final int hiad_80_percent_black = 2131099851;
    /**
     * Where two names share a number, the word after it decides the order: hiad_80_percent_black
     * at 2131099851 comes before hiad_80_percent_white at 2131099852.
     */
    public static final int hiad_80_percent_white = 2131099852;
    public static final int hiad_90_percent_black = 2131099853;
    public static final int hiad_activie_app_desc_color = 2131099854;
    public static final int hiad_app_down_installing_bg = 2131099855;
    public static final int hiad_app_down_installing_stroke = 2131099856;
    public static final int hiad_app_down_installing_text = 2131099857;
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
    /**
     * The hiad_whythisad_ fields fill 2131099893 to 2131099899, the last seven values of the hiad_
     * block.
     */
    public static final int hiad_whythisad_btn_fb_bg_normal_color = 2131099893;
    public static final int hiad_whythisad_btn_fb_bg_special_color = 2131099894;
    public static final int hiad_whythisad_btn_fb_text_color = 2131099895;
    public static final int hiad_whythisad_btn_hide_text_color = 2131099896;
    public static final int hiad_whythisad_btn_why_text_color = 2131099897;
    public static final int hiad_whythisad_normal_bg = 2131099898;
    public static final int hiad_whythisad_root_bg = 2131099899;
    public static final int highlighted_text_material_dark = 2131099900;
    public static final int highlighted_text_material_light = 2131099901;
    /**
     * A gap of three values sits before this field. highlighted_text_material_light is 2131099901
     * and this field is 2131099905, so 2131099902 to 2131099904 belong to no field here.
     */
    public static final int loading_image_color = 2131099905;
    public static final int material_blue_grey_800 = 2131099906;
    public static final int material_blue_grey_900 = 2131099907;
    public static final int material_blue_grey_950 = 2131099908;
    public static final int material_deep_teal_200 = 2131099909;
    public static final int material_deep_teal_500 = 2131099910;
    public static final int material_grey_100 = 2131099911;
    public static final int material_grey_300 = 2131099912;
    /**
     * Another case of ordering by character: material_grey_50 at 2131099913 falls between
     * material_grey_300 at 2131099912 and material_grey_600 at 2131099914, because '5' sorts
     * between '3' and '6'.
     */
    public static final int material_grey_50 = 2131099913;
    public static final int material_grey_600 = 2131099914;
    public static final int material_grey_800 = 2131099915;
    public static final int material_grey_850 = 2131099916;
    public static final int material_grey_900 = 2131099917;
    public static final int material_on_background_disabled = 2131099918;
    public static final int material_on_background_emphasis_high_type = 2131099919;
    public static final int material_on_background_emphasis_medium = 2131099920;
    public static final int material_on_primary_disabled = 2131099921;
    public static final int material_on_primary_emphasis_high_type = 2131099922;
    public static final int material_on_primary_emphasis_medium = 2131099923;
    public static final int material_on_surface_disabled = 2131099924;
    public static final int material_on_surface_emphasis_high_type = 2131099925;
    public static final int material_on_surface_emphasis_medium = 2131099926;
    public static final int material_on_surface_stroke = 2131099927;
    /**
     * The material_slider_ fields are ordered by the word after "slider": active_tick_marks,
     * active_track, halo, inactive_tick_marks, inactive_track, thumb. They take values 2131099928
     * to 2131099933.
     */
    public static final int material_slider_active_tick_marks_color = 2131099928;
    public static final int material_slider_active_track_color = 2131099929;
    public static final int material_slider_halo_color = 2131099930;
    public static final int material_slider_inactive_tick_marks_color = 2131099931;
    public static final int material_slider_inactive_track_color = 2131099932;
    public static final int material_slider_thumb_color = 2131099933;
    /**
     * The mtrl_ block runs without a gap from here to mtrl_textinput_hovered_box_stroke_color,
     * covering 51 identifiers from 2131099934 to 2131099984.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099934;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099935;
    public static final int mtrl_bottom_nav_item_tint = 2131099936;
    public static final int mtrl_bottom_nav_ripple_color = 2131099937;
    public static final int mtrl_btn_bg_color_selector = 2131099938;
    public static final int mtrl_btn_ripple_color = 2131099939;
    public static final int mtrl_btn_stroke_color_selector = 2131099940;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099941;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099942;
    public static final int mtrl_btn_text_color_disabled = 2131099943;
    public static final int mtrl_btn_text_color_selector = 2131099944;
    public static final int mtrl_btn_transparent_bg_color = 2131099945;
    public static final int mtrl_calendar_item_stroke_color = 2131099946;
    public static final int mtrl_calendar_selected_range = 2131099947;
    public static final int mtrl_card_view_foreground = 2131099948;
    public static final int mtrl_card_view_ripple = 2131099949;
    public static final int mtrl_chip_background_color = 2131099950;
    public static final int mtrl_chip_close_icon_tint = 2131099951;
    public static final int mtrl_chip_ripple_color = 2131099952;
    public static final int mtrl_chip_surface_color = 2131099953;
    public static final int mtrl_chip_text_color = 2131099954;
    public static final int mtrl_choice_chip_background_color = 2131099955;
    public static final int mtrl_choice_chip_ripple_color = 2131099956;
    public static final int mtrl_choice_chip_text_color = 2131099957;
    public static final int mtrl_error = 2131099958;
    public static final int mtrl_fab_bg_color_selector = 2131099959;
    public static final int mtrl_fab_icon_text_color_selector = 2131099960;
    public static final int mtrl_fab_ripple_color = 2131099961;
    public static final int mtrl_filled_background_color = 2131099962;
    public static final int mtrl_filled_icon_tint = 2131099963;
    public static final int mtrl_filled_stroke_color = 2131099964;
    public static final int mtrl_indicator_text_color = 2131099965;
    public static final int mtrl_navigation_item_background_color = 2131099966;
    public static final int mtrl_navigation_item_icon_tint = 2131099967;
    public static final int mtrl_navigation_item_text_color = 2131099968;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099969;
    public static final int mtrl_outlined_icon_tint = 2131099970;
    public static final int mtrl_outlined_stroke_color = 2131099971;
    public static final int mtrl_popupmenu_overlay_color = 2131099972;
    public static final int mtrl_scrim_color = 2131099973;
    public static final int mtrl_tabs_colored_ripple_color = 2131099974;
    /**
     * mtrl_tabs_icon_color_selector at 2131099975 comes before
     * mtrl_tabs_icon_color_selector_colored at 2131099976, because a name sorts ahead of any
     * longer name that starts with it.
     */
    public static final int mtrl_tabs_icon_color_selector = 2131099975;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099976;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099977;
    public static final int mtrl_tabs_ripple_color = 2131099978;
    public static final int mtrl_text_btn_text_color_selector = 2131099979;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099980;
    public static final int mtrl_textinput_disabled_color = 2131099981;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099982;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099983;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099984;
    /**
     * The three notification_ fields continue straight on from the mtrl_ block at 2131099985 to
     * 2131099987.
     */
    public static final int notification_action_color_filter = 2131099985;
    public static final int notification_icon_bg_color = 2131099986;
    public static final int notification_material_background_media_default_color = 2131099987;
    public static final int primary_dark_material_dark = 2131099988;
    public static final int primary_dark_material_light = 2131099989;
    public static final int primary_material_dark = 2131099990;
    public static final int primary_material_light = 2131099991;
    public static final int primary_text_default_material_dark = 2131099992;
    public static final int primary_text_default_material_light = 2131099993;
    public static final int primary_text_disabled_material_dark = 2131099994;
    public static final int primary_text_disabled_material_light = 2131099995;
    /**
     * A gap of seven values sits before this field. primary_text_disabled_material_light is
     * 2131099995 and this field is 2131100003, so no field holds 2131099996 to 2131100002.
     */
    public static final int radiobutton_themeable_attribute_color = 2131100003;
    public static final int ripple_material_dark = 2131100004;
    public static final int ripple_material_light = 2131100005;
    public static final int secondary_text_default_material_dark = 2131100006;
    public static final int secondary_text_default_material_light = 2131100007;
    public static final int secondary_text_disabled_material_dark = 2131100008;
    public static final int secondary_text_disabled_material_light = 2131100009;
    public static final int selector_text_press_color = 2131100010;
    /**
     * The largest gap in the class falls here. selector_text_press_color is 2131100010 and this
     * field is 2131100031, so the twenty values 2131100011 to 2131100030 are unassigned in this
     * class. Counting all six gaps (6 + 6 + 6 + 3 + 7 + 20) gives 48 skipped values.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100031;
    public static final int switch_thumb_disabled_material_light = 2131100032;
    public static final int switch_thumb_material_dark = 2131100033;
    public static final int switch_thumb_material_light = 2131100034;
    public static final int switch_thumb_normal_material_dark = 2131100035;
    public static final int switch_thumb_normal_material_light = 2131100036;
    /**
     * These two fields are ordinary constants like the rest and take consecutive values 2131100037
     * and 2131100038.
     */
    public static final int test_mtrl_calendar_day = 2131100037;
    public static final int test_mtrl_calendar_day_selected = 2131100038;
    public static final int theme_color = 2131100039;
    public static final int tooltip_background_dark = 2131100040;
    public static final int tooltip_background_light = 2131100041;
    /**
     * transparent at 2131100042 and white at 2131100043 come before the white_alpha_ variants,
     * because a bare name sorts ahead of any longer name that extends it.
     */
    public static final int transparent = 2131100042;
    public static final int white = 2131100043;
    public static final int white_alpha_10 = 2131100044;
    public static final int white_alpha_40 = 2131100045;
    public static final int white_alpha_60 = 2131100046;
    public static final int white_alpha_70 = 2131100047;
    /**
     * Highest value in the table, 2131100048, which is well below Integer.MAX_VALUE (2147483647),
     * so every identifier is a positive int. From 2131099648 to here spans 401 values. That
     * matches the 353 fields declared plus the 48 skipped values, confirming that no value is used
     * twice.
     */
    public static final int white_alpha_85 = 2131100048;
}
