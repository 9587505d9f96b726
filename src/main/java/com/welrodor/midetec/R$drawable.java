/*
 * Binds 752 names to distinct int constants and does nothing else: there are no methods and no
 * mutable state, and the only constructor is private. Every value has the same upper half, 0x7f08,
 * and the lower 16 bits rise from 0x002b to 0x0389 as the names run in ascending alphabetical
 * order. Each field is a static final int with a literal initializer, so it is a compile-time
 * constant. A class that reads one gets the number copied into its own compiled code, and that
 * read does not initialize this class. The values are not contiguous: 752 constants are spread
 * over the 863 values from 0x7f08002b to 0x7f080389.
 */
package com.welrodor.midetec;

/**
 * Being final, the class cannot be subclassed, and the private constructor at the end stops
 * ordinary code from creating an instance. All use therefore goes through the static fields as
 * R$drawable.name. The $ is an ordinary identifier character in Java, so the name is legal as
 * written.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the table: 0x7f08002b, which is 2131230763 in decimal (0x7f080000
   * = 2131230720, plus 0x2b = 43). Logs and debuggers that print ints in decimal show it in that
   * form. No constant here takes the values 0x7f080000 to 0x7f08002a, so numbering under this
   * upper half does not start at zero.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002b;

  public static final int abc_action_bar_item_background_material = 0x7f08002c;

  public static final int abc_btn_borderless_material = 0x7f08002d;

  public static final int abc_btn_check_material = 0x7f08002e;

  public static final int abc_btn_check_material_anim = 0x7f08002f;

  /**
   * The _000 and _015 suffixes do not make the ids 15 apart. The two constants are 0x7f080030 and
   * 0x7f080031, adjacent only because their names sort next to each other. The _00001 and _00012
   * switch pair below behaves the same way: 0x7f080038 and 0x7f080039 are one apart, not eleven.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080030;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080031;

  public static final int abc_btn_colored_material = 0x7f080032;

  public static final int abc_btn_default_mtrl_shape = 0x7f080033;

  public static final int abc_btn_radio_material = 0x7f080034;

  public static final int abc_btn_radio_material_anim = 0x7f080035;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080036;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080037;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080038;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080039;

  public static final int abc_cab_background_internal_bg = 0x7f08003a;

  public static final int abc_cab_background_top_material = 0x7f08003b;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003c;

  public static final int abc_control_background_material = 0x7f08003d;

  public static final int abc_dialog_material_background = 0x7f08003e;

  public static final int abc_edit_text_material = 0x7f08003f;

  public static final int abc_ic_ab_back_material = 0x7f080040;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080041;

  public static final int abc_ic_clear_material = 0x7f080042;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080043;

  public static final int abc_ic_go_search_api_material = 0x7f080044;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080045;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080046;

  public static final int abc_ic_menu_overflow_material = 0x7f080047;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080048;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080049;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004a;

  public static final int abc_ic_search_api_material = 0x7f08004b;

  public static final int abc_ic_voice_search_api_material = 0x7f08004c;

  public static final int abc_item_background_holo_dark = 0x7f08004d;

  public static final int abc_item_background_holo_light = 0x7f08004e;

  public static final int abc_list_divider_material = 0x7f08004f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080050;

  public static final int abc_list_focused_holo = 0x7f080051;

  public static final int abc_list_longpressed_holo = 0x7f080052;

  public static final int abc_list_pressed_holo_dark = 0x7f080053;

  public static final int abc_list_pressed_holo_light = 0x7f080054;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080055;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080056;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080057;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080058;

  public static final int abc_list_selector_holo_dark = 0x7f080059;

  public static final int abc_list_selector_holo_light = 0x7f08005a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005c;

  public static final int abc_ratingbar_indicator_material = 0x7f08005d;

  public static final int abc_ratingbar_material = 0x7f08005e;

  public static final int abc_ratingbar_small_material = 0x7f08005f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080060;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080061;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080062;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080063;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080064;

  public static final int abc_seekbar_thumb_material = 0x7f080065;

  public static final int abc_seekbar_tick_mark_material = 0x7f080066;

  public static final int abc_seekbar_track_material = 0x7f080067;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080068;

  public static final int abc_spinner_textfield_background_material = 0x7f080069;

  public static final int abc_star_black_48dp = 0x7f08006a;

  public static final int abc_star_half_black_48dp = 0x7f08006b;

  public static final int abc_switch_thumb_material = 0x7f08006c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006d;

  public static final int abc_tab_indicator_material = 0x7f08006e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006f;

  public static final int abc_text_cursor_material = 0x7f080070;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080071;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080072;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080073;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080076;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080077;

  public static final int abc_textfield_search_material = 0x7f080078;

  /**
   * This closes the abc_ run, which has no holes. It starts at 0x7f08002b and ends at 0x7f080079,
   * a span of 0x4e = 78, and holds 79 constants, so every value in between is used exactly once.
   * Adding or removing any name in this run shifts every later value in the table. Classes
   * compiled together with the table pick up the new numbers, but a class compiled against an
   * earlier copy keeps the old literals, because the values are inlined.
   */
  public static final int abc_vector_test = 0x7f080079;

  /**
   * The numeric suffixes 51, 52 and 61 bear no arithmetic relation to the ids. alarm_51 is
   * 0x7f08007a, alarm_52 is 0x7f08007b and alarm_61 is 0x7f08007c. The suffix jumps from 52 to 61,
   * yet the id moves by only 1, since position comes from alphabetical order alone.
   */
  public static final int alarm_51 = 0x7f08007a;

  public static final int alarm_52 = 0x7f08007b;

  public static final int alarm_61 = 0x7f08007c;

  public static final int alarm_clear = 0x7f08007d;

  public static final int alarm_icon = 0x7f08007e;

  public static final int amu_bubble_mask = 0x7f08007f;

  public static final int amu_bubble_shadow = 0x7f080080;

  public static final int app_selector_login_btn_change = 0x7f080081;

  public static final int app_shape_login_btn_selected = 0x7f080082;

  public static final int app_shape_login_btn_unselected = 0x7f080083;

  public static final int avd_hide_password = 0x7f080084;

  public static final int avd_show_password = 0x7f080085;

  public static final int bnav_setting_btn_bg_selector = 0x7f080086;

  public static final int bnav_setting_during_divider_medium = 0x7f080087;

  public static final int brvah_sample_footer_loading = 0x7f080088;

  public static final int brvah_sample_footer_loading_progress = 0x7f080089;

  public static final int btn_checkbox_checked_mtrl = 0x7f08008a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08008c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008d;

  public static final int btn_radio_off_mtrl = 0x7f08008e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008f;

  public static final int btn_radio_on_mtrl = 0x7f080090;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080091;

  /**
   * A jump follows this entry. This constant is 0x7f080092 and the next,
   * by_dialog_loading_progress_bg, is 0x7f080097, so no field here takes the four values
   * 0x7f080093 to 0x7f080096. A loop that steps one id at a time from here would hit numbers that
   * no name in this table stands for.
   */
  public static final int by_app_select_btn_orange = 0x7f080092;

  public static final int by_dialog_loading_progress_bg = 0x7f080097;

  public static final int by_pub_progress = 0x7f080098;

  public static final int by_selector_cancel_style = 0x7f080099;

  public static final int by_selector_click_cancel = 0x7f08009a;

  public static final int by_selector_click_know = 0x7f08009b;

  public static final int by_selector_click_sure = 0x7f08009c;

  public static final int by_selector_sure_style = 0x7f08009d;

  public static final int by_shape_color_cursor = 0x7f08009e;

  public static final int by_shape_frame_gry_4 = 0x7f08009f;

  public static final int by_shape_frame_white = 0x7f0800a0;

  public static final int by_shape_frame_white_15 = 0x7f0800a1;

  public static final int by_shape_gry_line = 0x7f0800a2;

  public static final int by_shape_top_lr_corner = 0x7f0800a3;

  public static final int card_bg = 0x7f0800a4;

  public static final int com_facebook_close = 0x7f0800a5;

  public static final int common_full_open_on_phone = 0x7f0800a6;

  /**
   * The common_google_signin_btn_ block holds 18 consecutive constants from 0x7f0800a7 to
   * 0x7f0800b8 (0xb8 − 0xa7 = 17, plus one). icon_dark (0x7f0800a7) and icon_light (0x7f0800ac)
   * are 5 apart, and so are text_dark (0x7f0800b0) and text_light (0x7f0800b5). That 5 is just the
   * count of names sorting between each pair (three dark variants plus disabled), not a fixed
   * dark-to-light offset.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800a7;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800a8;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800a9;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800aa;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800ab;

  public static final int common_google_signin_btn_icon_light = 0x7f0800ac;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800ad;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800ae;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800af;

  public static final int common_google_signin_btn_text_dark = 0x7f0800b0;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800b1;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800b2;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800b3;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800b4;

  public static final int common_google_signin_btn_text_light = 0x7f0800b5;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800b6;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800b7;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800b8;

  public static final int common_selector_3 = 0x7f0800b9;

  public static final int company_bg = 0x7f0800ba;

  public static final int company_bg_1 = 0x7f0800bb;

  public static final int company_bg_20 = 0x7f0800bc;

  public static final int company_bg_btn = 0x7f0800bd;

  public static final int company_bg_top = 0x7f0800be;

  public static final int date_select_day = 0x7f0800bf;

  /**
   * date_select_day is 0x7f0800bf and this is 0x7f0800c1, so 0x7f0800c0 belongs to no constant
   * here. door_close_alarm below has the same kind of single hole at 0x7f0800c7.
   */
  public static final int default_ptr_flip = 0x7f0800c1;

  public static final int design_fab_background = 0x7f0800c2;

  public static final int design_ic_visibility = 0x7f0800c3;

  public static final int design_ic_visibility_off = 0x7f0800c4;

  public static final int design_password_eye = 0x7f0800c5;

  public static final int design_snackbar_background = 0x7f0800c6;

  public static final int door_close_alarm = 0x7f0800c8;

  public static final int door_open_alarm = 0x7f0800c9;

  /**
   * This starts the exo_ block, which has no holes through exo_styled_controls_vr. It spans
   * 0x7f0800ca to 0x7f080118, a difference of 0x4e = 78, and holds 79 constants. Its families
   * reuse suffixes such as play, pause and rewind, but each full name has its own unrelated id.
   * For example, exo_icon_play is 0x7f0800e2 and exo_styled_controls_play is 0x7f08010c.
   */
  public static final int exo_edit_mode_logo = 0x7f0800ca;

  public static final int exo_ic_audiotrack = 0x7f0800cb;

  public static final int exo_ic_check = 0x7f0800cc;

  public static final int exo_ic_chevron_left = 0x7f0800cd;

  public static final int exo_ic_chevron_right = 0x7f0800ce;

  public static final int exo_ic_default_album_image = 0x7f0800cf;

  public static final int exo_ic_forward = 0x7f0800d0;

  public static final int exo_ic_fullscreen_enter = 0x7f0800d1;

  public static final int exo_ic_fullscreen_exit = 0x7f0800d2;

  public static final int exo_ic_pause_circle_filled = 0x7f0800d3;

  public static final int exo_ic_play_circle_filled = 0x7f0800d4;

  public static final int exo_ic_rewind = 0x7f0800d5;

  public static final int exo_ic_settings = 0x7f0800d6;

  public static final int exo_ic_skip_next = 0x7f0800d7;

  public static final int exo_ic_skip_previous = 0x7f0800d8;

  public static final int exo_ic_speed = 0x7f0800d9;

  public static final int exo_ic_subtitle_off = 0x7f0800da;

  public static final int exo_ic_subtitle_on = 0x7f0800db;

  public static final int exo_icon_circular_play = 0x7f0800dc;

  public static final int exo_icon_fastforward = 0x7f0800dd;

  public static final int exo_icon_fullscreen_enter = 0x7f0800de;

  public static final int exo_icon_fullscreen_exit = 0x7f0800df;

  public static final int exo_icon_next = 0x7f0800e0;

  public static final int exo_icon_pause = 0x7f0800e1;

  public static final int exo_icon_play = 0x7f0800e2;

  public static final int exo_icon_previous = 0x7f0800e3;

  public static final int exo_icon_repeat_all = 0x7f0800e4;

  public static final int exo_icon_repeat_off = 0x7f0800e5;

  public static final int exo_icon_repeat_one = 0x7f0800e6;

  public static final int exo_icon_rewind = 0x7f0800e7;

  public static final int exo_icon_shuffle_off = 0x7f0800e8;

  public static final int exo_icon_shuffle_on = 0x7f0800e9;

  public static final int exo_icon_stop = 0x7f0800ea;

  public static final int exo_icon_vr = 0x7f0800eb;

  /**
   * The exo_ families do not share one suffix list. exo_icon_ has 16 entries, this family has 14,
   * exo_notification_ has 8 and exo_styled_controls_ has 22. Because exo_icon_ also has
   * circular_play and stop, play is 7th there (0x7f0800dc + 6 = 0x7f0800e2) but 6th here
   * (0x7f0800ec + 5 = 0x7f0800f1). Position in one family therefore does not carry over to
   * another.
   */
  public static final int exo_legacy_controls_fastforward = 0x7f0800ec;

  public static final int exo_legacy_controls_fullscreen_enter = 0x7f0800ed;

  public static final int exo_legacy_controls_fullscreen_exit = 0x7f0800ee;

  public static final int exo_legacy_controls_next = 0x7f0800ef;

  public static final int exo_legacy_controls_pause = 0x7f0800f0;

  public static final int exo_legacy_controls_play = 0x7f0800f1;

  public static final int exo_legacy_controls_previous = 0x7f0800f2;

  public static final int exo_legacy_controls_repeat_all = 0x7f0800f3;

  public static final int exo_legacy_controls_repeat_off = 0x7f0800f4;

  public static final int exo_legacy_controls_repeat_one = 0x7f0800f5;

  public static final int exo_legacy_controls_rewind = 0x7f0800f6;

  public static final int exo_legacy_controls_shuffle_off = 0x7f0800f7;

  public static final int exo_legacy_controls_shuffle_on = 0x7f0800f8;

  public static final int exo_legacy_controls_vr = 0x7f0800f9;

  public static final int exo_notification_fastforward = 0x7f0800fa;

  public static final int exo_notification_next = 0x7f0800fb;

  public static final int exo_notification_pause = 0x7f0800fc;

  public static final int exo_notification_play = 0x7f0800fd;

  public static final int exo_notification_previous = 0x7f0800fe;

  public static final int exo_notification_rewind = 0x7f0800ff;

  public static final int exo_notification_small_icon = 0x7f080100;

  public static final int exo_notification_stop = 0x7f080101;

  public static final int exo_rounded_rectangle = 0x7f080102;

  /**
   * These 22 consecutive constants run from 0x7f080103 to 0x7f080118. Suffixes such as
   * overflow_hide, overflow_show, settings, speed and subtitle_on/off appear only in this family
   * and exo_ic_. The last entry here is also the last exo_ value; googleg_disabled_color_18
   * follows directly at 0x7f080119.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f080103;

  public static final int exo_styled_controls_check = 0x7f080104;

  public static final int exo_styled_controls_fastforward = 0x7f080105;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f080106;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f080107;

  public static final int exo_styled_controls_next = 0x7f080108;

  public static final int exo_styled_controls_overflow_hide = 0x7f080109;

  public static final int exo_styled_controls_overflow_show = 0x7f08010a;

  public static final int exo_styled_controls_pause = 0x7f08010b;

  public static final int exo_styled_controls_play = 0x7f08010c;

  public static final int exo_styled_controls_previous = 0x7f08010d;

  public static final int exo_styled_controls_repeat_all = 0x7f08010e;

  public static final int exo_styled_controls_repeat_off = 0x7f08010f;

  public static final int exo_styled_controls_repeat_one = 0x7f080110;

  public static final int exo_styled_controls_rewind = 0x7f080111;

  public static final int exo_styled_controls_settings = 0x7f080112;

  public static final int exo_styled_controls_shuffle_off = 0x7f080113;

  public static final int exo_styled_controls_shuffle_on = 0x7f080114;

  public static final int exo_styled_controls_speed = 0x7f080115;

  public static final int exo_styled_controls_subtitle_off = 0x7f080116;

  public static final int exo_styled_controls_subtitle_on = 0x7f080117;

  public static final int exo_styled_controls_vr = 0x7f080118;

  public static final int googleg_disabled_color_18 = 0x7f080119;

  public static final int googleg_standard_color_18 = 0x7f08011a;

  /**
   * ic_abnormal_aggregation is 0x7f08011b and ic_about_ssh is 0x7f08011d, so no constant here
   * takes 0x7f08011c.
   */
  public static final int ic_abnormal_aggregation = 0x7f08011b;

  public static final int ic_about_ssh = 0x7f08011d;

  public static final int ic_about_zerotrk = 0x7f08011e;

  /**
   * The names beginning ic_alarm form one unbroken run of 45 constants, from 0x7f08011f here to
   * ic_alarm_vibrate at 0x7f08014b (0x2c = 44 apart). Their order is purely alphabetical, so an
   * offset into this run has no meaning outside that sorting. Choosing an icon for a particular
   * alarm has to go by name.
   */
  public static final int ic_alarm = 0x7f08011f;

  public static final int ic_alarm_acc_off = 0x7f080120;

  public static final int ic_alarm_acc_on = 0x7f080121;

  public static final int ic_alarm_adc = 0x7f080122;

  public static final int ic_alarm_camera_cover = 0x7f080123;

  public static final int ic_alarm_collision_front = 0x7f080124;

  public static final int ic_alarm_confused_driving = 0x7f080125;

  public static final int ic_alarm_curb_mismatch = 0x7f080126;

  public static final int ic_alarm_device_ant_theft = 0x7f080127;

  public static final int ic_alarm_displace = 0x7f080128;

  public static final int ic_alarm_distance_near = 0x7f080129;

  public static final int ic_alarm_erya = 0x7f08012a;

  public static final int ic_alarm_fatigue_driving = 0x7f08012b;

  public static final int ic_alarm_fence = 0x7f08012c;

  public static final int ic_alarm_gps_error = 0x7f08012d;

  public static final int ic_alarm_high_temperature = 0x7f08012e;

  public static final int ic_alarm_hit = 0x7f08012f;

  public static final int ic_alarm_left = 0x7f080130;

  public static final int ic_alarm_light_sensation = 0x7f080131;

  public static final int ic_alarm_low_power = 0x7f080132;

  public static final int ic_alarm_low_tempeture = 0x7f080133;

  public static final int ic_alarm_move = 0x7f080134;

  /**
   * This selected/unselected pair is adjacent (0x7f080135, 0x7f080136) because "selected" sorts
   * right before "unselected" with nothing between. The same holds for ic_home_
   * (0x7f08016b/0x7f08016c), ic_mine_ (0x7f08017b/0x7f08017c) and ic_vehicle_list_
   * (0x7f0801a2/0x7f0801a3). It does not hold for every such pair further down.
   */
  public static final int ic_alarm_msg_selected = 0x7f080135;

  public static final int ic_alarm_msg_unselected = 0x7f080136;

  public static final int ic_alarm_no_driver = 0x7f080137;

  public static final int ic_alarm_offline_timeout = 0x7f080138;

  public static final int ic_alarm_outage = 0x7f080139;

  public static final int ic_alarm_park_timeout = 0x7f08013a;

  public static final int ic_alarm_path_offset = 0x7f08013b;

  public static final int ic_alarm_pedestrian_collision = 0x7f08013c;

  public static final int ic_alarm_region = 0x7f08013d;

  public static final int ic_alarm_remove = 0x7f08013e;

  public static final int ic_alarm_resident = 0x7f08013f;

  public static final int ic_alarm_right = 0x7f080140;

  public static final int ic_alarm_ring_phone = 0x7f080141;

  public static final int ic_alarm_road_down = 0x7f080142;

  public static final int ic_alarm_road_up = 0x7f080143;

  public static final int ic_alarm_slow_down = 0x7f080144;

  public static final int ic_alarm_smoking_driving = 0x7f080145;

  public static final int ic_alarm_sos = 0x7f080146;

  public static final int ic_alarm_speed = 0x7f080147;

  public static final int ic_alarm_speed_up = 0x7f080148;

  public static final int ic_alarm_turn_around = 0x7f080149;

  public static final int ic_alarm_turnover = 0x7f08014a;

  public static final int ic_alarm_vibrate = 0x7f08014b;

  public static final int ic_arrow_back_black_24 = 0x7f08014c;

  public static final int ic_back = 0x7f08014d;

  public static final int ic_call_answer = 0x7f08014e;

  public static final int ic_call_answer_low = 0x7f08014f;

  public static final int ic_call_answer_video = 0x7f080150;

  public static final int ic_call_answer_video_low = 0x7f080151;

  public static final int ic_call_decline = 0x7f080152;

  public static final int ic_call_decline_low = 0x7f080153;

  public static final int ic_checkbox = 0x7f080154;

  public static final int ic_clear_black_24 = 0x7f080155;

  public static final int ic_clock_black_24dp = 0x7f080156;

  public static final int ic_date_down = 0x7f080157;

  public static final int ic_device_selected = 0x7f080158;

  public static final int ic_down = 0x7f080159;

  public static final int ic_edit_delete = 0x7f08015a;

  public static final int ic_enclosure_alarm = 0x7f08015b;

  public static final int ic_equipment_separation = 0x7f08015c;

  public static final int ic_facebook = 0x7f08015d;

  public static final int ic_fence_left = 0x7f08015e;

  public static final int ic_fence_reset = 0x7f08015f;

  public static final int ic_fence_right = 0x7f080160;

  /**
   * The nine ic_home_alarm_ constants are consecutive, from 0x7f080161 for _1 through 0x7f080169
   * for _9. Here _n equals 0x7f080160 + n, so _5 is 0x7f080165. The pattern comes only from
   * sorting: a name ending in _10 would sort between _1 and _2 and break it.
   */
  public static final int ic_home_alarm_1 = 0x7f080161;

  public static final int ic_home_alarm_2 = 0x7f080162;

  public static final int ic_home_alarm_3 = 0x7f080163;

  public static final int ic_home_alarm_4 = 0x7f080164;

  public static final int ic_home_alarm_5 = 0x7f080165;

  public static final int ic_home_alarm_6 = 0x7f080166;

  public static final int ic_home_alarm_7 = 0x7f080167;

  public static final int ic_home_alarm_8 = 0x7f080168;

  public static final int ic_home_alarm_9 = 0x7f080169;

  public static final int ic_home_bg = 0x7f08016a;

  public static final int ic_home_selected = 0x7f08016b;

  public static final int ic_home_unselected = 0x7f08016c;

  public static final int ic_keyboard_black_24dp = 0x7f08016d;

  /**
   * ic_keyboard_black_24dp is 0x7f08016d and this is 0x7f080170, so no constant here takes the two
   * values 0x7f08016e and 0x7f08016f.
   */
  public static final int ic_location_car = 0x7f080170;

  public static final int ic_location_phone = 0x7f080171;

  public static final int ic_location_point = 0x7f080172;

  public static final int ic_m3_chip_check = 0x7f080173;

  public static final int ic_m3_chip_checked_circle = 0x7f080174;

  public static final int ic_m3_chip_close = 0x7f080175;

  public static final int ic_mine_bind_device = 0x7f080176;

  public static final int ic_mine_facebook = 0x7f080177;

  public static final int ic_mine_head = 0x7f080178;

  public static final int ic_mine_map_switch = 0x7f080179;

  public static final int ic_mine_modify_pwd = 0x7f08017a;

  public static final int ic_mine_selected = 0x7f08017b;

  public static final int ic_mine_unselected = 0x7f08017c;

  public static final int ic_mine_wx_bind = 0x7f08017d;

  public static final int ic_modify = 0x7f08017e;

  public static final int ic_mtrl_checked_circle = 0x7f08017f;

  public static final int ic_mtrl_chip_checked_black = 0x7f080180;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080181;

  public static final int ic_mtrl_chip_close_circle = 0x7f080182;

  public static final int ic_my_location = 0x7f080183;

  public static final int ic_nav = 0x7f080184;

  public static final int ic_offline_timeout = 0x7f080185;

  public static final int ic_playback = 0x7f080186;

  public static final int ic_qrcode = 0x7f080187;

  public static final int ic_region_alarm = 0x7f080188;

  public static final int ic_replay_stay = 0x7f080189;

  public static final int ic_resident = 0x7f08018a;

  public static final int ic_right = 0x7f08018b;

  /**
   * Each satellite icon has a variant exactly one id above it: close is 0x7f08018c and close_dark
   * is 0x7f08018d, open is 0x7f08018e and open_dart is 0x7f08018f. The +1 follows from
   * alphabetical order, since each suffixed name sorts directly after its base. The differing
   * suffixes _dark and _dart are kept exactly as written.
   */
  public static final int ic_satellite_close = 0x7f08018c;

  public static final int ic_satellite_close_dark = 0x7f08018d;

  public static final int ic_satellite_open = 0x7f08018e;

  public static final int ic_satellite_open_dart = 0x7f08018f;

  public static final int ic_search_black_24 = 0x7f080190;

  public static final int ic_select = 0x7f080191;

  public static final int ic_setting = 0x7f080192;

  public static final int ic_share = 0x7f080193;

  public static final int ic_share_facebook = 0x7f080194;

  public static final int ic_share_qq = 0x7f080195;

  public static final int ic_share_wx = 0x7f080196;

  public static final int ic_speed_alarm = 0x7f080197;

  /**
   * ic_speed_alarm is 0x7f080197 and this is 0x7f080199, so no constant takes 0x7f080198.
   */
  public static final int ic_stay_at_risk_point = 0x7f080199;

  public static final int ic_streetscape_close = 0x7f08019a;

  public static final int ic_streetscape_open = 0x7f08019b;

  public static final int ic_switch = 0x7f08019c;

  public static final int ic_time = 0x7f08019d;

  public static final int ic_track = 0x7f08019e;

  public static final int ic_traffic_close = 0x7f08019f;

  public static final int ic_traffic_open = 0x7f0801a0;

  public static final int ic_travel = 0x7f0801a1;

  public static final int ic_vehicle_list_selected = 0x7f0801a2;

  public static final int ic_vehicle_list_unselected = 0x7f0801a3;

  public static final int ic_weixin = 0x7f0801a4;

  public static final int icon_bubble_checked = 0x7f0801a5;

  public static final int icon_bubble_close = 0x7f0801a6;

  public static final int icon_bubble_normal = 0x7f0801a7;

  public static final int icon_bubble_open = 0x7f0801a8;

  /**
   * icon_check_0 and icon_check_1 are 0x7f0801a9 and 0x7f0801aa, so in this table a 0/1 suffix
   * maps to the _0 id plus that digit. svg_iter_icon_expand_info_0 and _1 (0x7f08035c, 0x7f08035d)
   * have the same shape.
   */
  public static final int icon_check_0 = 0x7f0801a9;

  public static final int icon_check_1 = 0x7f0801aa;

  public static final int icon_clear = 0x7f0801ab;

  public static final int icon_closed = 0x7f0801ac;

  /**
   * The 13 icon_dormancy_ entries run from 0x7f0801ad to 0x7f0801b9 with the suffixes boat, bus,
   * car, child, emcar, excavator, fork, goods, normal, oldman, pet, tricycle and trunk, in that
   * order. icon_moving_, icon_offline_ and icon_static_ repeat exactly those 13 suffixes in the
   * same order. Within one family a suffix sits at id minus the family's first id:
   * icon_dormancy_car is 0x7f0801af, first + 2.
   */
  public static final int icon_dormancy_boat = 0x7f0801ad;

  public static final int icon_dormancy_bus = 0x7f0801ae;

  public static final int icon_dormancy_car = 0x7f0801af;

  public static final int icon_dormancy_child = 0x7f0801b0;

  public static final int icon_dormancy_emcar = 0x7f0801b1;

  public static final int icon_dormancy_excavator = 0x7f0801b2;

  public static final int icon_dormancy_fork = 0x7f0801b3;

  public static final int icon_dormancy_goods = 0x7f0801b4;

  public static final int icon_dormancy_normal = 0x7f0801b5;

  public static final int icon_dormancy_oldman = 0x7f0801b6;

  public static final int icon_dormancy_pet = 0x7f0801b7;

  public static final int icon_dormancy_tricycle = 0x7f0801b8;

  public static final int icon_dormancy_trunk = 0x7f0801b9;

  public static final int icon_end = 0x7f0801ba;

  public static final int icon_fenbu_normal = 0x7f0801bb;

  public static final int icon_filter = 0x7f0801bc;

  public static final int icon_list_map_checked = 0x7f0801bd;

  public static final int icon_list_map_item = 0x7f0801be;

  public static final int icon_locate_car = 0x7f0801bf;

  public static final int icon_more = 0x7f0801c0;

  /**
   * This family starts at 0x7f0801c1, which is 0x14 = 20 above the icon_dormancy_ start, not 13.
   * Seven other names, icon_end through icon_more (0x7f0801ba to 0x7f0801c0), sort between the two
   * families. Adding 20 happens to map icon_dormancy_car (0x7f0801af) to icon_moving_car
   * (0x7f0801c3), but that distance is different for every pair of families.
   */
  public static final int icon_moving_boat = 0x7f0801c1;

  public static final int icon_moving_bus = 0x7f0801c2;

  public static final int icon_moving_car = 0x7f0801c3;

  public static final int icon_moving_child = 0x7f0801c4;

  public static final int icon_moving_emcar = 0x7f0801c5;

  public static final int icon_moving_excavator = 0x7f0801c6;

  public static final int icon_moving_fork = 0x7f0801c7;

  public static final int icon_moving_goods = 0x7f0801c8;

  public static final int icon_moving_normal = 0x7f0801c9;

  public static final int icon_moving_oldman = 0x7f0801ca;

  public static final int icon_moving_pet = 0x7f0801cb;

  public static final int icon_moving_tricycle = 0x7f0801cc;

  public static final int icon_moving_trunk = 0x7f0801cd;

  /**
   * icon_offline_ starts at 0x7f0801ce, directly after icon_moving_trunk (0x7f0801cd), so the step
   * from the moving family is exactly 13. icon_static_ starts 0x11 = 17 higher, at 0x7f0801df,
   * because icon_open, icon_refresh, icon_search and icon_start sort in between.
   */
  public static final int icon_offline_boat = 0x7f0801ce;

  public static final int icon_offline_bus = 0x7f0801cf;

  public static final int icon_offline_car = 0x7f0801d0;

  public static final int icon_offline_child = 0x7f0801d1;

  public static final int icon_offline_emcar = 0x7f0801d2;

  public static final int icon_offline_excavator = 0x7f0801d3;

  public static final int icon_offline_fork = 0x7f0801d4;

  public static final int icon_offline_goods = 0x7f0801d5;

  public static final int icon_offline_normal = 0x7f0801d6;

  public static final int icon_offline_oldman = 0x7f0801d7;

  public static final int icon_offline_pet = 0x7f0801d8;

  public static final int icon_offline_tricycle = 0x7f0801d9;

  public static final int icon_offline_trunk = 0x7f0801da;

  public static final int icon_open = 0x7f0801db;

  public static final int icon_refresh = 0x7f0801dc;

  public static final int icon_search = 0x7f0801dd;

  public static final int icon_start = 0x7f0801de;

  /**
   * In this family too the suffix position holds: icon_static_car is 0x7f0801e1 = 0x7f0801df + 2,
   * and icon_static_trunk is first + 12 = 0x7f0801eb. This matches car at position 2 and trunk at
   * position 12 in the other three families.
   */
  public static final int icon_static_boat = 0x7f0801df;

  public static final int icon_static_bus = 0x7f0801e0;

  public static final int icon_static_car = 0x7f0801e1;

  public static final int icon_static_child = 0x7f0801e2;

  public static final int icon_static_emcar = 0x7f0801e3;

  public static final int icon_static_excavator = 0x7f0801e4;

  public static final int icon_static_fork = 0x7f0801e5;

  public static final int icon_static_goods = 0x7f0801e6;

  public static final int icon_static_normal = 0x7f0801e7;

  public static final int icon_static_oldman = 0x7f0801e8;

  public static final int icon_static_pet = 0x7f0801e9;

  public static final int icon_static_tricycle = 0x7f0801ea;

  public static final int icon_static_trunk = 0x7f0801eb;

  public static final int icon_store = 0x7f0801ec;

  /**
   * These four consecutive constants (0x7f0801ed to 0x7f0801f0) follow the same state order as the
   * 13-entry families: dormancy, move, offline, static. The state word here is move, though, where
   * those families use moving, so one state word does not form both sets of names.
   */
  public static final int icon_vehicle_dormancy = 0x7f0801ed;

  public static final int icon_vehicle_move = 0x7f0801ee;

  public static final int icon_vehicle_offline = 0x7f0801ef;

  public static final int icon_vehicle_static = 0x7f0801f0;

  /**
   * icon_vehicle_static is 0x7f0801f0 and this is 0x7f0801f2, so no constant takes 0x7f0801f1.
   */
  public static final int icon_ww_filter = 0x7f0801f2;

  public static final int icon_ww_filter_blue = 0x7f0801f3;

  public static final int icon_ww_sub_tree = 0x7f0801f4;

  public static final int icon_ww_sub_tree_0 = 0x7f0801f5;

  public static final int icon_ww_tree_expand = 0x7f0801f6;

  public static final int icon_ww_tree_unexpand = 0x7f0801f7;

  public static final int icon_ww_tree_user = 0x7f0801f8;

  public static final int icon_ww_tree_user_check = 0x7f0801f9;

  public static final int img_no_fence = 0x7f0801fa;

  public static final int img_no_msg = 0x7f0801fb;

  public static final int img_no_net = 0x7f0801fc;

  public static final int img_no_vehicle = 0x7f0801fd;

  /**
   * No constant takes the two values 0x7f0801fe and 0x7f0801ff, which lie between img_no_vehicle
   * (0x7f0801fd) and this entry.
   */
  public static final int instruct_shape_fillet_white = 0x7f080200;

  public static final int instruct_shape_instruction_icon = 0x7f080201;

  public static final int ipc_adjust_seek_bar = 0x7f080202;

  public static final int ipc_adjust_seek_btn = 0x7f080203;

  public static final int ipc_arrow_expand = 0x7f080204;

  public static final int ipc_bottom_shadow = 0x7f080205;

  public static final int ipc_selector_split_screen_checked_0 = 0x7f080206;

  public static final int ipc_shape_corner_bottom_20 = 0x7f080207;

  public static final int ipc_top_shadow = 0x7f080208;

  /**
   * No constant takes the ten values 0x7f080209 through 0x7f080212, which lie between
   * ipc_top_shadow and this entry. iter_sacn then comes ten values later, at 0x7f08021d, leaving
   * nine more unused values in between.
   */
  public static final int iter_icon_device_name_edit = 0x7f080213;

  public static final int iter_sacn = 0x7f08021d;

  /**
   * This is the widest hole in the table: 25 values (0x236 − 0x21e + 1) from 0x7f08021e through
   * 0x7f080236 lie between iter_sacn and this entry. Across the whole table, sizing an array as
   * last id minus first id plus one would give 863 slots for 752 names.
   */
  public static final int lfrecyclerview_error = 0x7f080237;

  public static final int lfrecyclerview_success = 0x7f080238;

  public static final int lib_pub_progress = 0x7f080239;

  public static final int lib_pub_progress_bg = 0x7f08023a;

  public static final int lib_pub_toast = 0x7f08023b;

  public static final int list_replay_seekbar_bg = 0x7f08023c;

  public static final int loading = 0x7f08023d;

  public static final int loading_anim_vehicle = 0x7f08023e;

  public static final int m3_appbar_background = 0x7f08023f;

  public static final int m3_avd_hide_password = 0x7f080240;

  public static final int m3_avd_show_password = 0x7f080241;

  public static final int m3_password_eye = 0x7f080242;

  public static final int m3_popupmenu_background_overlay = 0x7f080243;

  public static final int m3_radiobutton_ripple = 0x7f080244;

  public static final int m3_selection_control_ripple = 0x7f080245;

  public static final int m3_tabs_background = 0x7f080246;

  public static final int m3_tabs_line_indicator = 0x7f080247;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080248;

  public static final int m3_tabs_transparent_background = 0x7f080249;

  public static final int material_cursor_drawable = 0x7f08024a;

  public static final int material_ic_calendar_black_24dp = 0x7f08024b;

  public static final int material_ic_clear_black_24dp = 0x7f08024c;

  public static final int material_ic_edit_black_24dp = 0x7f08024d;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08024e;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08024f;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080250;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080251;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080252;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080253;

  /**
   * The mtrl_ block holds 37 consecutive constants from 0x7f080254 to mtrl_tabs_default_indicator
   * at 0x7f080278 (0x24 = 36 apart). The mtrl_switch_thumb_ names list checked, pressed and
   * unchecked in different orders. Each order is a separate name with its own id, so
   * pressed_checked (0x7f080271) and checked_pressed (0x7f08026e) are distinct.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080254;

  public static final int mtrl_checkbox_button = 0x7f080255;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080256;

  public static final int mtrl_checkbox_button_icon = 0x7f080257;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080258;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080259;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08025a;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08025b;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08025c;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08025d;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08025e;

  public static final int mtrl_dialog_background = 0x7f08025f;

  public static final int mtrl_dropdown_arrow = 0x7f080260;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080261;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080262;

  public static final int mtrl_ic_cancel = 0x7f080263;

  public static final int mtrl_ic_check_mark = 0x7f080264;

  public static final int mtrl_ic_checkbox_checked = 0x7f080265;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080266;

  public static final int mtrl_ic_error = 0x7f080267;

  public static final int mtrl_ic_indeterminate = 0x7f080268;

  public static final int mtrl_navigation_bar_item_background = 0x7f080269;

  public static final int mtrl_popupmenu_background = 0x7f08026a;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08026b;

  public static final int mtrl_switch_thumb = 0x7f08026c;

  public static final int mtrl_switch_thumb_checked = 0x7f08026d;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08026e;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08026f;

  public static final int mtrl_switch_thumb_pressed = 0x7f080270;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080271;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080272;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080273;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080274;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080275;

  public static final int mtrl_switch_track = 0x7f080276;

  public static final int mtrl_switch_track_decoration = 0x7f080277;

  public static final int mtrl_tabs_default_indicator = 0x7f080278;

  public static final int nav_checkout_icon = 0x7f080279;

  public static final int nav_settings_divider_line = 0x7f08027a;

  public static final int nav_settings_middle_selector = 0x7f08027b;

  public static final int nav_settings_multiline_middle_normal = 0x7f08027c;

  public static final int nav_settings_multiline_middle_pressed = 0x7f08027d;

  public static final int navi_guide_turn = 0x7f08027e;

  public static final int navigation_empty_icon = 0x7f08027f;

  public static final int notification_action_background = 0x7f080280;

  public static final int notification_bg = 0x7f080281;

  public static final int notification_bg_low = 0x7f080282;

  public static final int notification_bg_low_normal = 0x7f080283;

  public static final int notification_bg_low_pressed = 0x7f080284;

  public static final int notification_bg_normal = 0x7f080285;

  public static final int notification_bg_normal_pressed = 0x7f080286;

  public static final int notification_icon_background = 0x7f080287;

  public static final int notification_oversize_large_icon_bg = 0x7f080288;

  public static final int notification_template_icon_bg = 0x7f080289;

  public static final int notification_template_icon_low_bg = 0x7f08028a;

  public static final int notification_tile_bg = 0x7f08028b;

  public static final int notify_panel_notification_icon_bg = 0x7f08028c;

  /**
   * The replay_ block begins six values after notify_panel_notification_icon_bg (0x7f08028c), so
   * no constant takes 0x7f08028d through 0x7f080291. The block then holds 22 consecutive
   * constants, ending with replay_shape_speed_stoke at 0x7f0802a7.
   */
  public static final int replay_aaaaaa_1 = 0x7f080292;

  public static final int replay_adjust_seek_bar = 0x7f080293;

  public static final int replay_adjust_seek_btn = 0x7f080294;

  public static final int replay_arrow_expand = 0x7f080295;

  public static final int replay_bottom_dialog_bg = 0x7f080296;

  public static final int replay_checked_day = 0x7f080297;

  public static final int replay_checked_week = 0x7f080298;

  public static final int replay_drag_bloack = 0x7f080299;

  public static final int replay_last_month = 0x7f08029a;

  public static final int replay_next_month = 0x7f08029b;

  public static final int replay_play = 0x7f08029c;

  public static final int replay_recycler_divider = 0x7f08029d;

  public static final int replay_select_corner_8_bg = 0x7f08029e;

  public static final int replay_select_quick_item_check = 0x7f08029f;

  public static final int replay_selector_single_select_gray_blue = 0x7f0802a0;

  public static final int replay_shape_circle_blue_1 = 0x7f0802a1;

  public static final int replay_shape_corner_20_top_right = 0x7f0802a2;

  public static final int replay_shape_corner_20_top_right_blue = 0x7f0802a3;

  public static final int replay_shape_corner_blue_fill_1 = 0x7f0802a4;

  public static final int replay_shape_gray_corner_6 = 0x7f0802a5;

  public static final int replay_shape_quick_bg = 0x7f0802a6;

  public static final int replay_shape_speed_stoke = 0x7f0802a7;

  public static final int save_plus = 0x7f0802a8;

  public static final int scan_shape = 0x7f0802a9;

  /**
   * This entry sits at 0x7f0802b1, eight above scan_shape (0x7f0802a9). No constant here takes the
   * seven values 0x7f0802aa through 0x7f0802b0.
   */
  public static final int selector_alarm_filter_item_change = 0x7f0802b1;

  public static final int selector_blue_btn = 0x7f0802b2;

  /**
   * No constant takes the nine values 0x7f0802b3 through 0x7f0802bb, which lie between
   * selector_blue_btn and this entry. selector_gps_type then skips one more value, 0x7f0802bd.
   */
  public static final int selector_color_login_title_tab = 0x7f0802bc;

  public static final int selector_gps_type = 0x7f0802be;

  public static final int selector_ipc_full_screen_btn = 0x7f0802bf;

  public static final int selector_ipc_full_screen_talk = 0x7f0802c0;

  public static final int selector_ipc_playing = 0x7f0802c1;

  public static final int selector_ipc_record = 0x7f0802c2;

  public static final int selector_ipc_record_white = 0x7f0802c3;

  public static final int selector_ipc_screen_shot = 0x7f0802c4;

  public static final int selector_ipc_split_screen = 0x7f0802c5;

  public static final int selector_ipc_talk = 0x7f0802c6;

  public static final int selector_ipc_voice = 0x7f0802c7;

  public static final int selector_item_click_bg_color = 0x7f0802c8;

  public static final int selector_item_no_click_bg_color = 0x7f0802c9;

  /**
   * Each _night constant is exactly one above its base here. location_type is
   * 0x7f0802ca/0x7f0802cb, map_if_bubble_show 0x7f0802cd/0x7f0802ce, map_traffic_change
   * 0x7f0802cf/0x7f0802d0 and map_type_change 0x7f0802d1/0x7f0802d2. The +1 holds only because no
   * other name sorts between a base and its _night form.
   */
  public static final int selector_location_type = 0x7f0802ca;

  public static final int selector_location_type_night = 0x7f0802cb;

  public static final int selector_map_distribute_item_bg = 0x7f0802cc;

  public static final int selector_map_if_bubble_show = 0x7f0802cd;

  public static final int selector_map_if_bubble_show_night = 0x7f0802ce;

  public static final int selector_map_traffic_change = 0x7f0802cf;

  public static final int selector_map_traffic_change_night = 0x7f0802d0;

  public static final int selector_map_type_change = 0x7f0802d1;

  public static final int selector_map_type_change_night = 0x7f0802d2;

  public static final int selector_panorama_change = 0x7f0802d3;

  /**
   * selector_panorama_change is 0x7f0802d3 and this is 0x7f0802d5, so 0x7f0802d4 is unused.
   * selector_select below likewise skips 0x7f0802d9.
   */
  public static final int selector_pwd_statu = 0x7f0802d5;

  public static final int selector_replay_play_btn = 0x7f0802d6;

  public static final int selector_replay_time_set_confirm_cancel_btn_bg = 0x7f0802d7;

  public static final int selector_replay_time_set_tab_bg = 0x7f0802d8;

  public static final int selector_select = 0x7f0802da;

  public static final int selector_shape_alert_left = 0x7f0802db;

  public static final int selector_shape_alert_right = 0x7f0802dc;

  public static final int selector_share_time_bg = 0x7f0802dd;

  /**
   * No constant takes the two values 0x7f0802de and 0x7f0802df, which lie between
   * selector_share_time_bg and this entry.
   */
  public static final int selector_vehicle_btn_bg = 0x7f0802e0;

  public static final int selector_vehicle_btn_bg_v2 = 0x7f0802e1;

  public static final int selector_vehicle_list_item_bg = 0x7f0802e2;

  public static final int selector_vehicle_list_type_tab_bottom = 0x7f0802e3;

  public static final int selector_vehicle_org_note_item = 0x7f0802e4;

  /**
   * set_checkin_icon skips 0x7f0802e5. shape_alarm_filter_item_selected, two entries below, skips
   * 0x7f0802e8.
   */
  public static final int set_checkin_icon = 0x7f0802e6;

  public static final int set_checkout_icon = 0x7f0802e7;

  public static final int shape_alarm_filter_item_selected = 0x7f0802e9;

  public static final int shape_alarm_filter_item_unselected = 0x7f0802ea;

  public static final int shape_alarm_info_white = 0x7f0802eb;

  public static final int shape_alarm_msg_header_input = 0x7f0802ec;

  public static final int shape_alert_input = 0x7f0802ed;

  public static final int shape_alert_left_selected = 0x7f0802ee;

  public static final int shape_alert_left_unselected = 0x7f0802ef;

  public static final int shape_alert_right_selected = 0x7f0802f0;

  public static final int shape_alert_right_unselected = 0x7f0802f1;

  /**
   * No constant takes the four values 0x7f0802f2 through 0x7f0802f5 before this entry.
   * shape_check_fence_round then skips three more, 0x7f0802f7 through 0x7f0802f9.
   */
  public static final int shape_bottom_gray = 0x7f0802f6;

  public static final int shape_check_fence_round = 0x7f0802fa;

  public static final int shape_corner_white = 0x7f0802fc;

  public static final int shape_date_select_white = 0x7f0802fd;

  public static final int shape_device_see_mileage = 0x7f0802ff;

  public static final int shape_device_status_bg = 0x7f080300;

  public static final int shape_dialog_alarm_btn_bg = 0x7f080301;

  public static final int shape_dialog_alarm_info_bg = 0x7f080302;

  public static final int shape_dialog_alarm_type_bg = 0x7f080303;

  public static final int shape_electric_bottom = 0x7f080305;

  public static final int shape_fillet_gradient = 0x7f080306;

  public static final int shape_fillet_white = 0x7f080307;

  /**
   * No constant takes the three values 0x7f080308 through 0x7f08030a, which lie between
   * shape_fillet_white and this entry.
   */
  public static final int shape_home_alarm_item_bg = 0x7f08030b;

  public static final int shape_home_dev_count = 0x7f08030c;

  public static final int shape_home_dev_count_shadow = 0x7f08030d;

  public static final int shape_home_header_gradient = 0x7f08030e;

  public static final int shape_instruction_icon = 0x7f08030f;

  public static final int shape_ipc_playing_bg = 0x7f080310;

  public static final int shape_ipc_record_time = 0x7f080311;

  public static final int shape_ipc_red_circle = 0x7f080312;

  public static final int shape_ipc_resolution = 0x7f080313;

  public static final int shape_list_map_detail_txt_bg = 0x7f080314;

  public static final int shape_login_btn_selected = 0x7f080315;

  public static final int shape_login_cursor = 0x7f080316;

  public static final int shape_login_title_bottom_line = 0x7f080317;

  public static final int shape_map_bubble_checked = 0x7f080318;

  public static final int shape_map_bubble_normal = 0x7f080319;

  public static final int shape_mine_head_bg = 0x7f08031b;

  /**
   * No constant takes the four values 0x7f08031c through 0x7f08031f before this entry.
   * shape_mine_head_bg above likewise skips 0x7f08031a.
   */
  public static final int shape_replay_info_bottom = 0x7f080320;

  public static final int shape_replay_seekbar_bg = 0x7f080321;

  public static final int shape_replay_seekbar_progress = 0x7f080322;

  public static final int shape_replay_slider = 0x7f080323;

  public static final int shape_replay_speed_bg = 0x7f080324;

  public static final int shape_replay_stay_bg = 0x7f080325;

  public static final int shape_replay_time_set_bottom = 0x7f080326;

  public static final int shape_replay_time_set_btn_confirm_pressed = 0x7f080327;

  public static final int shape_replay_time_set_tab_checked = 0x7f080328;

  public static final int shape_replay_time_set_tab_unchecked = 0x7f080329;

  public static final int shape_round_blue = 0x7f08032a;

  public static final int shape_segment_bg = 0x7f08032b;

  public static final int shape_segment_item_bg = 0x7f08032c;

  public static final int shape_share_time_bg = 0x7f08032d;

  public static final int shape_share_time_selected_bg = 0x7f08032e;

  public static final int shape_tab_bottom_black = 0x7f08032f;

  public static final int shape_top_lr_corner = 0x7f080330;

  public static final int shape_tracing_bottom_bg = 0x7f080331;

  public static final int shape_travel_bg = 0x7f080332;

  public static final int shape_update_dialog = 0x7f080333;

  public static final int shape_vehicle_btn_bg_press = 0x7f080334;

  public static final int shape_vehicle_header_et = 0x7f080335;

  public static final int shape_vehicle_list_type_tab_bottom = 0x7f080336;

  public static final int shape_vehicle_status_tab = 0x7f080337;

  public static final int shape_vehicle_tab_bottom_trans = 0x7f080338;

  public static final int splash_page = 0x7f080339;

  /**
   * The svg_ block holds 44 consecutive constants, from 0x7f08033a to svg_vehicle_list_unselected
   * at 0x7f080365 (0x2b = 43 apart).
   */
  public static final int svg_alarm_video = 0x7f08033a;

  public static final int svg_ic_address = 0x7f08033b;

  public static final int svg_ic_alarm_msg_selected = 0x7f08033c;

  public static final int svg_ic_alarm_msg_unselected = 0x7f08033d;

  public static final int svg_ic_fence = 0x7f08033e;

  public static final int svg_ic_home_selected = 0x7f08033f;

  public static final int svg_ic_home_unselected = 0x7f080340;

  public static final int svg_ic_journal = 0x7f080341;

  public static final int svg_ic_mine_about = 0x7f080342;

  public static final int svg_ic_mine_account_security = 0x7f080343;

  public static final int svg_ic_mine_alarm_push_setting = 0x7f080344;

  public static final int svg_ic_mine_ao_bot = 0x7f080345;

  public static final int svg_ic_mine_blue_tooth = 0x7f080346;

  public static final int svg_ic_mine_command_task = 0x7f080347;

  public static final int svg_ic_mine_event = 0x7f080348;

  public static final int svg_ic_mine_feedback = 0x7f080349;

  public static final int svg_ic_mine_information_setting = 0x7f08034a;

  public static final int svg_ic_mine_language_choice = 0x7f08034b;

  public static final int svg_ic_mine_map_refresh = 0x7f08034c;

  /**
   * Unlike the other selected/unselected pairs, this one is not adjacent. svg_ic_mine_selected is
   * 0x7f08034d, but svg_ic_mine_unit (0x7f08034e) sorts between it and svg_ic_mine_unselected
   * (0x7f08034f). Adding 1 to a selected id does not give the unselected id for every pair.
   */
  public static final int svg_ic_mine_selected = 0x7f08034d;

  public static final int svg_ic_mine_unit = 0x7f08034e;

  public static final int svg_ic_mine_unselected = 0x7f08034f;

  public static final int svg_ic_new_nav = 0x7f080350;

  public static final int svg_ic_permission = 0x7f080351;

  public static final int svg_ic_report = 0x7f080352;

  public static final int svg_ic_share_link = 0x7f080353;

  public static final int svg_ic_supplier = 0x7f080354;

  public static final int svg_icon_pause = 0x7f080355;

  public static final int svg_icon_play = 0x7f080356;

  public static final int svg_icon_ww_sanner_blue = 0x7f080357;

  public static final int svg_iter_check_1 = 0x7f080358;

  public static final int svg_iter_icon_copy_big = 0x7f080359;

  public static final int svg_iter_icon_device_info_vehicle = 0x7f08035a;

  public static final int svg_iter_icon_device_info_vehicle_circle = 0x7f08035b;

  public static final int svg_iter_icon_expand_info_0 = 0x7f08035c;

  public static final int svg_iter_icon_expand_info_1 = 0x7f08035d;

  public static final int svg_iter_icon_operate_alarm = 0x7f08035e;

  public static final int svg_iter_icon_operate_instruct = 0x7f08035f;

  public static final int svg_iter_icon_operate_replay = 0x7f080360;

  public static final int svg_iter_icon_operate_setting = 0x7f080361;

  public static final int svg_iter_icon_operate_tracking = 0x7f080362;

  public static final int svg_iter_icon_operate_video = 0x7f080363;

  public static final int svg_vehicle_list_selected = 0x7f080364;

  public static final int svg_vehicle_list_unselected = 0x7f080365;

  public static final int test_animal = 0x7f080366;

  public static final int test_level_drawable = 0x7f080367;

  public static final int test_ren = 0x7f080368;

  public static final int theme_btn_style_solid = 0x7f080369;

  public static final int theme_btn_style_stoke = 0x7f08036a;

  /**
   * No constant takes the three values 0x7f08036b through 0x7f08036d, which lie between
   * theme_btn_style_stoke and this entry.
   */
  public static final int tooltip_frame_dark = 0x7f08036e;

  public static final int tooltip_frame_light = 0x7f08036f;

  /**
   * The umeng_socialize_ block holds 19 consecutive constants, from 0x7f080370 to
   * umeng_socialize_wxcircle at 0x7f080382.
   */
  public static final int umeng_socialize_back_icon = 0x7f080370;

  public static final int umeng_socialize_btn_bg = 0x7f080371;

  public static final int umeng_socialize_copy = 0x7f080372;

  public static final int umeng_socialize_copyurl = 0x7f080373;

  public static final int umeng_socialize_delete = 0x7f080374;

  public static final int umeng_socialize_edit_bg = 0x7f080375;

  public static final int umeng_socialize_facebook = 0x7f080376;

  public static final int umeng_socialize_fav = 0x7f080377;

  public static final int umeng_socialize_fbmessage = 0x7f080378;

  public static final int umeng_socialize_menu_default = 0x7f080379;

  public static final int umeng_socialize_more = 0x7f08037a;

  public static final int umeng_socialize_qq = 0x7f08037b;

  public static final int umeng_socialize_qzone = 0x7f08037c;

  public static final int umeng_socialize_share_music = 0x7f08037d;

  public static final int umeng_socialize_share_video = 0x7f08037e;

  public static final int umeng_socialize_share_web = 0x7f08037f;

  public static final int umeng_socialize_sina = 0x7f080380;

  public static final int umeng_socialize_wechat = 0x7f080381;

  public static final int umeng_socialize_wxcircle = 0x7f080382;

  public static final int utils_toast_bg = 0x7f080383;

  /**
   * This is the highest value, 0x7f080389, or 2131231625 in decimal (2131230720 + 905). Five
   * values, 0x7f080384 through 0x7f080388, lie unused before it. From 43 to 905 in the low half
   * there are 863 possible values; 752 carry a constant, leaving 111 without one.
   */
  public static final int yf_shape_gry_line = 0x7f080389;

  /**
   * This is the only constructor, and it is private, so no code outside this class can create an
   * instance. No instance is needed anyway, since every field is static.
   */
  private R$drawable() {}
}
