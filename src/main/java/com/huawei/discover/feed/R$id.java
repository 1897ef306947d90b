/*
 * Declares a final holder of 666 named int constants, each public, static and final, with no
 * methods and no instance state. Every value is a compile-time constant, so the Java compiler
 * copies the literal into each class that references it instead of reading this class at run time.
 * Values rise strictly from the first field to the last. They follow the ASCII order of the field
 * names rather than any grouping by meaning. Because no two values are equal, any mix of these
 * constants can serve as case labels in one switch.
 */
package com.huawei.discover.feed;

/** Id resources of R. */
public final class R$id {
    /**
     * Fields are read as R$id.BOTTOM_END without an instance and cannot be reassigned. The class
     * declares no constructor, so Java supplies a default one, but an instance would carry
     * nothing. Names that start with an uppercase letter sort ahead of every lowercase name in
     * ASCII, which is why this group holds the smallest values, 2131296257 through 2131296274.
     */
    public static final int BOTTOM_END = 2131296257;

    /**
     * BOTTOM_END and BOTTOM_START differ by exactly one (2131296257 and 2131296258) only because
     * their names sort next to each other. The shown code gives that difference no other meaning.
     */
    public static final int BOTTOM_START = 2131296258;

    /**
     * The value jumps from 2131296258 to 2131296265 here, so the values are not contiguous. Code
     * must refer to an identifier by its field name rather than step from a neighbouring field by
     * adding one.
     */
    public static final int FixedBehind = 2131296265;

    /**
     * Field names keep their mixed case, so references must match it exactly. fixedBehind would
     * not compile, and the separate lowercase field fixed (2131296475) is an unrelated constant.
     */
    public static final int FixedFront = 2131296266;

    /**
     * One value is skipped between FixedFront (2131296266) and MatchLayout (2131296268), and two
     * more before Scale (2131296271). The number of fields between two names therefore cannot be
     * read from the difference of their values.
     */
    public static final int MatchLayout = 2131296268;

    /**
     * Java names are case-sensitive, so Scale (2131296271) and the lowercase scale field further
     * down (2131296953) are two constants with different values. Writing one where the other was
     * meant compiles without any warning.
     */
    public static final int Scale = 2131296271;

    public static final int TOP_END = 2131296272;

    /**
     * TOP_END sorts before TOP_START because E precedes S, giving 2131296272 and 2131296273. The
     * same rule puts BOTTOM_END before BOTTOM_START, so in both pairs the END value is one below
     * its START value.
     */
    public static final int TOP_START = 2131296273;

    /**
     * Translate is the last uppercase-led name. The next field,
     * accessibility_action_clickable_span, follows at 2131296275 with no gap, so the switch from
     * uppercase to lowercase names leaves no mark in the values.
     */
    public static final int Translate = 2131296274;

    public static final int accessibility_action_clickable_span = 2131296275;

    /**
     * The 32 fields accessibility_custom_action_0 through _31 take the consecutive values
     * 2131296276 to 2131296307. They are ordered by the string form of their suffixes, not by the
     * numbers those suffixes spell.
     */
    public static final int accessibility_custom_action_0 = 2131296276;

    public static final int accessibility_custom_action_1 = 2131296277;

    /**
     * Worked example of that ordering: _1 is 2131296277 and _10 is 2131296278. Adding 2 to _0
     * (2131296276) gives 2131296278, which is _10, not _2 (2131296288). A lookup by index
     * therefore needs an explicit table of these fields rather than a base value plus an offset.
     */
    public static final int accessibility_custom_action_10 = 2131296278;

    public static final int accessibility_custom_action_11 = 2131296279;

    public static final int accessibility_custom_action_12 = 2131296280;

    public static final int accessibility_custom_action_13 = 2131296281;

    public static final int accessibility_custom_action_14 = 2131296282;

    public static final int accessibility_custom_action_15 = 2131296283;

    public static final int accessibility_custom_action_16 = 2131296284;

    public static final int accessibility_custom_action_17 = 2131296285;

    public static final int accessibility_custom_action_18 = 2131296286;

    public static final int accessibility_custom_action_19 = 2131296287;

    /**
     * _2 comes right after _19 (2131296287), because the single character 2 sorts after every
     * two-character suffix that starts with 1.
     */
    public static final int accessibility_custom_action_2 = 2131296288;

    public static final int accessibility_custom_action_20 = 2131296289;

    public static final int accessibility_custom_action_21 = 2131296290;

    public static final int accessibility_custom_action_22 = 2131296291;

    public static final int accessibility_custom_action_23 = 2131296292;

    public static final int accessibility_custom_action_24 = 2131296293;

    public static final int accessibility_custom_action_25 = 2131296294;

    public static final int accessibility_custom_action_26 = 2131296295;

    public static final int accessibility_custom_action_27 = 2131296296;

    public static final int accessibility_custom_action_28 = 2131296297;

    public static final int accessibility_custom_action_29 = 2131296298;

    public static final int accessibility_custom_action_3 = 2131296299;

    /**
     * _3 (2131296299) is followed by _30 and _31 before _4 appears at 2131296302. The digits in a
     * suffix therefore cannot be parsed to recover a field's place in the value sequence.
     */
    public static final int accessibility_custom_action_30 = 2131296300;

    public static final int accessibility_custom_action_31 = 2131296301;

    public static final int accessibility_custom_action_4 = 2131296302;

    public static final int accessibility_custom_action_5 = 2131296303;

    public static final int accessibility_custom_action_6 = 2131296304;

    public static final int accessibility_custom_action_7 = 2131296305;

    public static final int accessibility_custom_action_8 = 2131296306;

    /**
     * _9 closes the group at 2131296307, and action0 continues at 2131296308. The group has no
     * boundary marker in the values, so a range check on ids would have to use these two exact
     * ends.
     */
    public static final int accessibility_custom_action_9 = 2131296307;

    /**
     * action0 sorts before action_bar because the digit 0 (ASCII 48) precedes the underscore
     * (ASCII 95), giving 2131296308 and 2131296309.
     */
    public static final int action0 = 2131296308;

    public static final int action_bar = 2131296309;

    public static final int action_bar_activity_content = 2131296310;

    public static final int action_bar_container = 2131296311;

    public static final int action_bar_layout = 2131296312;

    public static final int action_bar_root = 2131296313;

    public static final int action_bar_spinner = 2131296314;

    public static final int action_bar_subtitle = 2131296315;

    public static final int action_bar_title = 2131296316;

    public static final int action_container = 2131296317;

    public static final int action_context_bar = 2131296318;

    public static final int action_divider = 2131296319;

    public static final int action_image = 2131296320;

    public static final int action_menu_divider = 2131296321;

    public static final int action_menu_presenter = 2131296322;

    public static final int action_mode_bar = 2131296323;

    public static final int action_mode_bar_stub = 2131296324;

    public static final int action_mode_close_button = 2131296325;

    public static final int action_text = 2131296326;

    public static final int actionbar_layout = 2131296327;

    public static final int actions = 2131296328;

    public static final int activity_chooser_view_content = 2131296329;

    /**
     * The ad_ fields from ad_dislike_iv (2131296330) through ad_video (2131296342) form one
     * unbroken run of 13 values. In this stretch, adjacency matches the shared name prefix, but
     * only as a result of sort order.
     */
    public static final int ad_dislike_iv = 2131296330;

    public static final int ad_download_btn = 2131296331;

    public static final int ad_download_layout = 2131296332;

    public static final int ad_image_layout = 2131296333;

    /**
     * ad_image_layout (2131296333) sorts before ad_img_iv (2131296334) because a precedes g at the
     * first differing character. A shared prefix does not keep names of one style together.
     */
    public static final int ad_img_iv = 2131296334;

    public static final int ad_info_layout = 2131296335;

    public static final int ad_item_layout = 2131296336;

    public static final int ad_linearlayout = 2131296337;

    public static final int ad_root_layout = 2131296338;

    public static final int ad_source_tv = 2131296339;

    public static final int ad_tag = 2131296340;

    public static final int ad_title_tv = 2131296341;

    public static final int ad_video = 2131296342;

    public static final int add = 2131296343;

    /**
     * One value is skipped between add (2131296343) and after_ad_picture_layout (2131296345), so
     * this field is two above its predecessor, not one.
     */
    public static final int after_ad_picture_layout = 2131296345;

    public static final int after_ad_picture_view = 2131296346;

    public static final int alertTitle = 2131296351;

    public static final int app_bar_layout = 2131296354;

    public static final int app_desc = 2131296355;

    public static final int app_description = 2131296356;

    public static final int app_detail_root = 2131296357;

    public static final int app_develop_name = 2131296358;

    public static final int app_download_btn = 2131296359;

    public static final int app_icon = 2131296360;

    public static final int app_name = 2131296361;

    public static final int app_permission = 2131296362;

    public static final int app_privacy_policy = 2131296363;

    public static final int app_version = 2131296364;

    public static final int async = 2131296365;

    public static final int auto = 2131296366;

    public static final int back_up = 2131296367;

    public static final int background_view = 2131296368;

    public static final int blocking = 2131296372;

    public static final int bottom = 2131296373;

    public static final int btn_set_network = 2131296375;

    public static final int buttonPanel = 2131296376;

    public static final int cancel_action = 2131296377;

    public static final int cancel_btn = 2131296378;

    public static final int cancel_button = 2131296379;

    public static final int cancel_layout = 2131296380;

    /**
     * cb_news_sound, hiad_cb_sound (2131296513) and hiad_linked_cb_sound (2131296551) are three
     * separate constants. Code handling one of them does not match the others.
     */
    public static final int cb_news_sound = 2131296384;

    public static final int center = 2131296385;

    public static final int center_loading_prgbar = 2131296387;

    public static final int checkbox = 2131296390;

    public static final int checked = 2131296391;

    public static final int chip = 2131296392;

    /**
     * chip, chip1, chip2 and chip3 hold the consecutive values 2131296392 to 2131296395. The bare
     * name sorts first because a string sorts before every longer string it is a prefix of.
     */
    public static final int chip1 = 2131296393;

    public static final int chip2 = 2131296394;

    public static final int chip3 = 2131296395;

    public static final int chip_group = 2131296396;

    public static final int chronometer = 2131296397;

    public static final int circle = 2131296398;

    public static final int clear_text = 2131296404;

    public static final int closeTv = 2131296407;

    public static final int confirm_button = 2131296411;

    /**
     * confirm_button (2131296411) and conform_btn (2131296412) are different constants despite
     * similar names. Each reference has to use the exact spelling it means.
     */
    public static final int conform_btn = 2131296412;

    public static final int container = 2131296418;

    public static final int content = 2131296419;

    public static final int contentPanel = 2131296420;

    public static final int content_statement = 2131296421;

    public static final int content_webview = 2131296422;

    public static final int coordinator = 2131296423;

    public static final int countdownTv = 2131296424;

    public static final int countdown_close_ll = 2131296425;

    public static final int custom = 2131296426;

    public static final int customPanel = 2131296427;

    public static final int custom_action_bar_title = 2131296428;

    public static final int cut = 2131296429;

    public static final int date_header_bar = 2131296430;

    public static final int date_header_selection = 2131296431;

    public static final int date_picker_actions = 2131296432;

    public static final int decor_content_parent = 2131296433;

    public static final int default_activity_button = 2131296434;

    public static final int design_bottom_sheet = 2131296435;

    public static final int design_menu_item_action_area = 2131296436;

    public static final int design_menu_item_action_area_stub = 2131296437;

    public static final int design_menu_item_text = 2131296438;

    public static final int design_navigation_view = 2131296439;

    public static final int dialog_button = 2131296441;

    /**
     * Since every field is inlined at compile time, changing a value such as discover_header here
     * leaves old literals in classes built against the earlier value. Those classes keep the old
     * id until they are recompiled together with this one.
     */
    public static final int discover_header = 2131296445;

    public static final int divider_unlike = 2131296447;

    public static final int download_btn = 2131296448;

    public static final int download_tip_content_tv = 2131296449;

    public static final int dropdown_menu = 2131296450;

    public static final int edit_query = 2131296451;

    public static final int empty_bg_saveforlater = 2131296452;

    public static final int empty_saveforlaterbg_image = 2131296453;

    public static final int end = 2131296454;

    public static final int end_padder = 2131296455;

    /**
     * Only the character order decides placement. errorStateRelativeLayout starts with lowercase
     * e-r, so it lands between end_padder (2131296455) and expand_activities_button (2131296464),
     * and the uppercase letters inside it change nothing.
     */
    public static final int errorStateRelativeLayout = 2131296458;

    public static final int expand_activities_button = 2131296464;

    public static final int expanded_menu = 2131296465;

    public static final int fade = 2131296469;

    public static final int fill = 2131296470;

    public static final int filled = 2131296473;

    public static final int fixed = 2131296475;

    public static final int floating = 2131296478;

    public static final int footer_progressbar = 2131296479;

    public static final int footer_tip = 2131296480;

    public static final int forever = 2131296481;

    public static final int fragment_container_view_tag = 2131296483;

    public static final int full_screen = 2131296484;

    public static final int ghost_view = 2131296485;

    public static final int ghost_view_holder = 2131296486;

    public static final int glide_custom_view_target_tag = 2131296487;

    public static final int gone = 2131296488;

    public static final int group_divider = 2131296490;

    /**
     * The hiad_ fields run from hiad_ad_label (2131296499) to hiad_whythisad_wrapper (2131296591)
     * without a gap. That is 93 consecutive values, the longest unbroken run in this class.
     */
    public static final int hiad_ad_label = 2131296499;

    public static final int hiad_ad_label_wls = 2131296500;

    public static final int hiad_ad_source = 2131296501;

    public static final int hiad_ad_source_wls = 2131296502;

    public static final int hiad_banner_ad = 2131296503;

    public static final int hiad_banner_close_button = 2131296504;

    public static final int hiad_banner_feedback_rl = 2131296505;

    public static final int hiad_banner_image_1 = 2131296506;

    public static final int hiad_banner_image_2 = 2131296507;

    public static final int hiad_banner_layout_1 = 2131296508;

    public static final int hiad_banner_layout_2 = 2131296509;

    public static final int hiad_btn_non_wifi_play = 2131296510;

    public static final int hiad_btn_play_or_pause = 2131296511;

    public static final int hiad_btn_skip = 2131296512;

    public static final int hiad_cb_sound = 2131296513;

    public static final int hiad_choice_view = 2131296514;

    public static final int hiad_choices_icon = 2131296515;

    public static final int hiad_closed_hint = 2131296516;

    public static final int hiad_feedback_horizional_ll_wrapper = 2131296517;

    /**
     * Names are used exactly as spelled. hiad_feedback_horizional_ll_wrapper (2131296517) and
     * hiad_feedback_horizontal_List (2131296518) are unrelated constants, and the uppercase L is
     * part of this field's name.
     */
    public static final int hiad_feedback_horizontal_List = 2131296518;

    public static final int hiad_feedback_vertical_feedback_List = 2131296519;

    public static final int hiad_feedback_vertical_ll_wrapper = 2131296520;

    public static final int hiad_feedback_wrapper = 2131296521;

    public static final int hiad_full_logo_region = 2131296522;

    public static final int hiad_full_mode_logo = 2131296523;

    public static final int hiad_id_back_btn = 2131296524;

    public static final int hiad_id_load_fail_img = 2131296525;

    public static final int hiad_id_menu_btn = 2131296526;

    public static final int hiad_id_title_tv = 2131296527;

    public static final int hiad_id_video_surface_view = 2131296528;

    public static final int hiad_id_video_texture_view = 2131296529;

    public static final int hiad_id_video_view = 2131296530;

    /**
     * Within the hiad_ run, hiad_interstitial_layout (2131296531) is not grouped with the
     * interstitial_ fields that start at 2131296648. Grouping follows the full name, not the words
     * inside it.
     */
    public static final int hiad_interstitial_layout = 2131296531;

    public static final int hiad_iv_preview_video = 2131296532;

    public static final int hiad_landing_app_detail = 2131296533;

    public static final int hiad_landing_cancel_iv = 2131296534;

    public static final int hiad_landing_cancel_layout = 2131296535;

    public static final int hiad_landing_download_box = 2131296536;

    public static final int hiad_landing_download_btn = 2131296537;

    public static final int hiad_landing_download_layout = 2131296538;

    public static final int hiad_landing_layout = 2131296539;

    public static final int hiad_landing_permission_iv = 2131296540;

    public static final int hiad_landing_permission_layout = 2131296541;

    public static final int hiad_landing_webview_layout = 2131296542;

    public static final int hiad_landpage_scroll_view = 2131296543;

    public static final int hiad_link_app_detail = 2131296544;

    public static final int hiad_link_native_video_ctrl_panel = 2131296545;

    public static final int hiad_linked_bottom_control_panel = 2131296546;

    public static final int hiad_linked_bottom_progress_panel = 2131296547;

    public static final int hiad_linked_btn_non_wifi_play = 2131296548;

    public static final int hiad_linked_btn_play_or_pause = 2131296549;

    public static final int hiad_linked_cb_fullcreen = 2131296550;

    public static final int hiad_linked_cb_sound = 2131296551;

    public static final int hiad_linked_native_video_control_panel = 2131296552;

    public static final int hiad_linked_native_video_progress = 2131296553;

    public static final int hiad_linked_non_wifi_alert = 2131296554;

    public static final int hiad_linked_non_wifi_alert_msg = 2131296555;

    public static final int hiad_linked_pb_buffering = 2131296556;

    public static final int hiad_linked_preview_video = 2131296557;

    public static final int hiad_linked_restart = 2131296558;

    public static final int hiad_linked_video_now_time = 2131296559;

    public static final int hiad_linked_video_total_time = 2131296560;

    public static final int hiad_linked_video_view = 2131296561;

    public static final int hiad_loading_dialog_content_tv = 2131296562;

    public static final int hiad_logo_stub = 2131296563;

    public static final int hiad_media_name = 2131296564;

    public static final int hiad_menu_item_copy_link = 2131296565;

    public static final int hiad_menu_item_open_in_browser = 2131296566;

    public static final int hiad_menu_item_permission = 2131296567;

    public static final int hiad_menu_item_privacy_policy = 2131296568;

    public static final int hiad_menu_item_refresh = 2131296569;

    public static final int hiad_mute_icon = 2131296570;

    public static final int hiad_native_video_control_panel = 2131296571;

    public static final int hiad_native_video_ctrl_panel = 2131296572;

    public static final int hiad_non_wifi_alert_msg = 2131296573;

    public static final int hiad_open_app_nomore_remind = 2131296574;

    public static final int hiad_open_app_tips = 2131296575;

    public static final int hiad_pb_buffering = 2131296576;

    public static final int hiad_permissions_dialog_child_tv = 2131296577;

    public static final int hiad_permissions_dialog_content_lv = 2131296578;

    public static final int hiad_permissions_dialog_content_title_tv = 2131296579;

    public static final int hiad_permissions_dialog_parent_tv = 2131296580;

    public static final int hiad_reward_layout = 2131296581;

    public static final int hiad_reward_view = 2131296582;

    public static final int hiad_rl_non_wifi_alert = 2131296583;

    public static final int hiad_skip_text = 2131296584;

    public static final int hiad_textureview = 2131296585;

    public static final int hiad_webview = 2131296586;

    public static final int hiad_whythisad_horizional_ll_wrapper = 2131296587;

    public static final int hiad_whythisad_horizontal_List = 2131296588;

    public static final int hiad_whythisad_vertical_feedback_List = 2131296589;

    public static final int hiad_whythisad_vertical_ll_wrapper = 2131296590;

    public static final int hiad_whythisad_wrapper = 2131296591;

    public static final int home = 2131296593;

    /**
     * ib_net_error_icon (2131296602) and ib_neterror_icon (2131296603) are two constants one
     * apart. The same split appears in tv_net_error_desc and tv_neterror_desc further down.
     */
    public static final int ib_net_error_icon = 2131296602;

    public static final int ib_neterror_icon = 2131296603;

    public static final int ic_short_video_more = 2131296604;

    public static final int ic_short_video_share = 2131296605;

    public static final int icon = 2131296606;

    public static final int icon_group = 2131296607;

    public static final int id_action_bar_titile = 2131296608;

    public static final int id_action_bar_titile_txt = 2131296609;

    /**
     * The value leaps from 2131296609 to 2131296631, a gap of 22, so id_go_search is not reachable
     * from id_action_bar_titile_txt by any fixed step.
     */
    public static final int id_go_search = 2131296631;

    public static final int id_loading_and_retry = 2131296632;

    public static final int id_more = 2131296633;

    public static final int id_news_video_control_panel = 2131296634;

    public static final int id_news_video_player = 2131296635;

    public static final int id_newsvideo_layout = 2131296636;

    public static final int id_video_player = 2131296637;

    public static final int image = 2131296639;

    public static final int include_network_unavailable = 2131296643;

    public static final int info = 2131296645;

    public static final int interstitial_ad_icon = 2131296648;

    public static final int interstitial_ad_label = 2131296649;

    public static final int interstitial_close = 2131296650;

    public static final int interstitial_content_view = 2131296651;

    public static final int interstitial_download_area = 2131296652;

    public static final int interstitial_image_view = 2131296653;

    public static final int interstitial_info = 2131296654;

    public static final int interstitial_mute_icon = 2131296655;

    public static final int interstitial_oversea_ad_icon = 2131296656;

    public static final int interstitial_oversea_ad_icon_mirror = 2131296657;

    public static final int interstitial_oversea_mute_icon = 2131296658;

    public static final int interstitial_progress = 2131296659;

    public static final int interstitial_video_view = 2131296660;

    public static final int invisible = 2131296661;

    public static final int italic = 2131296662;

    public static final int item_first = 2131296664;

    /**
     * item_first, item_like, item_share and item_unlike (2131296664 to 2131296668, with
     * item_touch_helper_previous_elevation among them) are distinct compile-time constants. A
     * single switch on an id can branch on all of them without duplicate case labels.
     */
    public static final int item_like = 2131296665;

    public static final int item_share = 2131296666;

    public static final int item_touch_helper_previous_elevation = 2131296667;

    public static final int item_unlike = 2131296668;

    public static final int iv_ad_content = 2131296670;

    public static final int iv_arrow = 2131296671;

    public static final int iv_left_back = 2131296686;

    public static final int label_container = 2131296694;

    public static final int label_flow = 2131296695;

    public static final int label_title = 2131296696;

    public static final int labeled = 2131296697;

    public static final int largeLabel = 2131296698;

    public static final int layout_appbar = 2131296699;

    public static final int layout_loading = 2131296703;

    public static final int layout_net_error = 2131296705;

    public static final int layout_privacy_set_network = 2131296709;

    public static final int layout_right_date_left = 2131296710;

    public static final int layout_topmenu = 2131296712;

    public static final int left = 2131296713;

    public static final int left_header = 2131296714;

    public static final int left_margin = 2131296715;

    public static final int lin_news_guide = 2131296716;

    public static final int line1 = 2131296717;

    /**
     * line1 (2131296717) and line3 (2131296718) are adjacent values even though their suffixes
     * differ by two. Suffix digits carry no offset into the values.
     */
    public static final int line3 = 2131296718;

    public static final int linked_app_download_btn = 2131296719;

    public static final int linked_app_icon = 2131296720;

    public static final int linked_app_name = 2131296721;

    public static final int linked_download_box = 2131296722;

    public static final int linked_native_view = 2131296723;

    public static final int linked_pps_web_view = 2131296724;

    public static final int listMode = 2131296725;

    public static final int list_item = 2131296726;

    public static final int ll_content_root = 2131296729;

    public static final int ll_error_layout = 2131296730;

    public static final int ll_net_unavailable = 2131296735;

    public static final int ll_webview_error = 2131296736;

    public static final int load_layout = 2131296737;

    public static final int loading_layout = 2131296742;

    public static final int loading_progress = 2131296743;

    public static final int loading_view = 2131296745;

    public static final int loadingmore_pb = 2131296746;

    /**
     * loadingmore_pb (2131296746) and loadingmore_tv (2131296747) sort directly after loading_view
     * (2131296745), because the underscore (ASCII 95) precedes m (ASCII 109).
     */
    public static final int loadingmore_tv = 2131296747;

    public static final int local_news_webview = 2131296748;

    public static final int masked = 2131296750;

    public static final int media_actions = 2131296751;

    public static final int medium = 2131296752;

    public static final int menu_share = 2131296753;

    public static final int message = 2131296754;

    public static final int middle_layout = 2131296756;

    public static final int mini = 2131296757;

    public static final int month_grid = 2131296758;

    public static final int month_navigation_bar = 2131296759;

    public static final int month_navigation_fragment_toggle = 2131296760;

    public static final int month_navigation_next = 2131296761;

    public static final int month_navigation_previous = 2131296762;

    public static final int month_title = 2131296763;

    public static final int more_layout = 2131296764;

    public static final int mtrl_calendar_day_selector_frame = 2131296765;

    public static final int mtrl_calendar_days_of_week = 2131296766;

    public static final int mtrl_calendar_frame = 2131296767;

    public static final int mtrl_calendar_main_pane = 2131296768;

    public static final int mtrl_calendar_months = 2131296769;

    public static final int mtrl_calendar_selection_frame = 2131296770;

    public static final int mtrl_calendar_text_input_frame = 2131296771;

    public static final int mtrl_calendar_year_selector_frame = 2131296772;

    public static final int mtrl_card_checked_layer_id = 2131296773;

    public static final int mtrl_child_content_container = 2131296774;

    public static final int mtrl_internal_children_alpha_tag = 2131296775;

    public static final int mtrl_motion_snapshot_view = 2131296776;

    public static final int mtrl_picker_fullscreen = 2131296777;

    public static final int mtrl_picker_header = 2131296778;

    public static final int mtrl_picker_header_selection_text = 2131296779;

    public static final int mtrl_picker_header_title_and_selection = 2131296780;

    public static final int mtrl_picker_header_toggle = 2131296781;

    public static final int mtrl_picker_text_input_date = 2131296782;

    public static final int mtrl_picker_text_input_range_end = 2131296783;

    public static final int mtrl_picker_text_input_range_start = 2131296784;

    public static final int mtrl_picker_title_text = 2131296785;

    public static final int multiply = 2131296786;

    public static final int navigation_header_container = 2131296788;

    public static final int network_err_text = 2131296790;

    public static final int network_tip = 2131296791;

    public static final int newhorizontal = 2131296793;

    public static final int newsRecyclerView = 2131296794;

    public static final int news_activity_arrow = 2131296795;

    public static final int news_activity_configure = 2131296796;

    public static final int news_activity_disconnect = 2131296797;

    public static final int news_activity_net_status = 2131296798;

    public static final int news_activity_network_settings = 2131296799;

    public static final int news_activity_refresh = 2131296800;

    public static final int news_activity_refresh_textview = 2131296801;

    public static final int news_ad_category_container = 2131296802;

    public static final int news_category_container = 2131296803;

    public static final int news_content_layout = 2131296804;

    public static final int news_date_recyclerview = 2131296805;

    public static final int news_detail_guide_image = 2131296806;

    public static final int news_detail_guide_tips = 2131296807;

    public static final int news_detail_webview = 2131296808;

    public static final int news_divider = 2131296809;

    public static final int news_icon_hot = 2131296810;

    public static final int news_image_container = 2131296811;

    public static final int news_img_1_iv = 2131296812;

    public static final int news_img_2_iv = 2131296813;

    public static final int news_img_3_iv = 2131296814;

    /**
     * news_img_iv (2131296815) and news_img_iv2 (2131296816) are separate fields. Dropping or
     * adding the 2 in a reference still compiles, because both names exist.
     */
    public static final int news_img_iv = 2131296815;

    public static final int news_img_iv2 = 2131296816;

    public static final int news_img_layout = 2131296817;

    public static final int news_label = 2131296818;

    public static final int news_label_tv = 2131296819;

    public static final int news_pic1 = 2131296820;

    /**
     * news_pic1_layout (2131296821) sits between news_pic1 and news_pic2. A name sorts before its
     * own extensions, and 1 sorts before 2.
     */
    public static final int news_pic1_layout = 2131296821;

    public static final int news_pic2 = 2131296822;

    public static final int news_pic2_layout = 2131296823;

    public static final int news_pic_middle = 2131296824;

    public static final int news_player_icon_middle = 2131296825;

    public static final int news_recyclerview = 2131296826;

    public static final int news_recyclerview_container_layout = 2131296827;

    public static final int news_refresh_finish_textview = 2131296828;

    public static final int news_refresh_placeholder_head = 2131296829;

    public static final int news_rv_rootview = 2131296830;

    public static final int news_short_video_page = 2131296831;

    public static final int news_source_tv = 2131296832;

    public static final int news_suggestion_title = 2131296833;

    public static final int news_tag_top = 2131296834;

    public static final int news_tag_top_layout = 2131296835;

    public static final int news_template_tv = 2131296836;

    public static final int news_title_1 = 2131296837;

    public static final int news_title_2 = 2131296838;

    public static final int news_title_middle = 2131296839;

    public static final int news_title_tv = 2131296840;

    public static final int news_unlike_layout = 2131296841;

    public static final int newsdetail_progressbar = 2131296842;

    public static final int newsdetail_progressbar_large = 2131296843;

    /**
     * newsv2_recyclerview (2131296844) comes after every newsdetail_ field, since d precedes v.
     * All news_ fields come before both, because the underscore (95) is below d (100).
     */
    public static final int newsv2_recyclerview = 2131296844;

    public static final int newvertical = 2131296845;

    public static final int none = 2131296850;

    /**
     * nonwifi (2131296851) follows none (2131296850) since e precedes w at the fourth character,
     * so the shorter name is not always first.
     */
    public static final int nonwifi = 2131296851;

    public static final int normal = 2131296852;

    public static final int notification_background = 2131296853;

    public static final int notification_main_column = 2131296854;

    public static final int notification_main_column_container = 2131296855;

    public static final int off = 2131296857;

    /**
     * off (2131296857) and on (2131296858) are only two ids. Being plain int, nothing in the type
     * system stops either from being passed where any other int is expected.
     */
    public static final int on = 2131296858;

    public static final int opendevice_all_advertisers_tv = 2131296859;

    public static final int opendevice_limit_tracking_desc_tv = 2131296860;

    public static final int opendevice_limit_tracking_switch = 2131296861;

    public static final int opendevice_limit_tracking_tv = 2131296862;

    public static final int opendevice_oaid_privacy_tv = 2131296863;

    public static final int outline = 2131296864;

    public static final int packed = 2131296865;

    public static final int page_load_progressbar = 2131296866;

    public static final int parallax = 2131296867;

    public static final int parent = 2131296868;

    public static final int parentPanel = 2131296869;

    public static final int parent_matrix = 2131296870;

    public static final int password_toggle = 2131296871;

    public static final int pb_loading = 2131296873;

    public static final int percent = 2131296876;

    public static final int pic_cover = 2131296878;

    public static final int pin = 2131296879;

    public static final int pps_interstitial_view = 2131296883;

    public static final int privacy_set_network = 2131296888;

    public static final int progress_bar_linear = 2131296889;

    public static final int progress_circular = 2131296890;

    public static final int progress_horizontal = 2131296891;

    public static final int progressbar_net_refresh = 2131296892;

    public static final int pull_refresh_view = 2131296893;

    public static final int radio = 2131296894;

    public static final int recommend_hbmseller_title_area = 2131296898;

    public static final int refresh_header = 2131296904;

    public static final int refresh_progressbar = 2131296905;

    public static final int regular = 2131296906;

    public static final int reward_ad_attribution = 2131296907;

    public static final int reward_ad_label = 2131296908;

    public static final int reward_close = 2131296909;

    public static final int reward_content_area = 2131296910;

    public static final int reward_count_down = 2131296911;

    public static final int reward_download_area = 2131296912;

    public static final int reward_download_container = 2131296913;

    public static final int reward_mute_icon = 2131296914;

    public static final int reward_progress = 2131296915;

    public static final int reward_video_view = 2131296916;

    public static final int reward_webview = 2131296917;

    public static final int reward_why_this_ad = 2131296918;

    public static final int right = 2131296919;

    public static final int right_header = 2131296920;

    /**
     * right_header (2131296920), right_header0 (2131296921) and right_header2 (2131296922) are
     * three constants. right_header1 is not declared, so code building names from digits would
     * find none for 1.
     */
    public static final int right_header0 = 2131296921;

    public static final int right_header2 = 2131296922;

    public static final int right_icon = 2131296923;

    public static final int right_margin = 2131296924;

    public static final int right_side = 2131296925;

    public static final int rl_main = 2131296933;

    public static final int rl_splash_container = 2131296934;

    public static final int rl_video = 2131296935;

    public static final int round = 2131296936;

    public static final int round_conner_mask_left_bottom = 2131296937;

    public static final int round_conner_mask_left_top = 2131296938;

    public static final int round_conner_mask_right_bottom = 2131296939;

    public static final int round_conner_mask_right_top = 2131296940;

    public static final int rounded = 2131296941;

    public static final int row_index_key = 2131296943;

    public static final int rv_date_right = 2131296946;

    public static final int save_non_transition_alpha = 2131296951;

    public static final int save_overlay_view = 2131296952;

    /**
     * Lowercase scale (2131296953) is unrelated to the uppercase Scale near the top (2131296271).
     * The two values are 682 apart, purely because of where each name sorts.
     */
    public static final int scale = 2131296953;

    public static final int screen = 2131296954;

    public static final int scrollIndicatorDown = 2131296956;

    public static final int scrollIndicatorUp = 2131296957;

    public static final int scrollView = 2131296958;

    public static final int scroll_view_text_view = 2131296959;

    public static final int scrollable = 2131296960;

    public static final int search_badge = 2131296961;

    public static final int search_bar = 2131296962;

    public static final int search_button = 2131296963;

    public static final int search_close_btn = 2131296964;

    public static final int search_edit_frame = 2131296965;

    public static final int search_go_btn = 2131296966;

    public static final int search_mag_icon = 2131296967;

    public static final int search_plate = 2131296968;

    public static final int search_src_text = 2131296969;

    public static final int search_voice_btn = 2131296970;

    public static final int select_dialog_listview = 2131296971;

    public static final int selected = 2131296972;

    public static final int short_video_back = 2131296977;

    public static final int short_video_back_button = 2131296978;

    public static final int short_video_bottom_progress = 2131296979;

    public static final int short_video_bottom_toolbar = 2131296980;

    public static final int short_video_current_duration = 2131296981;

    public static final int short_video_full_screen = 2131296982;

    public static final int short_video_inlistadinfoview = 2131296983;

    public static final int short_video_label = 2131296984;

    public static final int short_video_play = 2131296985;

    public static final int short_video_recycler_view = 2131296986;

    public static final int short_video_search_button = 2131296987;

    public static final int short_video_seek_bar = 2131296988;

    public static final int short_video_share = 2131296989;

    public static final int short_video_share_container = 2131296990;

    public static final int short_video_shortpictureview = 2131296991;

    public static final int short_video_switch_animator = 2131296992;

    public static final int short_video_top_title = 2131296993;

    public static final int short_video_top_toolbar = 2131296994;

    public static final int short_video_total_duration = 2131296995;

    public static final int short_video_unlike = 2131296996;

    public static final int short_video_view_container = 2131296997;

    public static final int shortcut = 2131296998;

    public static final int show_pic_ll = 2131297002;

    public static final int slide = 2131297004;

    public static final int smallLabel = 2131297005;

    public static final int snackbar_action = 2131297006;

    public static final int snackbar_text = 2131297007;

    public static final int spacer = 2131297013;

    public static final int splash_why_this_ad = 2131297014;

    public static final int splash_wls_view = 2131297015;

    public static final int split_action_bar = 2131297016;

    public static final int spread = 2131297020;

    public static final int spread_inside = 2131297021;

    public static final int src_atop = 2131297022;

    public static final int src_in = 2131297023;

    public static final int src_over = 2131297024;

    public static final int srl_classics_arrow = 2131297025;

    public static final int srl_classics_center = 2131297026;

    public static final int srl_classics_progress = 2131297027;

    public static final int srl_classics_title = 2131297028;

    public static final int srl_classics_update = 2131297029;

    public static final int srl_tag = 2131297030;

    public static final int start = 2131297032;

    public static final int status_bar_latest_event_content = 2131297033;

    public static final int status_layout_main = 2131297034;

    public static final int status_view = 2131297035;

    public static final int stretch = 2131297036;

    public static final int submenuarrow = 2131297037;

    public static final int submit_area = 2131297038;

    public static final int surface_view_mask = 2131297040;

    public static final int swipe = 2131297042;

    public static final int swipe_target = 2131297043;

    public static final int tabMode = 2131297044;

    public static final int tab_item_textview = 2131297047;

    public static final int tag_accessibility_actions = 2131297048;

    public static final int tag_accessibility_clickable_spans = 2131297049;

    public static final int tag_accessibility_heading = 2131297050;

    public static final int tag_accessibility_pane_title = 2131297051;

    public static final int tag_screen_reader_focusable = 2131297052;

    public static final int tag_transition_group = 2131297053;

    public static final int tag_unhandled_key_event_manager = 2131297054;

    public static final int tag_unhandled_key_listeners = 2131297055;

    public static final int test_checkbox_android_button_tint = 2131297056;

    public static final int test_checkbox_app_button_tint = 2131297057;

    public static final int test_radiobutton_android_button_tint = 2131297058;

    public static final int test_radiobutton_app_button_tint = 2131297059;

    public static final int text = 2131297060;

    public static final int text2 = 2131297061;

    public static final int textSpacerNoButtons = 2131297063;

    public static final int textSpacerNoTitle = 2131297064;

    public static final int text_input_end_icon = 2131297066;

    public static final int text_input_start_icon = 2131297067;

    public static final int textinput_counter = 2131297068;

    public static final int textinput_error = 2131297069;

    public static final int textinput_helper_text = 2131297070;

    public static final int textinput_placeholder = 2131297071;

    public static final int textinput_prefix_text = 2131297072;

    public static final int textinput_suffix_text = 2131297073;

    public static final int texture_view_container = 2131297074;

    public static final int time = 2131297075;

    public static final int title = 2131297077;

    public static final int titleDividerNoCustom = 2131297078;

    public static final int title_button_container = 2131297079;

    public static final int title_template = 2131297081;

    public static final int toast_message = 2131297083;

    public static final int top = 2131297084;

    public static final int topPanel = 2131297085;

    public static final int top_menu_greeting = 2131297086;

    public static final int top_menu_head_image = 2131297087;

    public static final int top_menu_head_image0 = 2131297088;

    /**
     * top_menu_head_image0 and top_menu_head_image2 follow top_menu_head_image (2131297087 to
     * 2131297089), and the search fields repeat the same pattern with no 1 suffix.
     */
    public static final int top_menu_head_image2 = 2131297089;

    public static final int top_menu_logo = 2131297090;

    public static final int top_menu_search = 2131297091;

    public static final int top_menu_search0 = 2131297092;

    public static final int top_menu_search2 = 2131297093;

    public static final int top_tab_layout = 2131297094;

    public static final int touch_outside = 2131297095;

    public static final int transition_current_scene = 2131297096;

    public static final int transition_layout_save = 2131297097;

    public static final int transition_position = 2131297098;

    public static final int transition_scene_layoutid_cache = 2131297099;

    public static final int transition_transform = 2131297100;

    /**
     * tv_day (2131297119) is followed by tv_month at 2131297162, a gap of 43 values, so
     * neighbouring fields here are far apart in value.
     */
    public static final int tv_day = 2131297119;

    public static final int tv_month = 2131297162;

    public static final int tv_month_and_day = 2131297163;

    public static final int tv_net_error_desc = 2131297165;

    public static final int tv_neterror_desc = 2131297166;

    public static final int tv_news_source = 2131297167;

    public static final int tv_news_time = 2131297168;

    public static final int tv_short_title = 2131297183;

    public static final int tv_short_video_date = 2131297184;

    public static final int tv_short_video_source = 2131297185;

    public static final int tv_short_video_title = 2131297186;

    public static final int tv_split = 2131297189;

    public static final int tv_time = 2131297191;

    public static final int tv_title = 2131297193;

    public static final int tv_year = 2131297200;

    /**
     * unchecked (2131297213) and checked (2131296391) are far apart because u and c sort far
     * apart. A pair of opposite names has no fixed distance between its values.
     */
    public static final int unchecked = 2131297213;

    public static final int uniform = 2131297214;

    public static final int unlabeled = 2131297215;

    public static final int up = 2131297216;

    public static final int video_control_view = 2131297222;

    public static final int video_cover = 2131297223;

    public static final int video_item_player = 2131297224;

    public static final int video_page_layout = 2131297225;

    public static final int view_helper = 2131297227;

    public static final int view_offset_helper = 2131297230;

    public static final int view_pager = 2131297231;

    /**
     * visible (2131297233), invisible (2131296661) and gone (2131296488) are ids declared by this
     * class. Their values come from name order alone, so no comparison of them says anything about
     * a view's state.
     */
    public static final int visible = 2131297233;

    public static final int visible_removing_fragment_view_tag = 2131297234;

    public static final int vp_news_detail = 2131297236;

    public static final int web_progress = 2131297246;

    public static final int webview_loading = 2131297247;

    public static final int webview_policy = 2131297248;

    public static final int webview_rl = 2131297249;

    public static final int weixin_layout = 2131297250;

    public static final int weixin_zone_layout = 2131297251;

    public static final int whyad_img_iv = 2131297252;

    public static final int window_image_content = 2131297253;

    public static final int window_image_progress = 2131297254;

    public static final int withinBounds = 2131297256;

    public static final int wrap = 2131297257;

    /**
     * wrap (2131297257) and wrap_content (2131297258) are distinct constants. The shorter name
     * sorts first because it is a prefix of the longer one.
     */
    public static final int wrap_content = 2131297258;

    /**
     * zero_corner_chip holds the highest value, 2131297263. From 2131296257 to here the range
     * spans 1007 values, but only 666 fields use them, leaving 341 unused values that no field in
     * this class refers to.
     */
    public static final int zero_corner_chip = 2131297263;
}
