/*
 * Holds a fixed table of named int values in one class that can be neither instantiated nor
 * subclassed, so other code only reads its static fields. Most fields carry their value in the
 * declaration, which makes each a Java constant variable whose value is copied into the class file
 * of any class that reads it. The rest are blank finals that get their value only when the static
 * initializer at the end runs, so they are read at run time, and reading one first forces this
 * class to initialize. Values rise strictly as the names go in character-code order, blank finals
 * included, so no two fields share a value.
 */
package com.ww.appcore;

/**
 * Final, together with the private constructor below, means the type serves only as a holder of
 * static fields: it has no instance state, and other classes read each field through the class
 * name.
 */
public final class R$id {

    /**
     * A declaration with an inline literal like this one is a constant variable. A class that
     * reads it keeps 2131361795 in its own class file, so editing the number here has no effect on
     * that class until it is recompiled. Mixing old and new builds can make the two disagree.
     */
    public final static int BaseQuickAdapter_databinding_support = 2131361795;

    /**
     * Neighbouring values often step by one, as 2131361796 follows 2131361795, but they also skip,
     * as from 2131361798 to FixedBehind at 2131361801. Code must name each field it needs rather
     * than reach one by adding an offset to another.
     */
    public final static int BaseQuickAdapter_dragging_support = 2131361796;

    public final static int BaseQuickAdapter_swiping_support = 2131361797;

    public final static int BaseQuickAdapter_viewholder_support = 2131361798;

    public final static int FixedBehind = 2131361801;

    public final static int FixedFront = 2131361802;

    public final static int MatchLayout = 2131361804;

    /**
     * No field in this class holds 2131361806, which falls between NO_DEBUG at 2131361805 and
     * SHOW_ALL at 2131361807. Holes like this recur through the list, so the number of fields says
     * nothing about the range of values.
     */
    public final static int NO_DEBUG = 2131361805;

    public final static int SHOW_ALL = 2131361807;

    public final static int SHOW_PATH = 2131361808;

    public final static int SHOW_PROGRESS = 2131361809;

    public final static int Scale = 2131361811;

    /**
     * Names starting with capitals come first because uppercase letters have lower character codes
     * than lowercase ones, and the values follow the same order: Translate holds 2131361814, below
     * accelerate at 2131361825.
     */
    public final static int Translate = 2131361814;

    public final static int accelerate = 2131361825;

    public final static int accessibility_action_clickable_span = 2131361826;

    /**
     * The 32 numbered fields, _0 through _31, fill one unbroken run from 2131361827 to 2131361858
     * with no other field inside it. They take those values in string order of their names, not in
     * numeric order of the suffix.
     */
    public final static int accessibility_custom_action_0 = 2131361827;

    public final static int accessibility_custom_action_1 = 2131361828;

    /**
     * Worked case of string order: _1 is 2131361828 and _10 comes straight after at 2131361829,
     * because "10" sorts after "1" and before "2". The rest of the teens follow, up to _19 at
     * 2131361838.
     */
    public final static int accessibility_custom_action_10 = 2131361829;

    public final static int accessibility_custom_action_11 = 2131361830;

    public final static int accessibility_custom_action_12 = 2131361831;

    public final static int accessibility_custom_action_13 = 2131361832;

    public final static int accessibility_custom_action_14 = 2131361833;

    public final static int accessibility_custom_action_15 = 2131361834;

    public final static int accessibility_custom_action_16 = 2131361835;

    public final static int accessibility_custom_action_17 = 2131361836;

    public final static int accessibility_custom_action_18 = 2131361837;

    public final static int accessibility_custom_action_19 = 2131361838;

    /**
     * So _2 holds 2131361839, eleven above _1. Adding 2 to the value of _0 (2131361827) gives
     * 2131361829, which is _10, not _2, so any mapping from a number to one of these fields has to
     * list the fields by name.
     */
    public final static int accessibility_custom_action_2 = 2131361839;

    public final static int accessibility_custom_action_20 = 2131361840;

    public final static int accessibility_custom_action_21 = 2131361841;

    public final static int accessibility_custom_action_22 = 2131361842;

    public final static int accessibility_custom_action_23 = 2131361843;

    public final static int accessibility_custom_action_24 = 2131361844;

    public final static int accessibility_custom_action_25 = 2131361845;

    public final static int accessibility_custom_action_26 = 2131361846;

    public final static int accessibility_custom_action_27 = 2131361847;

    public final static int accessibility_custom_action_28 = 2131361848;

    public final static int accessibility_custom_action_29 = 2131361849;

    public final static int accessibility_custom_action_3 = 2131361850;

    public final static int accessibility_custom_action_30 = 2131361851;

    public final static int accessibility_custom_action_31 = 2131361852;

    public final static int accessibility_custom_action_4 = 2131361853;

    public final static int accessibility_custom_action_5 = 2131361854;

    public final static int accessibility_custom_action_6 = 2131361855;

    public final static int accessibility_custom_action_7 = 2131361856;

    public final static int accessibility_custom_action_8 = 2131361857;

    public final static int accessibility_custom_action_9 = 2131361858;

    /**
     * A digit sorts below every letter, so action0 at 2131361861 comes ahead of actionDown at
     * 2131361862.
     */
    public final static int action0 = 2131361861;

    /**
     * actionDown, actionDownUp and actionUp (2131361862 to 2131361864) precede action_bar at
     * 2131361865 because capital letters have lower codes than the underscore.
     */
    public final static int actionDown = 2131361862;

    public final static int actionDownUp = 2131361863;

    public final static int actionUp = 2131361864;

    public final static int action_bar = 2131361865;

    public final static int action_bar_activity_content = 2131361866;

    public final static int action_bar_container = 2131361867;

    public final static int action_bar_root = 2131361868;

    public final static int action_bar_spinner = 2131361869;

    public final static int action_bar_subtitle = 2131361870;

    public final static int action_bar_title = 2131361871;

    public final static int action_container = 2131361872;

    public final static int action_context_bar = 2131361873;

    public final static int action_divider = 2131361874;

    public final static int action_image = 2131361875;

    public final static int action_menu_divider = 2131361876;

    public final static int action_menu_presenter = 2131361877;

    public final static int action_mode_bar = 2131361878;

    public final static int action_mode_bar_stub = 2131361879;

    public final static int action_mode_close_button = 2131361880;

    public final static int action_text = 2131361881;

    public final static int actions = 2131361882;

    public final static int activity_chooser_view_content = 2131361883;

    public final static int add = 2131361884;

    public final static int adjust_height = 2131361888;

    public final static int adjust_width = 2131361889;

    public final static int alarm_info = 2131361896;

    public final static int alarm_item_title_tv = 2131361897;

    public final static int alertTitle = 2131361905;

    public final static int alert_input_et = 2131361906;

    public final static int alert_input_ll = 2131361907;

    public final static int alert_left_tv = 2131361908;

    public final static int alert_msg_tv = 2131361909;

    public final static int alert_right_tv = 2131361910;

    public final static int alert_title_tv = 2131361911;

    public final static int aligned = 2131361912;

    public final static int allStates = 2131361914;

    public final static int always = 2131361917;

    public final static int amu_text = 2131361918;

    public final static int animateToEnd = 2131361919;

    public final static int animateToStart = 2131361920;

    public final static int antiClockwise = 2131361923;

    public final static int anticipate = 2131361924;

    public final static int asConfigured = 2131361933;

    public final static int async = 2131361934;

    public final static int auto = 2131361935;

    public final static int autoComplete = 2131361936;

    public final static int autoCompleteToEnd = 2131361937;

    public final static int autoCompleteToStart = 2131361938;

    public final static int bar_center_layout = 2131361942;

    public final static int bar_left = 2131361943;

    public final static int bar_right = 2131361944;

    public final static int bar_right_layout = 2131361945;

    public final static int bar_root = 2131361946;

    public final static int bar_title = 2131361947;

    public final static int base_container = 2131361949;

    public final static int base_root_view = 2131361950;

    public final static int base_statusbar_view = 2131361951;

    public final static int base_toolbar = 2131361952;

    public final static int baseline = 2131361953;

    public final static int beginning = 2131361958;

    public final static int bestChoice = 2131361959;

    public final static int blocking = 2131361961;

    public final static int bottom = 2131361975;

    public final static int bottom_line = 2131361978;

    /**
     * Declared without a value, so the compiler demands exactly one assignment in the static
     * block. That block gives it 2131361979, which lands between bottom_line at 2131361978 and
     * bounce at 2131361983 and keeps the rising order intact.
     */
    public final static int bottom_shadow;

    /**
     * Because this is a blank final rather than a constant variable, a read from another class
     * goes through the field at run time and, on first use, triggers initialization of this class.
     * Reading an inline field such as bounce does neither.
     */
    public final static int bottom_shadow_land;

    public final static int bounce = 2131361983;

    /**
     * btn_download takes 2131362004 and btn_download_land takes 2131362005 in the static block,
     * directly below the inline btn_edit at 2131362006. A name with the _land suffix sorts right
     * after its base name here and gets the next value.
     */
    public final static int btn_download;

    public final static int btn_download_land;

    public final static int btn_edit = 2131362006;

    /**
     * A switch statement needs constant expressions for its case labels, so this field, like every
     * blank final here, can only be matched with if/else or equality checks. The inline fields can
     * serve as case labels.
     */
    public final static int btn_record;

    public final static int btn_screen_shot;

    public final static int btn_talk;

    public final static int buttonPanel = 2131362056;

    public final static int callMeasure = 2131362060;

    /**
     * A name sorts before any longer name it begins, so cancel holds 2131362061 and cancel_action
     * follows at 2131362062.
     */
    public final static int cancel;

    public final static int cancel_action = 2131362062;

    public final static int carryVelocity = 2131362067;

    public final static int center = 2131362068;

    public final static int chain = 2131362073;

    public final static int chain2 = 2131362074;

    public final static int change_device = 2131362077;

    public final static int check = 2131362080;

    public final static int checkbox = 2131362084;

    public final static int checked = 2131362085;

    public final static int choice_tv = 2131362087;

    public final static int chronometer = 2131362090;

    public final static int click_layout = 2131362095;

    public final static int clockwise = 2131362098;

    public final static int closest = 2131362100;

    public final static int column = 2131362104;

    public final static int column_reverse = 2131362105;

    public final static int company_login = 2131362111;

    public final static int constraint = 2131362118;

    public final static int container = 2131362123;

    /**
     * content gets 2131362125. contentPanel at 2131362126 comes before content_key_tv at
     * 2131362128 because the capital P has a lower code than the underscore.
     */
    public final static int content;

    public final static int contentPanel = 2131362126;

    public final static int content_key_tv = 2131362128;

    public final static int continuousVelocity = 2131362135;

    public final static int control_et = 2131362136;

    public final static int control_instruction = 2131362137;

    public final static int control_instruction_rv = 2131362138;

    /**
     * control_land (2131362139) and control_portrait (2131362141) are blank finals on either side
     * of the inline control_ll (2131362140). The two kinds of field share one numbering, so a
     * field's kind is no guide to its value.
     */
    public final static int control_land;

    public final static int control_ll = 2131362140;

    public final static int control_portrait;

    public final static int coordinator = 2131362142;

    public final static int cos = 2131362145;

    public final static int currentState = 2131362149;

    public final static int custom = 2131362150;

    public final static int customPanel = 2131362151;

    public final static int custom_track_video_operate_view = 2131362156;

    public final static int custom_video_view = 2131362157;

    public final static int customer_instruction = 2131362160;

    public final static int customer_instruction_rv = 2131362161;

    public final static int dark = 2131362165;

    public final static int dataBinding = 2131362166;

    public final static int decelerate = 2131362173;

    public final static int decelerateAndComplete = 2131362174;

    public final static int decor_content_parent = 2131362175;

    public final static int default_activity_button = 2131362176;

    /**
     * To turn this field into an inline constant, put = 2131362180 on this line and delete its
     * line in the static block. Keeping both is a compile error for assigning a final twice, and
     * deleting both is one for leaving it unassigned.
     */
    public final static int default_video_image;

    public final static int deltaRelative = 2131362184;

    public final static int design_bottom_sheet = 2131362187;

    public final static int design_menu_item_action_area = 2131362188;

    public final static int design_menu_item_action_area_stub = 2131362189;

    public final static int design_menu_item_text = 2131362190;

    public final static int design_navigation_view = 2131362191;

    public final static int device_active_gs_ll = 2131362193;

    public final static int device_active_owner_tv = 2131362194;

    public final static int device_active_time_ll = 2131362195;

    public final static int device_active_time_tv = 2131362196;

    public final static int device_code_tv = 2131362198;

    public final static int device_expire_time_ll = 2131362200;

    public final static int device_expire_time_tv = 2131362201;

    public final static int device_location_ll = 2131362205;

    public final static int device_mileage = 2131362207;

    public final static int device_mileage_tv = 2131362208;

    public final static int device_mode_ll = 2131362209;

    public final static int device_mode_tv = 2131362210;

    public final static int device_name_copy = 2131362214;

    public final static int device_name_ll = 2131362215;

    public final static int device_record_name_tv = 2131362220;

    public final static int dialog_button = 2131362228;

    public final static int distance = 2131362237;

    public final static int dragAnticlockwise = 2131362242;

    public final static int dragClockwise = 2131362243;

    public final static int dragDown = 2131362244;

    public final static int dragEnd = 2131362245;

    public final static int dragLeft = 2131362246;

    public final static int dragRight = 2131362247;

    public final static int dragStart = 2131362248;

    public final static int dragUp = 2131362249;

    public final static int easeIn = 2131362253;

    public final static int easeInOut = 2131362254;

    public final static int easeOut = 2131362255;

    public final static int east = 2131362256;

    public final static int edit_query = 2131362257;

    public final static int edit_text_id = 2131362258;

    /**
     * Blank finals are scattered through the alphabet instead of being grouped, as
     * empty_video_image at 2131362267, right before the inline end at 2131362268, shows. They are
     * recognised by the missing initializer, not by position.
     */
    public final static int empty_video_image;

    public final static int end = 2131362268;

    public final static int end_padder = 2131362272;

    public final static int end_time = 2131362273;

    public final static int end_time_lable = 2131362274;

    public final static int exo_ad_overlay = 2131362282;

    public final static int exo_artwork = 2131362283;

    public final static int exo_audio_track = 2131362284;

    public final static int exo_basic_controls = 2131362285;

    public final static int exo_bottom_bar = 2131362286;

    public final static int exo_buffering = 2131362287;

    public final static int exo_center_controls = 2131362288;

    public final static int exo_check = 2131362289;

    public final static int exo_content_frame = 2131362290;

    public final static int exo_controller = 2131362291;

    public final static int exo_controller_placeholder = 2131362292;

    public final static int exo_controls_background = 2131362293;

    public final static int exo_duration = 2131362294;

    public final static int exo_error_message = 2131362295;

    public final static int exo_extra_controls = 2131362296;

    public final static int exo_extra_controls_scroll_view = 2131362297;

    public final static int exo_ffwd = 2131362298;

    public final static int exo_ffwd_with_amount = 2131362299;

    public final static int exo_fullscreen = 2131362300;

    public final static int exo_icon = 2131362301;

    public final static int exo_main_text = 2131362302;

    public final static int exo_minimal_controls = 2131362303;

    public final static int exo_minimal_fullscreen = 2131362304;

    public final static int exo_next = 2131362305;

    public final static int exo_overflow_hide = 2131362306;

    public final static int exo_overflow_show = 2131362307;

    public final static int exo_overlay = 2131362308;

    public final static int exo_pause = 2131362309;

    public final static int exo_play = 2131362310;

    public final static int exo_play_pause = 2131362311;

    public final static int exo_playback_speed = 2131362312;

    public final static int exo_position = 2131362313;

    public final static int exo_prev = 2131362314;

    public final static int exo_progress = 2131362315;

    public final static int exo_progress_placeholder = 2131362316;

    public final static int exo_repeat_toggle = 2131362317;

    public final static int exo_rew = 2131362318;

    public final static int exo_rew_with_amount = 2131362319;

    public final static int exo_settings = 2131362320;

    public final static int exo_settings_listview = 2131362321;

    public final static int exo_shuffle = 2131362322;

    public final static int exo_shutter = 2131362323;

    public final static int exo_sub_text = 2131362324;

    public final static int exo_subtitle = 2131362325;

    public final static int exo_subtitles = 2131362326;

    public final static int exo_text = 2131362327;

    public final static int exo_time = 2131362328;

    public final static int exo_track_selection_view = 2131362329;

    public final static int exo_vr = 2131362330;

    public final static int expand_activities_button = 2131362332;

    /**
     * expand_arrow (2131362333) and layout_expand_arrow (2131362573) are separate fields whose
     * values lie 240 apart; sharing a suffix does not link them.
     */
    public final static int expand_arrow;

    public final static int expanded_menu = 2131362335;

    public final static int extra_label = 2131362345;

    public final static int extra_layout = 2131362346;

    public final static int extra_txt = 2131362347;

    public final static int fence_name_ll = 2131362356;

    public final static int fence_name_tv = 2131362357;

    public final static int fill = 2131362359;

    public final static int filled = 2131362362;

    public final static int finish_land;

    public final static int fit = 2131362369;

    public final static int fixed = 2131362375;

    public final static int fixed_height = 2131362376;

    public final static int fixed_width = 2131362377;

    public final static int flex_end = 2131362381;

    public final static int flex_start = 2131362382;

    /**
     * flex_start at 2131362382 sorts before flexbox_layout at 2131362383 because the underscore's
     * code is lower than any lowercase letter's. An underscore right after a shared prefix
     * therefore puts a name ahead.
     */
    public final static int flexbox_layout;

    public final static int flip = 2131362384;

    public final static int forever = 2131362386;

    public final static int fragment_container_view_tag = 2131362390;

    /**
     * The four frame_layout_ fields take 2131362392 to 2131362395 in suffix order, since
     * single-digit suffixes sort the same as strings and as numbers. That would stop holding if a
     * two-digit suffix joined them, as the numbered accessibility fields above show.
     */
    public final static int frame_layout_1;

    public final static int frame_layout_2;

    public final static int frame_layout_3;

    public final static int frame_layout_4;

    public final static int frame_overlay = 2131362396;

    public final static int frost = 2131362397;

    public final static int full_screen = 2131362398;

    public final static int fun_view = 2131362407;

    public final static int ghost_view = 2131362409;

    public final static int gone = 2131362412;

    public final static int group_divider = 2131362419;

    public final static int hide_ime_id = 2131362430;

    public final static int home = 2131362432;

    public final static int honorRequest = 2131362435;

    public final static int horizontal_only = 2131362436;

    public final static int hybrid = 2131362438;

    public final static int icon = 2131362450;

    public final static int icon_group = 2131362451;

    public final static int icon_iv = 2131362452;

    public final static int icon_only = 2131362453;

    public final static int ignore = 2131362455;

    public final static int ignoreRequest = 2131362456;

    public final static int image = 2131362457;

    public final static int image_first_frame = 2131362458;

    public final static int image_orientation = 2131362459;

    public final static int imei = 2131362460;

    public final static int imei_label = 2131362461;

    public final static int img = 2131362462;

    public final static int immediateStop = 2131362463;

    public final static int included = 2131362464;

    public final static int index = 2131362466;

    public final static int info = 2131362468;

    public final static int input_editText = 2131362472;

    public final static int instruction_type_control = 2131362481;

    public final static int instruction_type_control_line = 2131362482;

    public final static int instruction_type_customer = 2131362483;

    public final static int instruction_type_customer_line = 2131362484;

    public final static int instruction_type_query = 2131362485;

    public final static int instruction_type_query_line = 2131362486;

    public final static int instruction_type_setting = 2131362487;

    public final static int instruction_type_setting_line = 2131362488;

    public final static int invisible = 2131362489;

    public final static int italic = 2131362494;

    public final static int item1 = 2131362495;

    public final static int item2 = 2131362496;

    public final static int item3 = 2131362497;

    public final static int item_touch_helper_previous_elevation = 2131362499;

    public final static int jumpToEnd = 2131362505;

    public final static int jumpToStart = 2131362506;

    public final static int labeled = 2131362527;

    public final static int layout = 2131362530;

    /**
     * Values jump from layout at 2131362530 to layout_expand_arrow at 2131362573, leaving 42
     * unused values. They jump again to layout_video at 2131362650 after layout_oil at 2131362596.
     */
    public final static int layout_expand_arrow;

    public final static int layout_function_btn;

    public final static int layout_history = 2131362580;

    public final static int layout_network = 2131362595;

    public final static int layout_oil = 2131362596;

    public final static int layout_video;

    public final static int left = 2131362655;

    public final static int left_icon = 2131362657;

    public final static int lfrecyclerview_footer_content = 2131362660;

    public final static int lfrecyclerview_footer_hint_textview = 2131362661;

    public final static int lfrecyclerview_footer_loadview = 2131362662;

    public final static int lfrecyclerview_footer_progressbar = 2131362663;

    public final static int lfrecyclerview_footer_state = 2131362664;

    public final static int lfrecyclerview_header_arrow = 2131362665;

    public final static int lfrecyclerview_header_content = 2131362666;

    public final static int lfrecyclerview_header_hint_textview = 2131362667;

    public final static int lfrecyclerview_header_progressbar = 2131362668;

    public final static int lfrecyclerview_header_text = 2131362669;

    public final static int lfrecyclerview_header_time = 2131362670;

    public final static int light = 2131362673;

    public final static int line = 2131362678;

    public final static int line1 = 2131362679;

    public final static int line3 = 2131362681;

    public final static int linear = 2131362697;

    public final static int listMode = 2131362700;

    public final static int list_item = 2131362703;

    public final static int loaction = 2131362715;

    public final static int loaction_tv = 2131362716;

    public final static int load_more_load_end_view = 2131362717;

    public final static int load_more_load_fail_view = 2131362718;

    public final static int load_more_loading_view = 2131362719;

    public final static int loading_progress = 2131362723;

    public final static int loading_text = 2131362726;

    public final static int loadingview = 2131362727;

    public final static int location_type = 2131362730;

    public final static int location_type_label = 2131362731;

    public final static int loop_view = 2131362741;

    public final static int loop_view_2 = 2131362742;

    public final static int loop_view_3 = 2131362743;

    public final static int loop_view_4 = 2131362744;

    public final static int mDivider = 2131362747;

    public final static int mTabContent = 2131362749;

    public final static int masked = 2131362758;

    public final static int match_constraint = 2131362759;

    public final static int match_parent = 2131362760;

    public final static int media_actions = 2131362784;

    public final static int media_controller_compat_view_tag = 2131362785;

    public final static int message = 2131362786;

    public final static int middle = 2131362788;

    public final static int mini = 2131362799;

    public final static int month = 2131362805;

    public final static int month_text = 2131362812;

    public final static int motion_base = 2131362815;

    public final static int msg = 2131362816;

    public final static int msg_tips_tv = 2131362817;

    public final static int mtrl_child_content_container = 2131362828;

    public final static int mtrl_internal_children_alpha_tag = 2131362829;

    public final static int multi_layer_video_view;

    public final static int multiply = 2131362842;

    public final static int name = 2131362845;

    public final static int name_device = 2131362846;

    public final static int name_label = 2131362847;

    public final static int navigation_header_container = 2131362888;

    public final static int never = 2131362889;

    public final static int neverCompleteToEnd = 2131362890;

    public final static int neverCompleteToStart = 2131362891;

    public final static int noState = 2131362896;

    public final static int nodata = 2131362897;

    public final static int none = 2131362898;

    public final static int normal = 2131362899;

    public final static int north = 2131362900;

    public final static int notification_background = 2131362902;

    public final static int notification_main_column = 2131362904;

    public final static int notification_main_column_container = 2131362905;

    public final static int nowrap = 2131362910;

    public final static int off = 2131362918;

    public final static int oil = 2131362920;

    public final static int on = 2131362929;

    public final static int onAttachStateChangeListener = 2131362930;

    public final static int onDateChanged = 2131362931;

    public final static int operation_record = 2131362942;

    public final static int operation_record_land;

    public final static int operation_screen_shot = 2131362944;

    public final static int operation_screen_shot_land;

    public final static int operation_talk = 2131362946;

    public final static int operation_talk_land;

    public final static int opt_btn = 2131362949;

    public final static int outline = 2131362952;

    public final static int overshoot = 2131362958;

    public final static int owner = 2131362960;

    public final static int owner_account_tv = 2131362961;

    public final static int packed = 2131362962;

    public final static int parallax = 2131362966;

    public final static int parent = 2131362967;

    public final static int parentPanel = 2131362968;

    public final static int parentRelative = 2131362969;

    public final static int parent_matrix = 2131362970;

    public final static int path = 2131362977;

    public final static int pathRelative = 2131362978;

    public final static int percent = 2131362981;

    public final static int perm = 2131362982;

    public final static int personal_login = 2131362983;

    public final static int pick_view = 2131362987;

    public final static int pin = 2131362988;

    /**
     * From player_current_time at 2131362989 to playing_loading at 2131363008, the player and
     * playing names take twenty consecutive values. The blank finals are mixed with the inline
     * player_operate_layout, player_overlay, player_view_1 and player_view_2.
     */
    public final static int player_current_time;

    public final static int player_current_time_land;

    public final static int player_full_screen;

    public final static int player_operate_layout = 2131362992;

    public final static int player_overlay = 2131362993;

    public final static int player_record_time;

    public final static int player_resolution;

    public final static int player_resolution_land;

    public final static int player_seekbar;

    public final static int player_seekbar_land;

    public final static int player_speed;

    public final static int player_speed_land;

    public final static int player_split_screen;

    /**
     * player_view gets 2131363002 in the static block, while player_view_1 and player_view_2 are
     * inline at 2131363003 and 2131363004. The base name and its numbered forms are split across
     * both kinds of field.
     */
    public final static int player_view;

    public final static int player_view_1 = 2131363003;

    public final static int player_view_2 = 2131363004;

    public final static int player_voice;

    public final static int player_voice_land;

    public final static int playing_btn;

    public final static int playing_loading;

    public final static int position = 2131363015;

    public final static int postLayout = 2131363016;

    public final static int progressBar = 2131363020;

    public final static int progress_circular = 2131363022;

    public final static int progress_horizontal = 2131363023;

    public final static int query_history_rl = 2131363030;

    public final static int query_history_without_rl = 2131363031;

    public final static int query_instruction = 2131363032;

    public final static int query_instruction_rv = 2131363033;

    public final static int quick_instruction = 2131363034;

    public final static int quick_instruction_rv = 2131363035;

    public final static int quick_type_setting = 2131363039;

    public final static int quick_type_setting_line = 2131363040;

    public final static int radio = 2131363044;

    public final static int radio_gp = 2131363045;

    public final static int rectangles = 2131363075;

    /**
     * recyclerView (2131363076), recycler_view (2131363077) and recyclerview (2131363080) are
     * three distinct fields that differ only in case and an underscore. Each holds a different
     * value, so writing one name in place of another picks a different number without any compile
     * error.
     */
    public final static int recyclerView;

    public final static int recycler_view = 2131363077;

    public final static int recyclerview = 2131363080;

    public final static int refresh_layout = 2131363083;

    /**
     * replayTimeView_land is a blank final set to 2131363090. No field named replayTimeView exists
     * in this class, so the _land suffix does not imply a partner here.
     */
    public final static int replayTimeView_land;

    public final static int response_msg = 2131363137;

    public final static int response_msg_label = 2131363138;

    public final static int response_time = 2131363139;

    public final static int response_time_label = 2131363140;

    public final static int reverseSawtooth = 2131363142;

    public final static int right = 2131363149;

    public final static int right_icon = 2131363151;

    public final static int right_side = 2131363154;

    /**
     * root_layout and root_view hold 2131363167 and 2131363168, just before the inline row at
     * 2131363170.
     */
    public final static int root_layout;

    public final static int root_view;

    public final static int row = 2131363170;

    public final static int row_reverse = 2131363172;

    public final static int satellite = 2131363173;

    public final static int save_non_transition_alpha = 2131363175;

    public final static int sawtooth = 2131363177;

    public final static int screen = 2131363183;

    public final static int screen_image;

    public final static int screen_image_land;

    public final static int screen_shot = 2131363186;

    public final static int scrollIndicatorDown = 2131363188;

    public final static int scrollIndicatorUp = 2131363189;

    public final static int scrollView = 2131363190;

    public final static int scrollable = 2131363192;

    public final static int search_badge = 2131363194;

    public final static int search_bar = 2131363195;

    public final static int search_button = 2131363197;

    public final static int search_close_btn = 2131363198;

    public final static int search_edit_frame = 2131363200;

    public final static int search_go_btn = 2131363201;

    public final static int search_mag_icon = 2131363202;

    public final static int search_plate = 2131363203;

    public final static int search_src_text = 2131363204;

    public final static int search_voice_btn = 2131363218;

    public final static int select_dialog_listview = 2131363224;

    public final static int select_rv = 2131363225;

    /**
     * selected holds 2131363227, between select_rv at 2131363225 and send at 2131363230. "select_"
     * sorts before "selecte" because the underscore is below the letter e.
     */
    public final static int selected;

    public final static int send = 2131363230;

    public final static int send_label = 2131363231;

    public final static int setting_instruction = 2131363236;

    public final static int setting_instruction_rv = 2131363237;

    public final static int setting_layout_bottom = 2131363239;

    public final static int sharedValueSet = 2131363244;

    public final static int sharedValueUnset = 2131363245;

    public final static int shortcut = 2131363246;

    public final static int sin = 2131363254;

    public final static int skipped = 2131363256;

    public final static int snackbar_action = 2131363260;

    public final static int snackbar_text = 2131363261;

    public final static int south = 2131363266;

    public final static int space_around = 2131363267;

    public final static int space_between = 2131363268;

    public final static int spacer = 2131363269;

    public final static int special_effects_controller_view_tag = 2131363270;

    public final static int spherical_gl_surface_view = 2131363275;

    public final static int spline = 2131363277;

    public final static int split_action_bar = 2131363278;

    public final static int spread = 2131363279;

    public final static int spread_inside = 2131363280;

    public final static int spring = 2131363281;

    public final static int square = 2131363282;

    public final static int src_atop = 2131363283;

    public final static int src_in = 2131363284;

    public final static int src_over = 2131363285;

    public final static int srl_classics_arrow = 2131363286;

    public final static int srl_classics_center = 2131363287;

    public final static int srl_classics_progress = 2131363288;

    public final static int srl_classics_title = 2131363289;

    public final static int srl_classics_update = 2131363290;

    public final static int srl_tag = 2131363291;

    public final static int standard = 2131363292;

    public final static int start = 2131363293;

    public final static int startHorizontal = 2131363294;

    public final static int startVertical = 2131363296;

    public final static int start_play = 2131363299;

    public final static int start_time = 2131363300;

    public final static int start_time_lable = 2131363301;

    public final static int state_current = 2131363303;

    public final static int state_default = 2131363304;

    public final static int state_exit = 2131363305;

    public final static int state_origin = 2131363306;

    public final static int state_temp = 2131363307;

    public final static int state_thumb = 2131363308;

    public final static int state_touch_drag = 2131363309;

    public final static int state_touch_scale = 2131363310;

    public final static int staticLayout = 2131363311;

    public final static int staticPostLayout = 2131363312;

    public final static int status = 2131363313;

    public final static int status_bar_latest_event_content = 2131363314;

    public final static int status_label = 2131363315;

    public final static int stop = 2131363324;

    public final static int stretch = 2131363328;

    public final static int style = 2131363329;

    public final static int style_label = 2131363330;

    public final static int submenuarrow = 2131363335;

    public final static int submit_area = 2131363337;

    /**
     * sure holds 2131363340, between submit_area (2131363337) and surface_view (2131363342). Code
     * running while this class is still initializing would see 0 here, but the static block only
     * assigns literals and reads nothing.
     */
    public final static int sure;

    public final static int surface_view = 2131363342;

    public final static int tabMode = 2131363353;

    public final static int tab_item_img = 2131363354;

    public final static int tab_item_tv = 2131363355;

    public final static int tag_accessibility_actions = 2131363360;

    public final static int tag_accessibility_clickable_spans = 2131363361;

    public final static int tag_accessibility_heading = 2131363362;

    public final static int tag_accessibility_pane_title = 2131363363;

    public final static int tag_on_apply_window_listener = 2131363364;

    public final static int tag_on_receive_content_listener = 2131363365;

    public final static int tag_on_receive_content_mime_types = 2131363366;

    public final static int tag_screen_reader_focusable = 2131363367;

    public final static int tag_state_description = 2131363368;

    public final static int tag_transition_group = 2131363369;

    public final static int tag_unhandled_key_event_manager = 2131363370;

    public final static int tag_unhandled_key_listeners = 2131363371;

    public final static int tag_window_insets_animation_callback = 2131363372;

    public final static int talk = 2131363373;

    public final static int terrain = 2131363383;

    public final static int text = 2131363384;

    /**
     * text (2131363384), text2 (2131363385), textSpacerNoButtons (2131363387), textWatcher
     * (2131363391) and textinput_counter (2131363412) show the full ranking: nothing after the
     * shared prefix, then a digit, then capitals, then lowercase.
     */
    public final static int text2 = 2131363385;

    public final static int textSpacerNoButtons = 2131363387;

    public final static int textSpacerNoTitle = 2131363388;

    public final static int textWatcher = 2131363391;

    public final static int textinput_counter = 2131363412;

    public final static int textinput_error = 2131363413;

    public final static int textinput_helper_text = 2131363414;

    public final static int texture_view = 2131363418;

    public final static int time = 2131363420;

    public final static int time_label = 2131363425;

    public final static int time_tv = 2131363427;

    public final static int tips = 2131363430;

    /**
     * title holds 2131363431, one above tips (2131363430) and one below titleDividerNoCustom
     * (2131363432). title_layout and the other title_ fields follow from 2131363435 upward.
     */
    public final static int title;

    public final static int titleDividerNoCustom = 2131363432;

    public final static int title_layout = 2131363435;

    public final static int title_ll = 2131363437;

    public final static int title_template = 2131363440;

    public final static int title_tv = 2131363442;

    public final static int toastText = 2131363443;

    public final static int toolbar = 2131363446;

    public final static int toolbar_left_iv = 2131363448;

    public final static int toolbar_left_rl = 2131363449;

    public final static int toolbar_left_tv = 2131363450;

    public final static int toolbar_right_iv = 2131363452;

    public final static int toolbar_right_tv = 2131363453;

    public final static int toolbar_title = 2131363454;

    public final static int top = 2131363455;

    public final static int topPanel = 2131363456;

    /**
     * top_shadow (2131363459) and top_shadow_land (2131363460) come after top at 2131363455 and
     * topPanel at 2131363456. As with content, the capital letter sorts ahead of the underscore.
     */
    public final static int top_shadow;

    public final static int top_shadow_land;

    public final static int total_mileage = 2131363464;

    public final static int touch_outside = 2131363465;

    public final static int transition_current_scene = 2131363471;

    public final static int transition_layout_save = 2131363472;

    public final static int transition_position = 2131363473;

    public final static int transition_scene_layoutid_cache = 2131363474;

    public final static int transition_transform = 2131363475;

    public final static int triangle = 2131363476;

    public final static int tv_over_speed = 2131363509;

    public final static int tv_prompt = 2131363510;

    /**
     * type at 2131363587 follows tv_prompt at 2131363510, leaving 76 unused values between them.
     */
    public final static int type = 2131363587;

    public final static int unchecked = 2131363606;

    public final static int uniform = 2131363607;

    public final static int unit = 2131363608;

    public final static int unlabeled = 2131363609;

    public final static int up = 2131363610;

    public final static int user_name_tv = 2131363620;

    /**
     * The four utv fields hold 2131363623 to 2131363626 in the order Bottom, Left, Right, Top,
     * which is alphabetical order of the capitalised word.
     */
    public final static int utvBottomIconView = 2131363623;

    public final static int utvLeftIconView = 2131363624;

    public final static int utvRightIconView = 2131363625;

    public final static int utvTopIconView = 2131363626;

    public final static int value = 2131363629;

    public final static int vertical_only = 2131363637;

    public final static int video_decoder_gl_surface_view = 2131363639;

    public final static int view_image_watcher = 2131363640;

    public final static int view_offset_helper = 2131363641;

    public final static int view_transition = 2131363643;

    public final static int view_tree_lifecycle_owner = 2131363644;

    public final static int view_tree_on_back_pressed_dispatcher_owner = 2131363645;

    public final static int view_tree_saved_state_registry_owner = 2131363646;

    public final static int view_tree_view_model_store_owner = 2131363647;

    public final static int visible = 2131363649;

    public final static int visible_removing_fragment_view_tag = 2131363650;

    public final static int webview = 2131363654;

    public final static int west = 2131363658;

    public final static int when_playing = 2131363659;

    public final static int wide = 2131363660;

    public final static int window = 2131363661;

    public final static int wrap = 2131363665;

    public final static int wrap_content = 2131363666;

    public final static int wrap_content_constrained = 2131363667;

    public final static int wrap_reverse = 2131363668;

    public final static int x_left = 2131363671;

    public final static int x_right = 2131363672;

    public final static int year_text = 2131363675;

    /**
     * zoom holds the largest value, 2131363677, and the first field holds the smallest,
     * 2131361795. The 1883 values in that range are held by well under half as many fields.
     */
    public final static int zoom = 2131363677;

    /**
     * Private and the only constructor, so no other class can create an instance. Nothing in the
     * class body calls it either, so no instance ever exists.
     */
    private R$id() {
    }

    static {
        // The static initializer runs once, when the class is initialized, and gives every blank
        // final above its only value. Each such field must be assigned here exactly once, so the
        // compiler rejects both a removed line and a repeated one.
        bottom_shadow = 2131361979;
        bottom_shadow_land = 2131361980;
        btn_download = 2131362004;
        btn_download_land = 2131362005;
        btn_record = 2131362029;
        btn_screen_shot = 2131362037;
        btn_talk = 2131362043;
        cancel = 2131362061;
        content = 2131362125;
        control_land = 2131362139;
        control_portrait = 2131362141;
        default_video_image = 2131362180;
        empty_video_image = 2131362267;
        expand_arrow = 2131362333;
        finish_land = 2131362366;
        flexbox_layout = 2131362383;
        frame_layout_1 = 2131362392;
        frame_layout_2 = 2131362393;
        frame_layout_3 = 2131362394;
        frame_layout_4 = 2131362395;
        layout_expand_arrow = 2131362573;
        layout_function_btn = 2131362579;
        layout_video = 2131362650;
        multi_layer_video_view = 2131362841;
        operation_record_land = 2131362943;
        operation_screen_shot_land = 2131362945;
        operation_talk_land = 2131362947;
        // The assignments follow the declarations' order and their values rise likewise, from
        // 2131361979 at the top to 2131363460 at the bottom. A new blank final's value can be
        // checked against its neighbours here as well as above.
        player_current_time = 2131362989;
        player_current_time_land = 2131362990;
        player_full_screen = 2131362991;
        player_record_time = 2131362994;
        player_resolution = 2131362995;
        player_resolution_land = 2131362996;
        player_seekbar = 2131362997;
        player_seekbar_land = 2131362998;
        player_speed = 2131362999;
        player_speed_land = 2131363000;
        player_split_screen = 2131363001;
        player_view = 2131363002;
        player_voice = 2131363005;
        player_voice_land = 2131363006;
        playing_btn = 2131363007;
        playing_loading = 2131363008;
        recyclerView = 2131363076;
        replayTimeView_land = 2131363090;
        root_layout = 2131363167;
        root_view = 2131363168;
        screen_image = 2131363184;
        screen_image_land = 2131363185;
        selected = 2131363227;
        sure = 2131363340;
        title = 2131363431;
        top_shadow = 2131363459;
        // Once this last assignment runs, initialization is complete. Any other thread that
        // triggers initialization of the class waits for it to finish, so it sees the assigned
        // values rather than the default 0.
        top_shadow_land = 2131363460;
    }
}
