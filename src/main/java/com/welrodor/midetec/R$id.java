/*
 * Holds a flat table of named int constants in one class that cannot be instantiated, so callers
 * read each value through the class name with no object involved. Every value begins with 0x7f0a
 * and differs only in its low 16 bits. Names are declared in character-code order, with
 * capitalized names first, and the values rise strictly in that same order, so no two fields share
 * a value. Each field is a compile-time constant, so a reader's compiled code holds a copy of the
 * number, can use it as a switch case label, and must be recompiled before it sees any change made
 * here.
 */
package com.welrodor.midetec;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. It serves only as a namespace for the static int fields below, and each field is
 * reached as R$id.name.
 */
public final class R$id {
  /**
   * This is the smallest value in the table, 0x7f0a0001, which is 2131361793 in decimal:
   * 0x7f0a0000 is 127 × 16777216 + 10 × 65536 = 2131361792, plus 1. Printing an int gives this
   * decimal form, so converting back to hex is how a logged number is matched to a name here.
   * BOTTOM_END and BOTTOM_START take the consecutive values 0x7f0a0001 and 0x7f0a0002.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * These four names share a prefix and take the consecutive values 0x7f0a0003 to 0x7f0a0006. They
   * are ordered by the text of their suffixes (databinding, dragging, swiping, viewholder), not by
   * anything those words might mean.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * The values jump from 0x7f0a0006 to 0x7f0a0009 here, and no field in this class holds
   * 0x7f0a0007 or 0x7f0a0008. Adjacent names do not promise adjacent numbers, so one id cannot be
   * derived by adding an offset to another. FixedBehind and FixedFront happen to be adjacent at
   * 0x7f0a0009 and 0x7f0a000a.
   */
  public static final int FixedBehind = 0x7f0a0009;

  public static final int FixedFront = 0x7f0a000a;

  public static final int MatchLayout = 0x7f0a000c;

  /**
   * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are plain ints with distinct values
   * 0x7f0a000d, 0x7f0a000f, 0x7f0a0010 and 0x7f0a0011. Nothing here makes them bit flags, and
   * SHOW_ALL is not the bitwise OR of the others: the low bytes give 0x10 | 0x11 = 0x11, which is
   * SHOW_PROGRESS, not 0x0f.
   */
  public static final int NO_DEBUG = 0x7f0a000d;

  public static final int SHOW_ALL = 0x7f0a000f;

  public static final int SHOW_PATH = 0x7f0a0010;

  public static final int SHOW_PROGRESS = 0x7f0a0011;

  /**
   * Scale (0x7f0a0013) and the lower-case scale further down (0x7f0a056b) are two separate fields
   * because Java names are case-sensitive. Using the wrong one compiles without any warning and
   * yields a different number.
   */
  public static final int Scale = 0x7f0a0013;

  public static final int TOP_END = 0x7f0a0014;

  public static final int TOP_START = 0x7f0a0015;

  public static final int Translate = 0x7f0a0016;

  /**
   * acc_time (0x20) comes before accelerate (0x21) because the underscore has a lower character
   * code than any lower-case letter. The same rule puts actionUp before action_bar further on.
   */
  public static final int acc_time = 0x7f0a0020;

  public static final int accelerate = 0x7f0a0021;

  public static final int accessibility_action_clickable_span = 0x7f0a0022;

  /**
   * The 32 accessibility_custom_action_N fields fill the consecutive range 0x7f0a0023 to
   * 0x7f0a0042, but in the text order of their names rather than numeric order. _0 is 0x23, _1 is
   * 0x24, _10 to _19 take 0x25 to 0x2e, and _2 only comes at 0x2f. Mapping an index n to
   * 0x7f0a0023 + n is therefore wrong for any n above 1: for n = 2 it gives 0x25, which is _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0023;

  public static final int accessibility_custom_action_1 = 0x7f0a0024;

  public static final int accessibility_custom_action_10 = 0x7f0a0025;

  public static final int accessibility_custom_action_11 = 0x7f0a0026;

  public static final int accessibility_custom_action_12 = 0x7f0a0027;

  public static final int accessibility_custom_action_13 = 0x7f0a0028;

  public static final int accessibility_custom_action_14 = 0x7f0a0029;

  public static final int accessibility_custom_action_15 = 0x7f0a002a;

  public static final int accessibility_custom_action_16 = 0x7f0a002b;

  public static final int accessibility_custom_action_17 = 0x7f0a002c;

  public static final int accessibility_custom_action_18 = 0x7f0a002d;

  public static final int accessibility_custom_action_19 = 0x7f0a002e;

  /**
   * Continuing the text ordering, _19 ends at 0x7f0a002e, so _2 takes 0x7f0a002f. _20 to _29 then
   * follow at 0x30 to 0x39, and _3 comes at 0x3a, before _30 and _31 at 0x3b and 0x3c.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a002f;

  public static final int accessibility_custom_action_20 = 0x7f0a0030;

  public static final int accessibility_custom_action_21 = 0x7f0a0031;

  public static final int accessibility_custom_action_22 = 0x7f0a0032;

  public static final int accessibility_custom_action_23 = 0x7f0a0033;

  public static final int accessibility_custom_action_24 = 0x7f0a0034;

  public static final int accessibility_custom_action_25 = 0x7f0a0035;

  public static final int accessibility_custom_action_26 = 0x7f0a0036;

  public static final int accessibility_custom_action_27 = 0x7f0a0037;

  public static final int accessibility_custom_action_28 = 0x7f0a0038;

  public static final int accessibility_custom_action_29 = 0x7f0a0039;

  public static final int accessibility_custom_action_3 = 0x7f0a003a;

  public static final int accessibility_custom_action_30 = 0x7f0a003b;

  public static final int accessibility_custom_action_31 = 0x7f0a003c;

  public static final int accessibility_custom_action_4 = 0x7f0a003d;

  public static final int accessibility_custom_action_5 = 0x7f0a003e;

  public static final int accessibility_custom_action_6 = 0x7f0a003f;

  public static final int accessibility_custom_action_7 = 0x7f0a0040;

  public static final int accessibility_custom_action_8 = 0x7f0a0041;

  /**
   * _9 closes the run at 0x7f0a0042, the largest value among the 32. action0 follows at
   * 0x7f0a0045, and no field in this class holds 0x43 or 0x44.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0042;

  /**
   * action0, actionDown, actionDownUp and actionUp sort ahead of action_bar because digits and
   * capital letters have lower character codes than the underscore. Their values, 0x45 to 0x48,
   * are consecutive.
   */
  public static final int action0 = 0x7f0a0045;

  public static final int actionDown = 0x7f0a0046;

  public static final int actionDownUp = 0x7f0a0047;

  public static final int actionUp = 0x7f0a0048;

  /**
   * The action_bar names run from action_bar (0x7f0a0049) to action_bar_title (0x7f0a004f) as
   * seven consecutive values. Each one is its own constant, so a name that merely starts with
   * action_bar neither shares nor derives from the value of action_bar.
   */
  public static final int action_bar = 0x7f0a0049;

  public static final int action_bar_activity_content = 0x7f0a004a;

  public static final int action_bar_container = 0x7f0a004b;

  public static final int action_bar_root = 0x7f0a004c;

  public static final int action_bar_spinner = 0x7f0a004d;

  public static final int action_bar_subtitle = 0x7f0a004e;

  public static final int action_bar_title = 0x7f0a004f;

  public static final int action_container = 0x7f0a0050;

  public static final int action_context_bar = 0x7f0a0051;

  public static final int action_divider = 0x7f0a0052;

  public static final int action_image = 0x7f0a0053;

  public static final int action_menu_divider = 0x7f0a0054;

  public static final int action_menu_presenter = 0x7f0a0055;

  public static final int action_mode_bar = 0x7f0a0056;

  public static final int action_mode_bar_stub = 0x7f0a0057;

  public static final int action_mode_close_button = 0x7f0a0058;

  public static final int action_text = 0x7f0a0059;

  public static final int actions = 0x7f0a005a;

  public static final int activity_chooser_view_content = 0x7f0a005b;

  public static final int add = 0x7f0a005c;

  public static final int address = 0x7f0a005d;

  public static final int adjust_height = 0x7f0a0060;

  public static final int adjust_width = 0x7f0a0061;

  public static final int alarm_info = 0x7f0a0068;

  public static final int alarm_item_title_tv = 0x7f0a0069;

  /**
   * alertTitle (0x7f0a0071) and alert_title_tv (0x7f0a0077) are different values despite their
   * similar names. The alert_ fields from alert_input_et to alert_title_tv take the six
   * consecutive values 0x72 to 0x77.
   */
  public static final int alertTitle = 0x7f0a0071;

  public static final int alert_input_et = 0x7f0a0072;

  public static final int alert_input_ll = 0x7f0a0073;

  public static final int alert_left_tv = 0x7f0a0074;

  public static final int alert_msg_tv = 0x7f0a0075;

  public static final int alert_right_tv = 0x7f0a0076;

  public static final int alert_title_tv = 0x7f0a0077;

  public static final int aligned = 0x7f0a0078;

  public static final int allStates = 0x7f0a007a;

  public static final int always = 0x7f0a007d;

  public static final int amu_text = 0x7f0a007e;

  public static final int animateToEnd = 0x7f0a007f;

  public static final int animateToStart = 0x7f0a0080;

  public static final int antiClockwise = 0x7f0a0083;

  public static final int anticipate = 0x7f0a0084;

  public static final int arc = 0x7f0a008a;

  public static final int asConfigured = 0x7f0a008d;

  public static final int async = 0x7f0a008e;

  public static final int auto = 0x7f0a008f;

  public static final int autoComplete = 0x7f0a0090;

  public static final int autoCompleteToEnd = 0x7f0a0091;

  public static final int autoCompleteToStart = 0x7f0a0092;

  /**
   * The bar_ fields take 0x96 to 0x9b without a gap. barrier (0x9c) and the four base_ fields
   * (0x9d to 0xa0) continue the same run, only because their names sort directly after bar_.
   */
  public static final int bar_center_layout = 0x7f0a0096;

  public static final int bar_left = 0x7f0a0097;

  public static final int bar_right = 0x7f0a0098;

  public static final int bar_right_layout = 0x7f0a0099;

  public static final int bar_root = 0x7f0a009a;

  public static final int bar_title = 0x7f0a009b;

  public static final int barrier = 0x7f0a009c;

  public static final int base_container = 0x7f0a009d;

  public static final int base_root_view = 0x7f0a009e;

  public static final int base_statusbar_view = 0x7f0a009f;

  public static final int base_toolbar = 0x7f0a00a0;

  public static final int baseline = 0x7f0a00a1;

  public static final int beginning = 0x7f0a00a6;

  public static final int bestChoice = 0x7f0a00a7;

  public static final int blocking = 0x7f0a00a9;

  public static final int bottom = 0x7f0a00b7;

  public static final int bottom_line = 0x7f0a00ba;

  public static final int bottom_shadow = 0x7f0a00bb;

  public static final int bottom_shadow_land = 0x7f0a00bc;

  public static final int bounce = 0x7f0a00bf;

  /**
   * btn_download (0x7f0a00d4) and btn_download_land (0x7f0a00d5) differ by one. Throughout this
   * table a _land suffix makes a separate field with its own value, so code must choose between
   * the two names explicitly; a comparison against one never equals the other.
   */
  public static final int btn_download = 0x7f0a00d4;

  public static final int btn_download_land = 0x7f0a00d5;

  public static final int btn_edit = 0x7f0a00d6;

  /**
   * btn_month_time (0xe0), btn_today_time (0xfd), btn_week_time (0x103) and btn_yesterday_time
   * (0x105) are spread out with gaps between them. They do not form a contiguous block that can be
   * walked by value, and their order follows their names, not any span of time.
   */
  public static final int btn_month_time = 0x7f0a00e0;

  public static final int btn_record = 0x7f0a00ed;

  public static final int btn_screen_shot = 0x7f0a00f5;

  public static final int btn_talk = 0x7f0a00fb;

  public static final int btn_today_time = 0x7f0a00fd;

  public static final int btn_week_time = 0x7f0a0103;

  public static final int btn_yesterday_time = 0x7f0a0105;

  public static final int buttonPanel = 0x7f0a0108;

  public static final int calendar_image = 0x7f0a010a;

  public static final int calendar_view = 0x7f0a010b;

  public static final int callMeasure = 0x7f0a010c;

  /**
   * cancel, cancel_action and cancel_button are three separate values, 0x10d, 0x10e and 0x10f. The
   * name a caller chooses decides which number it compares against.
   */
  public static final int cancel = 0x7f0a010d;

  public static final int cancel_action = 0x7f0a010e;

  public static final int cancel_button = 0x7f0a010f;

  public static final int carryVelocity = 0x7f0a0113;

  public static final int center = 0x7f0a0114;

  public static final int centerCrop = 0x7f0a0115;

  public static final int centerInside = 0x7f0a0116;

  public static final int chain = 0x7f0a0119;

  public static final int chain2 = 0x7f0a011a;

  public static final int change_device = 0x7f0a011d;

  public static final int check = 0x7f0a0120;

  public static final int checkbox = 0x7f0a0124;

  public static final int checked = 0x7f0a0125;

  public static final int choice_tv = 0x7f0a0127;

  public static final int chronometer = 0x7f0a012a;

  public static final int circle_center = 0x7f0a012b;

  public static final int clear_text = 0x7f0a012e;

  public static final int click_layout = 0x7f0a012f;

  public static final int clockwise = 0x7f0a0132;

  public static final int closest = 0x7f0a0134;

  public static final int column = 0x7f0a0138;

  public static final int column_reverse = 0x7f0a0139;

  public static final int company_login = 0x7f0a013f;

  public static final int compress = 0x7f0a0140;

  public static final int confirm_button = 0x7f0a0143;

  public static final int constraint = 0x7f0a0146;

  /**
   * container (0x14b) and content (0x14d) are close but distinct. contentPanel (0x14e) comes
   * before content_key_tv (0x150) because a capital P has a lower character code than the
   * underscore.
   */
  public static final int container = 0x7f0a014b;

  public static final int content = 0x7f0a014d;

  public static final int contentPanel = 0x7f0a014e;

  public static final int content_key_tv = 0x7f0a0150;

  public static final int contiguous = 0x7f0a0156;

  public static final int continuousVelocity = 0x7f0a0157;

  public static final int control_et = 0x7f0a0158;

  /**
   * control_instruction and customer_instruction are each followed at the next value by a matching
   * _rv name (0x159/0x15a and 0x170/0x171). The same pairing recurs for query_instruction
   * (0x4d8/0x4d9), quick_instruction (0x4da/0x4db) and setting_instruction (0x5a4/0x5a5).
   */
  public static final int control_instruction = 0x7f0a0159;

  public static final int control_instruction_rv = 0x7f0a015a;

  /**
   * control_land (0x15b) and control_portrait (0x15d) are separate values, with control_ll (0x15c)
   * between them. The orientation words in these names give them no shared or related value.
   */
  public static final int control_land = 0x7f0a015b;

  public static final int control_ll = 0x7f0a015c;

  public static final int control_portrait = 0x7f0a015d;

  public static final int coordinator = 0x7f0a015e;

  public static final int cos = 0x7f0a0161;

  public static final int counterclockwise = 0x7f0a0162;

  public static final int cradle = 0x7f0a0164;

  public static final int currentState = 0x7f0a0165;

  public static final int custom = 0x7f0a0166;

  public static final int customPanel = 0x7f0a0167;

  public static final int custom_track_video_operate_view = 0x7f0a016c;

  public static final int custom_video_view = 0x7f0a016d;

  public static final int customer_instruction = 0x7f0a0170;

  public static final int customer_instruction_rv = 0x7f0a0171;

  public static final int cut = 0x7f0a0173;

  public static final int dark = 0x7f0a0175;

  public static final int dataBinding = 0x7f0a0176;

  public static final int date_picker_actions = 0x7f0a017b;

  public static final int day = 0x7f0a017c;

  public static final int decelerate = 0x7f0a017d;

  public static final int decelerateAndComplete = 0x7f0a017e;

  public static final int decor_content_parent = 0x7f0a017f;

  public static final int default_activity_button = 0x7f0a0180;

  public static final int default_video_image = 0x7f0a0184;

  public static final int deltaRelative = 0x7f0a0188;

  public static final int design_bottom_sheet = 0x7f0a018b;

  public static final int design_menu_item_action_area = 0x7f0a018c;

  public static final int design_menu_item_action_area_stub = 0x7f0a018d;

  public static final int design_menu_item_text = 0x7f0a018e;

  public static final int design_navigation_view = 0x7f0a018f;

  /**
   * The device_ fields span 0x191 to 0x1ac with holes. device_active_time_tv is 0x194 but
   * device_code_tv is 0x196, and device_name_ll at 0x1a7 is followed by device_record_name_tv at
   * 0x1ac. Counting forward from one device_ value does not reliably land on another.
   */
  public static final int device_active_gs_ll = 0x7f0a0191;

  public static final int device_active_owner_tv = 0x7f0a0192;

  public static final int device_active_time_ll = 0x7f0a0193;

  public static final int device_active_time_tv = 0x7f0a0194;

  public static final int device_code_tv = 0x7f0a0196;

  public static final int device_expire_time_ll = 0x7f0a0198;

  public static final int device_expire_time_tv = 0x7f0a0199;

  public static final int device_location_ll = 0x7f0a019d;

  public static final int device_mileage = 0x7f0a019f;

  public static final int device_mileage_tv = 0x7f0a01a0;

  public static final int device_mode_ll = 0x7f0a01a1;

  public static final int device_mode_tv = 0x7f0a01a2;

  public static final int device_name_copy = 0x7f0a01a6;

  public static final int device_name_ll = 0x7f0a01a7;

  public static final int device_record_name_tv = 0x7f0a01ac;

  public static final int dialog_button = 0x7f0a01b4;

  public static final int disjoint = 0x7f0a01bc;

  public static final int distance = 0x7f0a01bd;

  public static final int dragAnticlockwise = 0x7f0a01c2;

  public static final int dragClockwise = 0x7f0a01c3;

  public static final int dragDown = 0x7f0a01c4;

  public static final int dragEnd = 0x7f0a01c5;

  public static final int dragLeft = 0x7f0a01c6;

  public static final int dragRight = 0x7f0a01c7;

  public static final int dragStart = 0x7f0a01c8;

  public static final int dragUp = 0x7f0a01c9;

  public static final int dropdown_menu = 0x7f0a01cb;

  public static final int easeIn = 0x7f0a01cd;

  public static final int easeInOut = 0x7f0a01ce;

  public static final int easeOut = 0x7f0a01cf;

  /**
   * east (0x1d0), north (0x454), south (0x5c2) and west (0x74a) are spread across the table in
   * name order. Stepping from one value by a fixed amount does not reach another direction.
   */
  public static final int east = 0x7f0a01d0;

  public static final int edit_query = 0x7f0a01d1;

  public static final int edit_text_id = 0x7f0a01d2;

  public static final int elastic = 0x7f0a01d3;

  public static final int embed = 0x7f0a01d9;

  public static final int empty_video_image = 0x7f0a01db;

  public static final int end = 0x7f0a01dc;

  public static final int endToStart = 0x7f0a01dd;

  public static final int end_date = 0x7f0a01de;

  public static final int end_padder = 0x7f0a01e0;

  public static final int end_time = 0x7f0a01e1;

  public static final int end_time_lable = 0x7f0a01e2;

  public static final int end_time_textview = 0x7f0a01e3;

  /**
   * The exo_ fields form an unbroken run of 49 values, from exo_ad_overlay at 0x7f0a01ea to exo_vr
   * at 0x7f0a021a: 0x21a − 0x1ea + 1 = 0x31 = 49. Every value in that range belongs to an exo_
   * name.
   */
  public static final int exo_ad_overlay = 0x7f0a01ea;

  public static final int exo_artwork = 0x7f0a01eb;

  public static final int exo_audio_track = 0x7f0a01ec;

  public static final int exo_basic_controls = 0x7f0a01ed;

  public static final int exo_bottom_bar = 0x7f0a01ee;

  public static final int exo_buffering = 0x7f0a01ef;

  public static final int exo_center_controls = 0x7f0a01f0;

  public static final int exo_check = 0x7f0a01f1;

  public static final int exo_content_frame = 0x7f0a01f2;

  public static final int exo_controller = 0x7f0a01f3;

  public static final int exo_controller_placeholder = 0x7f0a01f4;

  public static final int exo_controls_background = 0x7f0a01f5;

  public static final int exo_duration = 0x7f0a01f6;

  public static final int exo_error_message = 0x7f0a01f7;

  public static final int exo_extra_controls = 0x7f0a01f8;

  public static final int exo_extra_controls_scroll_view = 0x7f0a01f9;

  public static final int exo_ffwd = 0x7f0a01fa;

  public static final int exo_ffwd_with_amount = 0x7f0a01fb;

  /**
   * exo_fullscreen (0x1fc), exo_minimal_fullscreen (0x200), full_screen (0x25e), fullscreen_header
   * (0x25f) and player_full_screen (0x4af) are five different values. The word the names share
   * gives them no shared number.
   */
  public static final int exo_fullscreen = 0x7f0a01fc;

  public static final int exo_icon = 0x7f0a01fd;

  public static final int exo_main_text = 0x7f0a01fe;

  public static final int exo_minimal_controls = 0x7f0a01ff;

  public static final int exo_minimal_fullscreen = 0x7f0a0200;

  public static final int exo_next = 0x7f0a0201;

  public static final int exo_overflow_hide = 0x7f0a0202;

  public static final int exo_overflow_show = 0x7f0a0203;

  public static final int exo_overlay = 0x7f0a0204;

  /**
   * exo_pause, exo_play and exo_play_pause take the consecutive values 0x205, 0x206 and 0x207. A
   * check against any one of them never matches the other two.
   */
  public static final int exo_pause = 0x7f0a0205;

  public static final int exo_play = 0x7f0a0206;

  public static final int exo_play_pause = 0x7f0a0207;

  public static final int exo_playback_speed = 0x7f0a0208;

  public static final int exo_position = 0x7f0a0209;

  public static final int exo_prev = 0x7f0a020a;

  public static final int exo_progress = 0x7f0a020b;

  public static final int exo_progress_placeholder = 0x7f0a020c;

  public static final int exo_repeat_toggle = 0x7f0a020d;

  public static final int exo_rew = 0x7f0a020e;

  public static final int exo_rew_with_amount = 0x7f0a020f;

  public static final int exo_settings = 0x7f0a0210;

  public static final int exo_settings_listview = 0x7f0a0211;

  public static final int exo_shuffle = 0x7f0a0212;

  public static final int exo_shutter = 0x7f0a0213;

  public static final int exo_sub_text = 0x7f0a0214;

  public static final int exo_subtitle = 0x7f0a0215;

  public static final int exo_subtitles = 0x7f0a0216;

  public static final int exo_text = 0x7f0a0217;

  public static final int exo_time = 0x7f0a0218;

  public static final int exo_track_selection_view = 0x7f0a0219;

  public static final int exo_vr = 0x7f0a021a;

  public static final int expand_activities_button = 0x7f0a021c;

  public static final int expand_arrow = 0x7f0a021d;

  public static final int expanded_menu = 0x7f0a021f;

  public static final int extra_label = 0x7f0a0229;

  public static final int extra_layout = 0x7f0a022a;

  public static final int extra_txt = 0x7f0a022b;

  public static final int fade = 0x7f0a022c;

  public static final int fence_name_ll = 0x7f0a0234;

  public static final int fence_name_tv = 0x7f0a0235;

  public static final int fill = 0x7f0a0237;

  public static final int filled = 0x7f0a023a;

  public static final int finish_land = 0x7f0a023e;

  /**
   * first (0x23f), second (0x593), third (0x65b) and fourth (0x255) do not rise in ordinal order.
   * fourth is smaller than second because the values follow the alphabetical order of the names.
   */
  public static final int first = 0x7f0a023f;

  public static final int first_label = 0x7f0a0240;

  public static final int fit = 0x7f0a0241;

  public static final int fitCenter = 0x7f0a0242;

  public static final int fitEnd = 0x7f0a0243;

  public static final int fitStart = 0x7f0a0244;

  public static final int fitXY = 0x7f0a0246;

  public static final int fixed = 0x7f0a0247;

  public static final int fixed_height = 0x7f0a0248;

  public static final int fixed_width = 0x7f0a0249;

  public static final int flex_end = 0x7f0a024d;

  public static final int flex_start = 0x7f0a024e;

  public static final int flexbox_layout = 0x7f0a024f;

  public static final int flip = 0x7f0a0250;

  public static final int floating = 0x7f0a0251;

  public static final int forever = 0x7f0a0252;

  public static final int fourth = 0x7f0a0255;

  public static final int fragment_container_view_tag = 0x7f0a0256;

  /**
   * frame_layout_1 to frame_layout_4 take the consecutive values 0x258 to 0x25b. With single-digit
   * suffixes, text order and numeric order agree here, and the same holds for loop_view_2 to
   * loop_view_4 (0x3b6 to 0x3b8) and for item1 to item3 (0x2bf to 0x2c1). They disagree in the
   * two-digit accessibility_custom_action run above.
   */
  public static final int frame_layout_1 = 0x7f0a0258;

  public static final int frame_layout_2 = 0x7f0a0259;

  public static final int frame_layout_3 = 0x7f0a025a;

  public static final int frame_layout_4 = 0x7f0a025b;

  public static final int frame_overlay = 0x7f0a025c;

  public static final int frost = 0x7f0a025d;

  public static final int full_screen = 0x7f0a025e;

  public static final int fullscreen_header = 0x7f0a025f;

  public static final int fun_view = 0x7f0a0267;

  public static final int ghost_view = 0x7f0a0269;

  public static final int ghost_view_holder = 0x7f0a026a;

  public static final int gone = 0x7f0a026c;

  public static final int group_divider = 0x7f0a0273;

  public static final int header_title = 0x7f0a027d;

  public static final int hide_ime_id = 0x7f0a027e;

  public static final int home = 0x7f0a0280;

  public static final int honorRequest = 0x7f0a0283;

  public static final int horizontal_only = 0x7f0a0284;

  public static final int hybrid = 0x7f0a0286;

  public static final int icon = 0x7f0a0292;

  public static final int icon_group = 0x7f0a0293;

  public static final int icon_iv = 0x7f0a0294;

  public static final int icon_only = 0x7f0a0295;

  public static final int ignore = 0x7f0a0297;

  public static final int ignoreRequest = 0x7f0a0298;

  public static final int image = 0x7f0a0299;

  public static final int image_first_frame = 0x7f0a029a;

  public static final int image_orientation = 0x7f0a029b;

  /**
   * imei and imei_label are one value apart (0x29c, 0x29d), as are location_type and
   * location_type_label (0x3aa, 0x3ab) and response_msg and response_msg_label (0x541, 0x542).
   * status and status_label are two apart (0x5f1, 0x5f3) because status_bar_latest_event_content
   * sorts between them.
   */
  public static final int imei = 0x7f0a029c;

  public static final int imei_label = 0x7f0a029d;

  public static final int img = 0x7f0a029e;

  public static final int immediateStop = 0x7f0a029f;

  public static final int included = 0x7f0a02a0;

  public static final int indeterminate = 0x7f0a02a1;

  public static final int index = 0x7f0a02a2;

  public static final int info = 0x7f0a02a4;

  public static final int input_editText = 0x7f0a02a8;

  /**
   * The eight instruction_type_ fields fill 0x2b1 to 0x2b8 in pairs: each base name is followed by
   * its _line name at the next value, in the order control, customer, query, setting.
   * quick_type_setting and quick_type_setting_line form a similar pair at 0x4df and 0x4e0.
   */
  public static final int instruction_type_control = 0x7f0a02b1;

  public static final int instruction_type_control_line = 0x7f0a02b2;

  public static final int instruction_type_customer = 0x7f0a02b3;

  public static final int instruction_type_customer_line = 0x7f0a02b4;

  public static final int instruction_type_query = 0x7f0a02b5;

  public static final int instruction_type_query_line = 0x7f0a02b6;

  public static final int instruction_type_setting = 0x7f0a02b7;

  public static final int instruction_type_setting_line = 0x7f0a02b8;

  public static final int invisible = 0x7f0a02b9;

  public static final int inward = 0x7f0a02ba;

  public static final int italic = 0x7f0a02be;

  public static final int item1 = 0x7f0a02bf;

  public static final int item2 = 0x7f0a02c0;

  public static final int item3 = 0x7f0a02c1;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02c3;

  public static final int item_view = 0x7f0a02c4;

  public static final int jumpToEnd = 0x7f0a02c9;

  public static final int jumpToStart = 0x7f0a02ca;

  public static final int label = 0x7f0a02cb;

  public static final int labeled = 0x7f0a02df;

  /**
   * layout is 0x2e2, well below the layout_ fields, which run from layout_expand_arrow (0x30d) to
   * layout_video (0x35a). The spacing between those fields varies, so no fixed step between them
   * can be relied on.
   */
  public static final int layout = 0x7f0a02e2;

  public static final int layout_expand_arrow = 0x7f0a030d;

  public static final int layout_function_btn = 0x7f0a0313;

  public static final int layout_history = 0x7f0a0314;

  public static final int layout_network = 0x7f0a0323;

  public static final int layout_oil = 0x7f0a0324;

  public static final int layout_recyclerView = 0x7f0a032d;

  public static final int layout_replay_progress = 0x7f0a0334;

  public static final int layout_speed = 0x7f0a0341;

  public static final int layout_time = 0x7f0a034d;

  public static final int layout_total_mileage = 0x7f0a0351;

  public static final int layout_video = 0x7f0a035a;

  public static final int left = 0x7f0a035f;

  public static final int leftToRight = 0x7f0a0360;

  public static final int left_icon = 0x7f0a0361;

  /**
   * The eleven lfrecyclerview_ fields are consecutive, from 0x364 to 0x36e, with the footer names
   * first and the header names after them, following text order.
   */
  public static final int lfrecyclerview_footer_content = 0x7f0a0364;

  public static final int lfrecyclerview_footer_hint_textview = 0x7f0a0365;

  public static final int lfrecyclerview_footer_loadview = 0x7f0a0366;

  public static final int lfrecyclerview_footer_progressbar = 0x7f0a0367;

  public static final int lfrecyclerview_footer_state = 0x7f0a0368;

  public static final int lfrecyclerview_header_arrow = 0x7f0a0369;

  public static final int lfrecyclerview_header_content = 0x7f0a036a;

  public static final int lfrecyclerview_header_hint_textview = 0x7f0a036b;

  public static final int lfrecyclerview_header_progressbar = 0x7f0a036c;

  public static final int lfrecyclerview_header_text = 0x7f0a036d;

  public static final int lfrecyclerview_header_time = 0x7f0a036e;

  public static final int light = 0x7f0a0371;

  public static final int line = 0x7f0a0376;

  public static final int line1 = 0x7f0a0377;

  public static final int line2 = 0x7f0a0378;

  public static final int line3 = 0x7f0a0379;

  public static final int linear = 0x7f0a0389;

  public static final int listMode = 0x7f0a038c;

  public static final int list_item = 0x7f0a038f;

  public static final int loaction = 0x7f0a039b;

  public static final int loaction_tv = 0x7f0a039c;

  public static final int load_more_load_end_view = 0x7f0a039d;

  public static final int load_more_load_fail_view = 0x7f0a039e;

  public static final int load_more_loading_view = 0x7f0a039f;

  public static final int loading_progress = 0x7f0a03a3;

  public static final int loading_text = 0x7f0a03a6;

  public static final int loadingview = 0x7f0a03a7;

  public static final int location_type = 0x7f0a03aa;

  public static final int location_type_label = 0x7f0a03ab;

  public static final int loop_view = 0x7f0a03b5;

  public static final int loop_view_2 = 0x7f0a03b6;

  public static final int loop_view_3 = 0x7f0a03b7;

  public static final int loop_view_4 = 0x7f0a03b8;

  public static final int m3_side_sheet = 0x7f0a03ba;

  public static final int mDivider = 0x7f0a03bb;

  public static final int mTabContent = 0x7f0a03bd;

  /**
   * From marquee (0x3c5) to max_speed (0x3de) the values run without a gap, 26 in a row: 0x3de −
   * 0x3c5 + 1 = 26. They mix the 20 material_ fields (0x3c9 to 0x3dc) with masked,
   * match_constraint, match_parent and matrix, purely by name order.
   */
  public static final int marquee = 0x7f0a03c5;

  public static final int masked = 0x7f0a03c6;

  public static final int match_constraint = 0x7f0a03c7;

  public static final int match_parent = 0x7f0a03c8;

  public static final int material_clock_display = 0x7f0a03c9;

  public static final int material_clock_display_and_toggle = 0x7f0a03ca;

  public static final int material_clock_face = 0x7f0a03cb;

  public static final int material_clock_hand = 0x7f0a03cc;

  public static final int material_clock_level = 0x7f0a03cd;

  public static final int material_clock_period_am_button = 0x7f0a03ce;

  public static final int material_clock_period_pm_button = 0x7f0a03cf;

  public static final int material_clock_period_toggle = 0x7f0a03d0;

  public static final int material_hour_text_input = 0x7f0a03d1;

  public static final int material_hour_tv = 0x7f0a03d2;

  public static final int material_label = 0x7f0a03d3;

  public static final int material_minute_text_input = 0x7f0a03d4;

  public static final int material_minute_tv = 0x7f0a03d5;

  public static final int material_textinput_timepicker = 0x7f0a03d6;

  public static final int material_timepicker_cancel_button = 0x7f0a03d7;

  public static final int material_timepicker_container = 0x7f0a03d8;

  public static final int material_timepicker_mode_button = 0x7f0a03d9;

  public static final int material_timepicker_ok_button = 0x7f0a03da;

  public static final int material_timepicker_view = 0x7f0a03db;

  public static final int material_value_index = 0x7f0a03dc;

  public static final int matrix = 0x7f0a03dd;

  /**
   * max_speed (0x3de), speed (0x5c7), layout_speed (0x341), replay_speed (0x532), replay_speed_btn
   * (0x533), player_speed (0x4b7) and exo_playback_speed (0x208) are all separate values,
   * unrelated except by the word they share.
   */
  public static final int max_speed = 0x7f0a03de;

  public static final int media_actions = 0x7f0a03e0;

  public static final int media_controller_compat_view_tag = 0x7f0a03e1;

  public static final int message = 0x7f0a03e2;

  public static final int middle = 0x7f0a03e4;

  public static final int mileage = 0x7f0a03eb;

  public static final int mini = 0x7f0a03ef;

  public static final int month = 0x7f0a03f5;

  public static final int month_grid = 0x7f0a03f6;

  public static final int month_navigation_bar = 0x7f0a03f8;

  public static final int month_navigation_fragment_toggle = 0x7f0a03f9;

  public static final int month_navigation_next = 0x7f0a03fa;

  public static final int month_navigation_previous = 0x7f0a03fb;

  public static final int month_text = 0x7f0a03fc;

  public static final int month_title = 0x7f0a03fd;

  public static final int motion_base = 0x7f0a03ff;

  public static final int msg = 0x7f0a0400;

  public static final int msg_tips_tv = 0x7f0a0401;

  /**
   * The 23 mtrl_ fields run unbroken from 0x402 to 0x418. multi_layer_video_view (0x419) and
   * multiply (0x41a) continue the same run directly after them.
   */
  public static final int mtrl_anchor_parent = 0x7f0a0402;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0403;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0404;

  public static final int mtrl_calendar_frame = 0x7f0a0405;

  public static final int mtrl_calendar_main_pane = 0x7f0a0406;

  public static final int mtrl_calendar_months = 0x7f0a0407;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0408;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0409;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a040a;

  public static final int mtrl_card_checked_layer_id = 0x7f0a040b;

  public static final int mtrl_child_content_container = 0x7f0a040c;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a040d;

  public static final int mtrl_motion_snapshot_view = 0x7f0a040e;

  public static final int mtrl_picker_fullscreen = 0x7f0a040f;

  public static final int mtrl_picker_header = 0x7f0a0410;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0411;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0412;

  public static final int mtrl_picker_header_toggle = 0x7f0a0413;

  public static final int mtrl_picker_text_input_date = 0x7f0a0414;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0415;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0416;

  public static final int mtrl_picker_title_text = 0x7f0a0417;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0418;

  public static final int multi_layer_video_view = 0x7f0a0419;

  public static final int multiply = 0x7f0a041a;

  public static final int name = 0x7f0a041d;

  public static final int name_device = 0x7f0a041e;

  public static final int name_label = 0x7f0a041f;

  /**
   * The six navigation_bar_item_ fields take 0x442 to 0x447, and navigation_header_container,
   * never, neverCompleteToEnd and neverCompleteToStart continue the run up to 0x44b.
   */
  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0442;

  public static final int navigation_bar_item_icon_container = 0x7f0a0443;

  public static final int navigation_bar_item_icon_view = 0x7f0a0444;

  public static final int navigation_bar_item_labels_group = 0x7f0a0445;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0446;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0447;

  public static final int navigation_header_container = 0x7f0a0448;

  public static final int never = 0x7f0a0449;

  public static final int neverCompleteToEnd = 0x7f0a044a;

  public static final int neverCompleteToStart = 0x7f0a044b;

  public static final int noState = 0x7f0a0450;

  public static final int nodata = 0x7f0a0451;

  public static final int none = 0x7f0a0452;

  public static final int normal = 0x7f0a0453;

  public static final int north = 0x7f0a0454;

  public static final int notification_background = 0x7f0a0456;

  public static final int notification_main_column = 0x7f0a0458;

  public static final int notification_main_column_container = 0x7f0a0459;

  public static final int nowrap = 0x7f0a045e;

  public static final int num = 0x7f0a045f;

  /**
   * off (0x466) and on (0x471) are neither adjacent nor complements of each other. No field in
   * this class is zero; the smallest is 0x7f0a0001, so an int of 0 never matches any of them.
   */
  public static final int off = 0x7f0a0466;

  public static final int oil = 0x7f0a0468;

  public static final int on = 0x7f0a0471;

  public static final int onAttachStateChangeListener = 0x7f0a0472;

  public static final int onDateChanged = 0x7f0a0473;

  /**
   * operation_record, operation_screen_shot and operation_talk each have a _land twin at the next
   * value: 0x47e/0x47f, 0x480/0x481 and 0x482/0x483.
   */
  public static final int operation_record = 0x7f0a047e;

  public static final int operation_record_land = 0x7f0a047f;

  public static final int operation_screen_shot = 0x7f0a0480;

  public static final int operation_screen_shot_land = 0x7f0a0481;

  public static final int operation_talk = 0x7f0a0482;

  public static final int operation_talk_land = 0x7f0a0483;

  public static final int opt_btn = 0x7f0a0485;

  public static final int outline = 0x7f0a0488;

  public static final int outward = 0x7f0a0489;

  public static final int overshoot = 0x7f0a048e;

  public static final int owner = 0x7f0a0490;

  public static final int owner_account_tv = 0x7f0a0491;

  public static final int packed = 0x7f0a0492;

  public static final int parallax = 0x7f0a0496;

  public static final int parent = 0x7f0a0497;

  public static final int parentPanel = 0x7f0a0498;

  public static final int parentRelative = 0x7f0a0499;

  public static final int parent_matrix = 0x7f0a049a;

  public static final int password_toggle = 0x7f0a04a0;

  public static final int path = 0x7f0a04a1;

  public static final int pathRelative = 0x7f0a04a2;

  public static final int percent = 0x7f0a04a5;

  public static final int perm = 0x7f0a04a6;

  public static final int personal_login = 0x7f0a04a7;

  public static final int pick_view = 0x7f0a04ab;

  public static final int pin = 0x7f0a04ac;

  /**
   * Five player_ names have a _land twin one value above them: current_time (0x4ad/0x4ae),
   * resolution (0x4b3/0x4b4), seekbar (0x4b5/0x4b6), speed (0x4b7/0x4b8) and voice (0x4bd/0x4be).
   * player_full_screen, player_record_time and player_view have no such twin.
   */
  public static final int player_current_time = 0x7f0a04ad;

  public static final int player_current_time_land = 0x7f0a04ae;

  public static final int player_full_screen = 0x7f0a04af;

  public static final int player_operate_layout = 0x7f0a04b0;

  public static final int player_overlay = 0x7f0a04b1;

  public static final int player_record_time = 0x7f0a04b2;

  public static final int player_resolution = 0x7f0a04b3;

  public static final int player_resolution_land = 0x7f0a04b4;

  public static final int player_seekbar = 0x7f0a04b5;

  public static final int player_seekbar_land = 0x7f0a04b6;

  public static final int player_speed = 0x7f0a04b7;

  public static final int player_speed_land = 0x7f0a04b8;

  public static final int player_split_screen = 0x7f0a04b9;

  /**
   * player_view, player_view_1 and player_view_2 take the consecutive values 0x4ba to 0x4bc. The
   * unsuffixed name has its own value and is not an alias for _1.
   */
  public static final int player_view = 0x7f0a04ba;

  public static final int player_view_1 = 0x7f0a04bb;

  public static final int player_view_2 = 0x7f0a04bc;

  public static final int player_voice = 0x7f0a04bd;

  public static final int player_voice_land = 0x7f0a04be;

  public static final int playing_btn = 0x7f0a04bf;

  public static final int playing_loading = 0x7f0a04c0;

  public static final int point_address = 0x7f0a04c2;

  public static final int point_name = 0x7f0a04c3;

  public static final int position = 0x7f0a04c7;

  public static final int postLayout = 0x7f0a04c8;

  public static final int pressed = 0x7f0a04c9;

  public static final int progressBar = 0x7f0a04cc;

  public static final int progress_circular = 0x7f0a04ce;

  public static final int progress_horizontal = 0x7f0a04cf;

  public static final int query_history_rl = 0x7f0a04d6;

  public static final int query_history_without_rl = 0x7f0a04d7;

  public static final int query_instruction = 0x7f0a04d8;

  public static final int query_instruction_rv = 0x7f0a04d9;

  public static final int quick_instruction = 0x7f0a04da;

  public static final int quick_instruction_rv = 0x7f0a04db;

  public static final int quick_type_setting = 0x7f0a04df;

  public static final int quick_type_setting_line = 0x7f0a04e0;

  public static final int quickly_time_select_button_view = 0x7f0a04e1;

  public static final int quickly_time_select_view = 0x7f0a04e2;

  public static final int radio = 0x7f0a04e4;

  public static final int radio_gp = 0x7f0a04e5;

  public static final int rectangles = 0x7f0a0503;

  /**
   * recyclerView (0x504), recycler_view (0x505) and recyclerview (0x508) are three different
   * values whose names differ only in case and an underscore, and layout_recyclerView (0x32d) is a
   * fourth. The compiler accepts any of them, so choosing the wrong one shows up only at run time,
   * as a comparison that does not match.
   */
  public static final int recyclerView = 0x7f0a0504;

  public static final int recycler_view = 0x7f0a0505;

  public static final int recyclerview = 0x7f0a0508;

  public static final int refresh_layout = 0x7f0a050b;

  /**
   * replayTimeView and replayTimeView_land (0x511, 0x512) sort ahead of every replay_ name because
   * a capital T has a lower character code than the underscore.
   */
  public static final int replayTimeView = 0x7f0a0511;

  public static final int replayTimeView_land = 0x7f0a0512;

  public static final int replay_all_info = 0x7f0a0513;

  public static final int replay_current_mileage = 0x7f0a0514;

  public static final int replay_current_speed = 0x7f0a0515;

  public static final int replay_current_time = 0x7f0a0516;

  public static final int replay_day_recyclerview = 0x7f0a0517;

  public static final int replay_device_name = 0x7f0a0518;

  public static final int replay_driving = 0x7f0a0519;

  public static final int replay_end_point = 0x7f0a051a;

  public static final int replay_expand = 0x7f0a051b;

  /**
   * The replay_ ordinal names are not in ordinal order: fifth is 0x51c, first 0x51d, fourth 0x51e,
   * second 0x52e, seventh 0x530, sixth 0x531 and third 0x536. Indexing them by their position
   * number picks the wrong field.
   */
  public static final int replay_fifth = 0x7f0a051c;

  public static final int replay_first = 0x7f0a051d;

  public static final int replay_fourth = 0x7f0a051e;

  /**
   * The replay_ run breaks here, going from replay_fourth at 0x51e to replay_icon_last at 0x520;
   * no field in this class holds 0x51f. It breaks again between replay_travel_info (0x53a) and
   * replay_week_recyclerview (0x53c).
   */
  public static final int replay_icon_last = 0x7f0a0520;

  public static final int replay_icon_next = 0x7f0a0521;

  public static final int replay_item_recyclerview = 0x7f0a0522;

  public static final int replay_layout_replay_info = 0x7f0a0523;

  public static final int replay_layout_time_component = 0x7f0a0524;

  public static final int replay_layout_time_quick_btn = 0x7f0a0525;

  public static final int replay_layout_trip_view = 0x7f0a0526;

  public static final int replay_mileage = 0x7f0a0527;

  public static final int replay_name = 0x7f0a0528;

  public static final int replay_play_btn = 0x7f0a0529;

  public static final int replay_recycler_view = 0x7f0a052a;

  public static final int replay_refresh_layout = 0x7f0a052b;

  public static final int replay_scroll_view = 0x7f0a052c;

  public static final int replay_scroll_view_first_child = 0x7f0a052d;

  public static final int replay_second = 0x7f0a052e;

  public static final int replay_seekbar = 0x7f0a052f;

  public static final int replay_seventh = 0x7f0a0530;

  public static final int replay_sixth = 0x7f0a0531;

  public static final int replay_speed = 0x7f0a0532;

  public static final int replay_speed_btn = 0x7f0a0533;

  public static final int replay_start_point = 0x7f0a0534;

  public static final int replay_stay = 0x7f0a0535;

  public static final int replay_third = 0x7f0a0536;

  public static final int replay_tips = 0x7f0a0537;

  public static final int replay_title = 0x7f0a0538;

  public static final int replay_top_blank_view = 0x7f0a0539;

  public static final int replay_travel_info = 0x7f0a053a;

  public static final int replay_week_recyclerview = 0x7f0a053c;

  public static final int response_msg = 0x7f0a0541;

  public static final int response_msg_label = 0x7f0a0542;

  public static final int response_time = 0x7f0a0543;

  public static final int response_time_label = 0x7f0a0544;

  public static final int reverseSawtooth = 0x7f0a0546;

  public static final int right = 0x7f0a054d;

  public static final int rightToLeft = 0x7f0a054e;

  public static final int right_icon = 0x7f0a054f;

  public static final int right_side = 0x7f0a0552;

  public static final int root_layout = 0x7f0a055f;

  public static final int root_view = 0x7f0a0560;

  public static final int rounded = 0x7f0a0561;

  public static final int row = 0x7f0a0562;

  public static final int row_index_key = 0x7f0a0563;

  public static final int row_reverse = 0x7f0a0564;

  public static final int satellite = 0x7f0a0565;

  public static final int save_non_transition_alpha = 0x7f0a0567;

  public static final int save_overlay_view = 0x7f0a0568;

  public static final int sawtooth = 0x7f0a0569;

  public static final int scale = 0x7f0a056b;

  public static final int screen = 0x7f0a056f;

  public static final int screen_image = 0x7f0a0570;

  public static final int screen_image_land = 0x7f0a0571;

  public static final int screen_shot = 0x7f0a0572;

  public static final int scrollIndicatorDown = 0x7f0a0574;

  public static final int scrollIndicatorUp = 0x7f0a0575;

  public static final int scrollView = 0x7f0a0576;

  public static final int scrollable = 0x7f0a0578;

  /**
   * The search_ fields span 0x57a to 0x592 with one hole at 0x57f, between search_close_btn and
   * search_edit_frame. The search_view_ names in the middle run unbroken from 0x585 to 0x591.
   */
  public static final int search_badge = 0x7f0a057a;

  public static final int search_bar = 0x7f0a057b;

  public static final int search_bar_text_view = 0x7f0a057c;

  public static final int search_button = 0x7f0a057d;

  public static final int search_close_btn = 0x7f0a057e;

  public static final int search_edit_frame = 0x7f0a0580;

  public static final int search_go_btn = 0x7f0a0581;

  public static final int search_mag_icon = 0x7f0a0582;

  public static final int search_plate = 0x7f0a0583;

  public static final int search_src_text = 0x7f0a0584;

  public static final int search_view_background = 0x7f0a0585;

  public static final int search_view_clear_button = 0x7f0a0586;

  public static final int search_view_content_container = 0x7f0a0587;

  public static final int search_view_divider = 0x7f0a0588;

  public static final int search_view_dummy_toolbar = 0x7f0a0589;

  public static final int search_view_edit_text = 0x7f0a058a;

  public static final int search_view_header_container = 0x7f0a058b;

  public static final int search_view_root = 0x7f0a058c;

  public static final int search_view_scrim = 0x7f0a058d;

  public static final int search_view_search_prefix = 0x7f0a058e;

  public static final int search_view_status_bar_spacer = 0x7f0a058f;

  public static final int search_view_toolbar = 0x7f0a0590;

  public static final int search_view_toolbar_container = 0x7f0a0591;

  public static final int search_voice_btn = 0x7f0a0592;

  public static final int second = 0x7f0a0593;

  public static final int second_label = 0x7f0a0594;

  public static final int select_dialog_listview = 0x7f0a0598;

  public static final int select_rv = 0x7f0a0599;

  public static final int selected = 0x7f0a059b;

  public static final int selection_type = 0x7f0a059d;

  public static final int send = 0x7f0a059e;

  public static final int send_label = 0x7f0a059f;

  public static final int setting_instruction = 0x7f0a05a4;

  public static final int setting_instruction_rv = 0x7f0a05a5;

  public static final int setting_layout_bottom = 0x7f0a05a7;

  public static final int sharedValueSet = 0x7f0a05ac;

  public static final int sharedValueUnset = 0x7f0a05ad;

  public static final int shortcut = 0x7f0a05ae;

  public static final int sin = 0x7f0a05b6;

  public static final int skipped = 0x7f0a05b8;

  public static final int slide = 0x7f0a05b9;

  public static final int snackbar_action = 0x7f0a05bc;

  public static final int snackbar_text = 0x7f0a05bd;

  public static final int south = 0x7f0a05c2;

  public static final int space_around = 0x7f0a05c3;

  public static final int space_between = 0x7f0a05c4;

  public static final int spacer = 0x7f0a05c5;

  public static final int special_effects_controller_view_tag = 0x7f0a05c6;

  public static final int speed = 0x7f0a05c7;

  public static final int spherical_gl_surface_view = 0x7f0a05cb;

  public static final int spline = 0x7f0a05cd;

  public static final int split_action_bar = 0x7f0a05ce;

  public static final int spread = 0x7f0a05cf;

  public static final int spread_inside = 0x7f0a05d0;

  public static final int spring = 0x7f0a05d1;

  public static final int square = 0x7f0a05d2;

  public static final int src_atop = 0x7f0a05d3;

  public static final int src_in = 0x7f0a05d4;

  public static final int src_over = 0x7f0a05d5;

  /**
   * The five srl_classics_ fields are consecutive, 0x5d6 to 0x5da, and srl_tag follows at 0x5db.
   */
  public static final int srl_classics_arrow = 0x7f0a05d6;

  public static final int srl_classics_center = 0x7f0a05d7;

  public static final int srl_classics_progress = 0x7f0a05d8;

  public static final int srl_classics_title = 0x7f0a05d9;

  public static final int srl_classics_update = 0x7f0a05da;

  public static final int srl_tag = 0x7f0a05db;

  public static final int standard = 0x7f0a05dc;

  public static final int start = 0x7f0a05dd;

  public static final int startHorizontal = 0x7f0a05de;

  public static final int startToEnd = 0x7f0a05df;

  public static final int startVertical = 0x7f0a05e0;

  public static final int start_date = 0x7f0a05e1;

  public static final int start_play = 0x7f0a05e3;

  public static final int start_time = 0x7f0a05e4;

  public static final int start_time_lable = 0x7f0a05e5;

  public static final int start_time_textview = 0x7f0a05e6;

  /**
   * The eight state_ fields take the consecutive values 0x5e7 to 0x5ee. They are distinct plain
   * ints, not bits, so combining two with | gives a value that matches no field or a different
   * field: state_current | state_default is 0x5e7 | 0x5e8 = 0x5ef, which is staticLayout.
   */
  public static final int state_current = 0x7f0a05e7;

  public static final int state_default = 0x7f0a05e8;

  public static final int state_exit = 0x7f0a05e9;

  public static final int state_origin = 0x7f0a05ea;

  public static final int state_temp = 0x7f0a05eb;

  public static final int state_thumb = 0x7f0a05ec;

  public static final int state_touch_drag = 0x7f0a05ed;

  public static final int state_touch_scale = 0x7f0a05ee;

  public static final int staticLayout = 0x7f0a05ef;

  public static final int staticPostLayout = 0x7f0a05f0;

  public static final int status = 0x7f0a05f1;

  public static final int status_bar_latest_event_content = 0x7f0a05f2;

  public static final int status_label = 0x7f0a05f3;

  public static final int stop = 0x7f0a05fc;

  public static final int stop_time = 0x7f0a05fd;

  public static final int stretch = 0x7f0a0600;

  public static final int style = 0x7f0a0601;

  public static final int style_label = 0x7f0a0602;

  public static final int submenuarrow = 0x7f0a0607;

  public static final int submit_area = 0x7f0a0609;

  public static final int sure = 0x7f0a060c;

  public static final int surface_view = 0x7f0a060e;

  public static final int tabMode = 0x7f0a0619;

  public static final int tab_item_img = 0x7f0a061a;

  public static final int tab_item_tv = 0x7f0a061b;

  /**
   * The thirteen tag_ fields take 0x620 to 0x62c without a gap, and talk continues the run at
   * 0x62d.
   */
  public static final int tag_accessibility_actions = 0x7f0a0620;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0621;

  public static final int tag_accessibility_heading = 0x7f0a0622;

  public static final int tag_accessibility_pane_title = 0x7f0a0623;

  public static final int tag_on_apply_window_listener = 0x7f0a0624;

  public static final int tag_on_receive_content_listener = 0x7f0a0625;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0626;

  public static final int tag_screen_reader_focusable = 0x7f0a0627;

  public static final int tag_state_description = 0x7f0a0628;

  public static final int tag_transition_group = 0x7f0a0629;

  public static final int tag_unhandled_key_event_manager = 0x7f0a062a;

  public static final int tag_unhandled_key_listeners = 0x7f0a062b;

  public static final int tag_window_insets_animation_callback = 0x7f0a062c;

  public static final int talk = 0x7f0a062d;

  public static final int terrain = 0x7f0a0637;

  /**
   * text (0x638) and text2 (0x639) are adjacent, while textSpacerNoButtons is 0x63b and
   * textWatcher is 0x63f. The text_input_ fields (0x647 to 0x649) and the textinput_ fields (0x654
   * to 0x659) are separate groups, told apart only by the underscore.
   */
  public static final int text = 0x7f0a0638;

  public static final int text2 = 0x7f0a0639;

  public static final int textSpacerNoButtons = 0x7f0a063b;

  public static final int textSpacerNoTitle = 0x7f0a063c;

  public static final int textWatcher = 0x7f0a063f;

  public static final int text_input_end_icon = 0x7f0a0647;

  public static final int text_input_error_icon = 0x7f0a0648;

  public static final int text_input_start_icon = 0x7f0a0649;

  public static final int textinput_counter = 0x7f0a0654;

  public static final int textinput_error = 0x7f0a0655;

  public static final int textinput_helper_text = 0x7f0a0656;

  public static final int textinput_placeholder = 0x7f0a0657;

  public static final int textinput_prefix_text = 0x7f0a0658;

  public static final int textinput_suffix_text = 0x7f0a0659;

  public static final int texture_view = 0x7f0a065a;

  public static final int third = 0x7f0a065b;

  /**
   * time (0x65c), time_label (0x661), time_tv (0x663), start_time (0x5e4), end_time (0x1e1) and
   * stop_time (0x5fd) are all distinct values. A name that contains time does not share its number
   * with any other such name.
   */
  public static final int time = 0x7f0a065c;

  public static final int time_label = 0x7f0a0661;

  public static final int time_tv = 0x7f0a0663;

  public static final int tips = 0x7f0a0666;

  /**
   * title (0x667), title_tv (0x672), toolbar_title (0x67e), bar_title (0x9b), header_title (0x27d)
   * and alert_title_tv (0x77) are six independent values, and no two of them ever compare equal.
   */
  public static final int title = 0x7f0a0667;

  public static final int titleDividerNoCustom = 0x7f0a0668;

  public static final int title_layout = 0x7f0a066b;

  public static final int title_ll = 0x7f0a066d;

  public static final int title_template = 0x7f0a0670;

  public static final int title_tv = 0x7f0a0672;

  public static final int toastText = 0x7f0a0673;

  /**
   * toolbar (0x676) differs from base_toolbar (0xa0). The left and right toolbar_ fields cannot be
   * paired by a fixed offset: toolbar_left_iv (0x678) and toolbar_right_iv (0x67c) are four apart,
   * but toolbar_left_tv (0x67a) and toolbar_right_tv (0x67d) are three apart.
   */
  public static final int toolbar = 0x7f0a0676;

  public static final int toolbar_left_iv = 0x7f0a0678;

  public static final int toolbar_left_rl = 0x7f0a0679;

  public static final int toolbar_left_tv = 0x7f0a067a;

  public static final int toolbar_right_iv = 0x7f0a067c;

  public static final int toolbar_right_tv = 0x7f0a067d;

  public static final int toolbar_title = 0x7f0a067e;

  public static final int top = 0x7f0a067f;

  public static final int topPanel = 0x7f0a0680;

  public static final int top_shadow = 0x7f0a0683;

  public static final int top_shadow_land = 0x7f0a0684;

  public static final int total_mileage = 0x7f0a0688;

  public static final int touch_outside = 0x7f0a0689;

  public static final int transition_current_scene = 0x7f0a068f;

  public static final int transition_layout_save = 0x7f0a0690;

  public static final int transition_position = 0x7f0a0691;

  public static final int transition_scene_layoutid_cache = 0x7f0a0692;

  public static final int transition_transform = 0x7f0a0693;

  public static final int triangle = 0x7f0a0694;

  public static final int trip_icon = 0x7f0a0695;

  public static final int tv_over_speed = 0x7f0a06b5;

  public static final int tv_prompt = 0x7f0a06b6;

  public static final int type = 0x7f0a0703;

  public static final int unchecked = 0x7f0a0716;

  public static final int uniform = 0x7f0a0717;

  public static final int unit = 0x7f0a0718;

  public static final int unlabeled = 0x7f0a0719;

  public static final int up = 0x7f0a071a;

  public static final int user_name_tv = 0x7f0a0724;

  /**
   * The four utv fields take the consecutive values 0x727 to 0x72a, in the order Bottom, Left,
   * Right, Top that comes from their names.
   */
  public static final int utvBottomIconView = 0x7f0a0727;

  public static final int utvLeftIconView = 0x7f0a0728;

  public static final int utvRightIconView = 0x7f0a0729;

  public static final int utvTopIconView = 0x7f0a072a;

  public static final int value = 0x7f0a072d;

  public static final int vertical_only = 0x7f0a0735;

  public static final int video_decoder_gl_surface_view = 0x7f0a0737;

  public static final int view_image_watcher = 0x7f0a0738;

  public static final int view_offset_helper = 0x7f0a0739;

  public static final int view_transition = 0x7f0a073b;

  /**
   * The four view_tree_ fields are consecutive, 0x73c to 0x73f.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a073c;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a073d;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a073e;

  public static final int view_tree_view_model_store_owner = 0x7f0a073f;

  public static final int visible = 0x7f0a0741;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0742;

  public static final int webview = 0x7f0a0746;

  public static final int week = 0x7f0a0747;

  public static final int week_name = 0x7f0a0748;

  public static final int week_select_view = 0x7f0a0749;

  public static final int west = 0x7f0a074a;

  public static final int when_playing = 0x7f0a074b;

  public static final int wide = 0x7f0a074c;

  public static final int window = 0x7f0a074d;

  public static final int with_icon = 0x7f0a074f;

  public static final int withinBounds = 0x7f0a0750;

  public static final int wrap = 0x7f0a0751;

  public static final int wrap_content = 0x7f0a0752;

  public static final int wrap_content_constrained = 0x7f0a0753;

  public static final int wrap_reverse = 0x7f0a0754;

  public static final int x_left = 0x7f0a0757;

  public static final int x_right = 0x7f0a0758;

  /**
   * day (0x17c), month (0x3f5), week (0x747) and year (0x759) are ordered by name, not by calendar
   * size. year_text (0x75b) is two above year, with no field in this class holding 0x75a.
   */
  public static final int year = 0x7f0a0759;

  public static final int year_text = 0x7f0a075b;

  /**
   * This is the largest value, 0x7f0a075d, which is 2131363677 in decimal (2131361792 + 1885).
   * With BOTTOM_END at 0x7f0a0001 it bounds every field here, so an int outside 0x7f0a0001 to
   * 0x7f0a075d cannot equal any field of this class.
   */
  public static final int zoom = 0x7f0a075d;

  /**
   * The constructor is private and empty, so no code outside this class can create an instance.
   * Together with the class being final, this leaves the static fields as the only members anyone
   * can use.
   */
  private R$id() {}
}
