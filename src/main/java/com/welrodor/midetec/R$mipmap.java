/*
 * Maps mipmap resource names to int IDs held in public static final fields, so other code can
 * refer to an image by a field name the compiler checks instead of by a bare number. The class
 * holds only data: no method reads or changes these values, and its private constructor leaves the
 * fields reachable only through the class name. The fields are declared in character order of
 * their names, and their values rise in that same order. Two of them are assigned in the static
 * initializer instead of at declaration, and those two still fit the rising sequence.
 */
package com.welrodor.midetec;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated. Every
 * value-carrying member is a static int. Each value differs from all the others because the
 * sequence strictly increases from 0x7f0f0000 to 0x7f0f020d.
 */
public final class R$mipmap {
  /**
   * The first name in sort order takes the lowest value, 0x7f0f0000, and the next takes
   * 0x7f0f0001. The run is not unbroken, though: 0x7f0f0007 is skipped between date_next_year and
   * ic_back, and wider jumps follow further down.
   */
  public static final int app_back_black = 0x7f0f0000;

  public static final int app_back_white = 0x7f0f0001;

  /**
   * This ID differs from icon_alarm_right further down (0x7f0f0002 against 0x7f0f001c), so writing
   * one name where the other is meant selects a different resource without any compile error.
   */
  public static final int by_icon_alarm_right = 0x7f0f0002;

  /**
   * The four date_ IDs run with no gap from 0x7f0f0003 to 0x7f0f0006, matching their adjacent
   * names in sort order.
   */
  public static final int date_last_month = 0x7f0f0003;

  public static final int date_last_year = 0x7f0f0004;

  public static final int date_next_month = 0x7f0f0005;

  public static final int date_next_year = 0x7f0f0006;

  public static final int ic_back = 0x7f0f0008;

  public static final int ic_checkbox = 0x7f0f000a;

  public static final int ic_edit_delete = 0x7f0f000b;

  public static final int ic_my_location = 0x7f0f0013;

  public static final int ic_owner = 0x7f0f0014;

  /**
   * ic_pwd_hide and ic_pwd_show hold neighbouring values, 0x7f0f0015 and 0x7f0f0016. Nothing in
   * this class links the two, so code that switches between them has to pass the chosen int
   * itself.
   */
  public static final int ic_pwd_hide = 0x7f0f0015;

  public static final int ic_pwd_show = 0x7f0f0016;

  public static final int ic_time = 0x7f0f0018;

  public static final int icon_alarm_right = 0x7f0f001c;

  public static final int icon_empty_view_network = 0x7f0f0038;

  public static final int icon_empty_view_nodata = 0x7f0f0039;

  /**
   * This begins an unbroken block of icon_map_ fields from 0x7f0f003d to 0x7f0f00e4. There are 24
   * first numbers, each with 7 second numbers, giving 168 fields, and 0xe4 - 0x3d + 1 = 168, so
   * every value in that range is used exactly once.
   */
  public static final int icon_map_12_0 = 0x7f0f003d;

  public static final int icon_map_12_1 = 0x7f0f003e;

  /**
   * icon_map_12_10 comes before icon_map_12_2 because names compare character by character and '1'
   * sorts before '2'. Every group's seven suffixes follow that character order: 0, 1, 10, 2, 30,
   * 800, 900. Numeric order of the suffixes therefore does not match the order of the IDs.
   */
  public static final int icon_map_12_10 = 0x7f0f003f;

  public static final int icon_map_12_2 = 0x7f0f0040;

  public static final int icon_map_12_30 = 0x7f0f0041;

  public static final int icon_map_12_800 = 0x7f0f0042;

  public static final int icon_map_12_900 = 0x7f0f0043;

  public static final int icon_map_13_0 = 0x7f0f0044;

  public static final int icon_map_13_1 = 0x7f0f0045;

  public static final int icon_map_13_10 = 0x7f0f0046;

  public static final int icon_map_13_2 = 0x7f0f0047;

  public static final int icon_map_13_30 = 0x7f0f0048;

  public static final int icon_map_13_800 = 0x7f0f0049;

  public static final int icon_map_13_900 = 0x7f0f004a;

  public static final int icon_map_14_0 = 0x7f0f004b;

  public static final int icon_map_14_1 = 0x7f0f004c;

  public static final int icon_map_14_10 = 0x7f0f004d;

  public static final int icon_map_14_2 = 0x7f0f004e;

  public static final int icon_map_14_30 = 0x7f0f004f;

  public static final int icon_map_14_800 = 0x7f0f0050;

  public static final int icon_map_14_900 = 0x7f0f0051;

  public static final int icon_map_15_0 = 0x7f0f0052;

  public static final int icon_map_15_1 = 0x7f0f0053;

  public static final int icon_map_15_10 = 0x7f0f0054;

  public static final int icon_map_15_2 = 0x7f0f0055;

  public static final int icon_map_15_30 = 0x7f0f0056;

  public static final int icon_map_15_800 = 0x7f0f0057;

  public static final int icon_map_15_900 = 0x7f0f0058;

  public static final int icon_map_16_0 = 0x7f0f0059;

  public static final int icon_map_16_1 = 0x7f0f005a;

  public static final int icon_map_16_10 = 0x7f0f005b;

  public static final int icon_map_16_2 = 0x7f0f005c;

  public static final int icon_map_16_30 = 0x7f0f005d;

  public static final int icon_map_16_800 = 0x7f0f005e;

  public static final int icon_map_16_900 = 0x7f0f005f;

  public static final int icon_map_17_0 = 0x7f0f0060;

  public static final int icon_map_17_1 = 0x7f0f0061;

  public static final int icon_map_17_10 = 0x7f0f0062;

  public static final int icon_map_17_2 = 0x7f0f0063;

  public static final int icon_map_17_30 = 0x7f0f0064;

  public static final int icon_map_17_800 = 0x7f0f0065;

  public static final int icon_map_17_900 = 0x7f0f0066;

  public static final int icon_map_18_0 = 0x7f0f0067;

  public static final int icon_map_18_1 = 0x7f0f0068;

  public static final int icon_map_18_10 = 0x7f0f0069;

  public static final int icon_map_18_2 = 0x7f0f006a;

  public static final int icon_map_18_30 = 0x7f0f006b;

  public static final int icon_map_18_800 = 0x7f0f006c;

  public static final int icon_map_18_900 = 0x7f0f006d;

  /**
   * The 1_ group comes after the 18 group instead of opening the block. After the shared text
   * icon_map_1, the digits 2 to 8 (0x32 to 0x38) sort before the underscore (0x5F), so 12 to 18
   * come first.
   */
  public static final int icon_map_1_0 = 0x7f0f006e;

  public static final int icon_map_1_1 = 0x7f0f006f;

  public static final int icon_map_1_10 = 0x7f0f0070;

  public static final int icon_map_1_2 = 0x7f0f0071;

  public static final int icon_map_1_30 = 0x7f0f0072;

  public static final int icon_map_1_800 = 0x7f0f0073;

  public static final int icon_map_1_900 = 0x7f0f0074;

  /**
   * 27 follows the 1_ group because '1' sorts before '2' at the first differing character. By the
   * same underscore rule, the 2_ group waits until after 29.
   */
  public static final int icon_map_27_0 = 0x7f0f0075;

  public static final int icon_map_27_1 = 0x7f0f0076;

  public static final int icon_map_27_10 = 0x7f0f0077;

  public static final int icon_map_27_2 = 0x7f0f0078;

  public static final int icon_map_27_30 = 0x7f0f0079;

  public static final int icon_map_27_800 = 0x7f0f007a;

  public static final int icon_map_27_900 = 0x7f0f007b;

  public static final int icon_map_28_0 = 0x7f0f007c;

  public static final int icon_map_28_1 = 0x7f0f007d;

  public static final int icon_map_28_10 = 0x7f0f007e;

  public static final int icon_map_28_2 = 0x7f0f007f;

  public static final int icon_map_28_30 = 0x7f0f0080;

  public static final int icon_map_28_800 = 0x7f0f0081;

  public static final int icon_map_28_900 = 0x7f0f0082;

  public static final int icon_map_29_0 = 0x7f0f0083;

  public static final int icon_map_29_1 = 0x7f0f0084;

  public static final int icon_map_29_10 = 0x7f0f0085;

  public static final int icon_map_29_2 = 0x7f0f0086;

  public static final int icon_map_29_30 = 0x7f0f0087;

  public static final int icon_map_29_800 = 0x7f0f0088;

  public static final int icon_map_29_900 = 0x7f0f0089;

  public static final int icon_map_2_0 = 0x7f0f008a;

  public static final int icon_map_2_1 = 0x7f0f008b;

  public static final int icon_map_2_10 = 0x7f0f008c;

  public static final int icon_map_2_2 = 0x7f0f008d;

  public static final int icon_map_2_30 = 0x7f0f008e;

  public static final int icon_map_2_800 = 0x7f0f008f;

  public static final int icon_map_2_900 = 0x7f0f0090;

  /**
   * 30 follows 2_ because, after icon_map_, '2' sorts before '3'. The 3_ group in turn waits until
   * after 37.
   */
  public static final int icon_map_30_0 = 0x7f0f0091;

  public static final int icon_map_30_1 = 0x7f0f0092;

  public static final int icon_map_30_10 = 0x7f0f0093;

  public static final int icon_map_30_2 = 0x7f0f0094;

  public static final int icon_map_30_30 = 0x7f0f0095;

  public static final int icon_map_30_800 = 0x7f0f0096;

  public static final int icon_map_30_900 = 0x7f0f0097;

  public static final int icon_map_31_0 = 0x7f0f0098;

  public static final int icon_map_31_1 = 0x7f0f0099;

  public static final int icon_map_31_10 = 0x7f0f009a;

  public static final int icon_map_31_2 = 0x7f0f009b;

  public static final int icon_map_31_30 = 0x7f0f009c;

  public static final int icon_map_31_800 = 0x7f0f009d;

  public static final int icon_map_31_900 = 0x7f0f009e;

  public static final int icon_map_32_0 = 0x7f0f009f;

  public static final int icon_map_32_1 = 0x7f0f00a0;

  public static final int icon_map_32_10 = 0x7f0f00a1;

  public static final int icon_map_32_2 = 0x7f0f00a2;

  public static final int icon_map_32_30 = 0x7f0f00a3;

  public static final int icon_map_32_800 = 0x7f0f00a4;

  public static final int icon_map_32_900 = 0x7f0f00a5;

  public static final int icon_map_33_0 = 0x7f0f00a6;

  public static final int icon_map_33_1 = 0x7f0f00a7;

  public static final int icon_map_33_10 = 0x7f0f00a8;

  public static final int icon_map_33_2 = 0x7f0f00a9;

  public static final int icon_map_33_30 = 0x7f0f00aa;

  public static final int icon_map_33_800 = 0x7f0f00ab;

  public static final int icon_map_33_900 = 0x7f0f00ac;

  public static final int icon_map_34_0 = 0x7f0f00ad;

  public static final int icon_map_34_1 = 0x7f0f00ae;

  public static final int icon_map_34_10 = 0x7f0f00af;

  public static final int icon_map_34_2 = 0x7f0f00b0;

  public static final int icon_map_34_30 = 0x7f0f00b1;

  public static final int icon_map_34_800 = 0x7f0f00b2;

  public static final int icon_map_34_900 = 0x7f0f00b3;

  public static final int icon_map_35_0 = 0x7f0f00b4;

  public static final int icon_map_35_1 = 0x7f0f00b5;

  public static final int icon_map_35_10 = 0x7f0f00b6;

  public static final int icon_map_35_2 = 0x7f0f00b7;

  public static final int icon_map_35_30 = 0x7f0f00b8;

  public static final int icon_map_35_800 = 0x7f0f00b9;

  public static final int icon_map_35_900 = 0x7f0f00ba;

  public static final int icon_map_36_0 = 0x7f0f00bb;

  public static final int icon_map_36_1 = 0x7f0f00bc;

  public static final int icon_map_36_10 = 0x7f0f00bd;

  public static final int icon_map_36_2 = 0x7f0f00be;

  public static final int icon_map_36_30 = 0x7f0f00bf;

  public static final int icon_map_36_800 = 0x7f0f00c0;

  public static final int icon_map_36_900 = 0x7f0f00c1;

  public static final int icon_map_37_0 = 0x7f0f00c2;

  public static final int icon_map_37_1 = 0x7f0f00c3;

  public static final int icon_map_37_10 = 0x7f0f00c4;

  public static final int icon_map_37_2 = 0x7f0f00c5;

  public static final int icon_map_37_30 = 0x7f0f00c6;

  public static final int icon_map_37_800 = 0x7f0f00c7;

  public static final int icon_map_37_900 = 0x7f0f00c8;

  /**
   * The 3_ group lands after 37. The block then ends with the 7 group at 0x7f0f00e4. The first
   * numbers present are 1 to 5, 7, 12 to 18 and 27 to 37, which is 6 + 7 + 11 = 24 groups.
   */
  public static final int icon_map_3_0 = 0x7f0f00c9;

  public static final int icon_map_3_1 = 0x7f0f00ca;

  public static final int icon_map_3_10 = 0x7f0f00cb;

  public static final int icon_map_3_2 = 0x7f0f00cc;

  public static final int icon_map_3_30 = 0x7f0f00cd;

  public static final int icon_map_3_800 = 0x7f0f00ce;

  public static final int icon_map_3_900 = 0x7f0f00cf;

  public static final int icon_map_4_0 = 0x7f0f00d0;

  public static final int icon_map_4_1 = 0x7f0f00d1;

  public static final int icon_map_4_10 = 0x7f0f00d2;

  public static final int icon_map_4_2 = 0x7f0f00d3;

  public static final int icon_map_4_30 = 0x7f0f00d4;

  public static final int icon_map_4_800 = 0x7f0f00d5;

  public static final int icon_map_4_900 = 0x7f0f00d6;

  public static final int icon_map_5_0 = 0x7f0f00d7;

  public static final int icon_map_5_1 = 0x7f0f00d8;

  public static final int icon_map_5_10 = 0x7f0f00d9;

  public static final int icon_map_5_2 = 0x7f0f00da;

  public static final int icon_map_5_30 = 0x7f0f00db;

  public static final int icon_map_5_800 = 0x7f0f00dc;

  public static final int icon_map_5_900 = 0x7f0f00dd;

  public static final int icon_map_7_0 = 0x7f0f00de;

  public static final int icon_map_7_1 = 0x7f0f00df;

  public static final int icon_map_7_10 = 0x7f0f00e0;

  public static final int icon_map_7_2 = 0x7f0f00e1;

  public static final int icon_map_7_30 = 0x7f0f00e2;

  public static final int icon_map_7_800 = 0x7f0f00e3;

  public static final int icon_map_7_900 = 0x7f0f00e4;

  /**
   * The icon_ww_ entries resume at 0x7f0f0111, after the map block closes at 0x7f0f00e4. The steps
   * between them are uneven, for example from 0x7f0f011a straight to 0x7f0f0121, so one ID cannot
   * be derived from its neighbour.
   */
  public static final int icon_ww_close = 0x7f0f0111;

  public static final int icon_ww_driving_tip = 0x7f0f0113;

  public static final int icon_ww_expired_tip = 0x7f0f0115;

  public static final int icon_ww_list_more = 0x7f0f0118;

  public static final int icon_ww_lock_tip = 0x7f0f011a;

  public static final int icon_ww_offline_tip = 0x7f0f0121;

  public static final int icon_ww_oli_state = 0x7f0f0122;

  public static final int icon_ww_parking_tip = 0x7f0f0123;

  public static final int icon_ww_record = 0x7f0f0126;

  public static final int icon_ww_sleep_tip = 0x7f0f0129;

  public static final int icon_ww_static_tip = 0x7f0f012a;

  public static final int icon_ww_unused_tip = 0x7f0f012e;

  public static final int instruct_ic_right = 0x7f0f0131;

  public static final int instruct_icon_sure = 0x7f0f0132;

  /**
   * The ipc_ entries form one gap-free run from 0x7f0f0133 to 0x7f0f0159 in name order: 0x159 -
   * 0x133 + 1 = 39 fields.
   */
  public static final int ipc_empty_video = 0x7f0f0133;

  public static final int ipc_icon_default_loading_photo = 0x7f0f0134;

  public static final int ipc_icon_expand_bg = 0x7f0f0135;

  public static final int ipc_icon_ww_alarm_date_select = 0x7f0f0136;

  public static final int ipc_icon_ww_alarm_playing = 0x7f0f0137;

  public static final int ipc_icon_ww_alarm_stop = 0x7f0f0138;

  public static final int ipc_icon_ww_download_0 = 0x7f0f0139;

  public static final int ipc_icon_ww_download_white_0 = 0x7f0f013a;

  public static final int ipc_icon_ww_full_screen = 0x7f0f013b;

  public static final int ipc_icon_ww_full_screen_close = 0x7f0f013c;

  public static final int ipc_icon_ww_full_screen_talk_1 = 0x7f0f013d;

  public static final int ipc_icon_ww_loading = 0x7f0f013e;

  /**
   * Names that exist with both _0 and _1 sit on adjacent values, for example operate at 0x7f0f013f
   * and 0x7f0f0140, and talk at 0x7f0f014e and 0x7f0f014f. ipc_icon_ww_full_screen_talk_1 at
   * 0x7f0f013d is a different name and has no _0 partner here.
   */
  public static final int ipc_icon_ww_operate_0 = 0x7f0f013f;

  public static final int ipc_icon_ww_operate_1 = 0x7f0f0140;

  public static final int ipc_icon_ww_play_back = 0x7f0f0141;

  public static final int ipc_icon_ww_playing = 0x7f0f0142;

  public static final int ipc_icon_ww_recharge = 0x7f0f0143;

  public static final int ipc_icon_ww_record_0 = 0x7f0f0144;

  public static final int ipc_icon_ww_record_1 = 0x7f0f0145;

  public static final int ipc_icon_ww_record_white_0 = 0x7f0f0146;

  public static final int ipc_icon_ww_screen_shot_0 = 0x7f0f0147;

  public static final int ipc_icon_ww_screen_shot_alarm_0 = 0x7f0f0148;

  public static final int ipc_icon_ww_screen_shot_white_0 = 0x7f0f0149;

  public static final int ipc_icon_ww_setting = 0x7f0f014a;

  public static final int ipc_icon_ww_split_screen = 0x7f0f014b;

  public static final int ipc_icon_ww_split_screen_cancel = 0x7f0f014c;

  public static final int ipc_icon_ww_stop = 0x7f0f014d;

  public static final int ipc_icon_ww_talk_0 = 0x7f0f014e;

  public static final int ipc_icon_ww_talk_1 = 0x7f0f014f;

  public static final int ipc_icon_ww_video_date = 0x7f0f0150;

  public static final int ipc_icon_ww_video_detail = 0x7f0f0151;

  public static final int ipc_icon_ww_video_last_0 = 0x7f0f0152;

  public static final int ipc_icon_ww_video_last_1 = 0x7f0f0153;

  public static final int ipc_icon_ww_video_mills_back = 0x7f0f0154;

  public static final int ipc_icon_ww_video_mills_preview = 0x7f0f0155;

  public static final int ipc_icon_ww_video_preview_0 = 0x7f0f0156;

  public static final int ipc_icon_ww_video_preview_1 = 0x7f0f0157;

  public static final int ipc_icon_ww_voice_0 = 0x7f0f0158;

  public static final int ipc_icon_ww_voice_1 = 0x7f0f0159;

  /**
   * Twenty-four fields, loading_00000 through loading_00023, take the gap-free run 0x7f0f01a2 to
   * 0x7f0f01b9 (0x1b9 - 0x1a2 = 23). The zero padding makes character order equal numeric order,
   * so entry n has value 0x7f0f01a2 + n; for example, loading_00010 is 0x7f0f01ac.
   */
  public static final int loading_00000 = 0x7f0f01a2;

  public static final int loading_00001 = 0x7f0f01a3;

  public static final int loading_00002 = 0x7f0f01a4;

  public static final int loading_00003 = 0x7f0f01a5;

  public static final int loading_00004 = 0x7f0f01a6;

  public static final int loading_00005 = 0x7f0f01a7;

  public static final int loading_00006 = 0x7f0f01a8;

  public static final int loading_00007 = 0x7f0f01a9;

  public static final int loading_00008 = 0x7f0f01aa;

  public static final int loading_00009 = 0x7f0f01ab;

  public static final int loading_00010 = 0x7f0f01ac;

  public static final int loading_00011 = 0x7f0f01ad;

  public static final int loading_00012 = 0x7f0f01ae;

  public static final int loading_00013 = 0x7f0f01af;

  public static final int loading_00014 = 0x7f0f01b0;

  public static final int loading_00015 = 0x7f0f01b1;

  public static final int loading_00016 = 0x7f0f01b2;

  public static final int loading_00017 = 0x7f0f01b3;

  public static final int loading_00018 = 0x7f0f01b4;

  public static final int loading_00019 = 0x7f0f01b5;

  public static final int loading_00020 = 0x7f0f01b6;

  public static final int loading_00021 = 0x7f0f01b7;

  public static final int loading_00022 = 0x7f0f01b8;

  public static final int loading_00023 = 0x7f0f01b9;

  public static final int picture_error_picture = 0x7f0f01d7;

  /**
   * The replay_ entries run without a gap from 0x7f0f01e6 to 0x7f0f0204, 31 fields in all,
   * counting the two set in the static initializer at 0x7f0f01fa and 0x7f0f0202.
   */
  public static final int replay_icon_record_process_btn = 0x7f0f01e6;

  public static final int replay_icon_ww_calender = 0x7f0f01e7;

  public static final int replay_icon_ww_change_device = 0x7f0f01e8;

  public static final int replay_icon_ww_colload = 0x7f0f01e9;

  public static final int replay_icon_ww_current_max_speed = 0x7f0f01ea;

  public static final int replay_icon_ww_current_mileage = 0x7f0f01eb;

  public static final int replay_icon_ww_current_speed = 0x7f0f01ec;

  public static final int replay_icon_ww_current_time = 0x7f0f01ed;

  public static final int replay_icon_ww_down_arrow = 0x7f0f01ee;

  public static final int replay_icon_ww_driving = 0x7f0f01ef;

  public static final int replay_icon_ww_end = 0x7f0f01f0;

  public static final int replay_icon_ww_end_point = 0x7f0f01f1;

  public static final int replay_icon_ww_expand = 0x7f0f01f2;

  public static final int replay_icon_ww_last = 0x7f0f01f3;

  public static final int replay_icon_ww_last_disable = 0x7f0f01f4;

  public static final int replay_icon_ww_mileage = 0x7f0f01f5;

  public static final int replay_icon_ww_next = 0x7f0f01f6;

  public static final int replay_icon_ww_next_disable = 0x7f0f01f7;

  public static final int replay_icon_ww_pause = 0x7f0f01f8;

  public static final int replay_icon_ww_play = 0x7f0f01f9;

  /**
   * This is a blank final, assigned only in the static block below. Because of that it is not a
   * compile-time constant: it cannot serve as a switch case label or annotation value, and other
   * classes read it from R$mipmap at run time instead of inlining it, which triggers this class's
   * initialization.
   */
  public static final int replay_icon_ww_point;

  public static final int replay_icon_ww_point_time = 0x7f0f01fb;

  public static final int replay_icon_ww_red_alarm = 0x7f0f01fc;

  public static final int replay_icon_ww_speed = 0x7f0f01fd;

  public static final int replay_icon_ww_start = 0x7f0f01fe;

  public static final int replay_icon_ww_start_point = 0x7f0f01ff;

  public static final int replay_icon_ww_stay = 0x7f0f0200;

  public static final int replay_icon_ww_stay_point = 0x7f0f0201;

  /**
   * Same treatment as replay_icon_ww_point: a blank final set to 0x7f0f0202 in the static block,
   * fixed once the class initializes and not usable where Java requires a constant expression.
   */
  public static final int replay_icon_ww_trip;

  public static final int replay_icon_ww_white_acc = 0x7f0f0203;

  public static final int replay_icon_ww_white_time = 0x7f0f0204;

  /**
   * The last and highest value in the class, 0x7f0f020d.
   */
  public static final int ww_icon_loading_success = 0x7f0f020d;

  static {
    // Java requires each blank static final to be assigned exactly once before static
    // initialization ends, so deleting either line fails to compile. The two values slot between
    // 0x7f0f01f9 and 0x7f0f01fb, and between 0x7f0f0201 and 0x7f0f0203, keeping the sequence
    // ascending.
    replay_icon_ww_point = 0x7f0f01fa;
    replay_icon_ww_trip = 0x7f0f0202;
  }

  /**
   * Private and empty, so no instance can be created from outside the class and the fields are
   * only reached statically.
   */
  private R$mipmap() {}
}
