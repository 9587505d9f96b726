/*
 * Maps mipmap image names to fixed int identifiers, held as constants on one class that cannot be
 * instantiated, so other code can name an image in Java rather than by a raw number. No methods or
 * mutable state exist, and apart from the private constructor every member is a public static
 * final int. Each value is a compile-time constant, so javac copies it into every class that reads
 * it. A changed value therefore reaches a caller only when that caller is recompiled, and the
 * constants may also be used as switch case labels.
 */
package com.ww.appcore;

/**
 * Declared final and given a private constructor, so it cannot be subclassed or instantiated and
 * serves only as a namespace for the constants.
 */
public final class R$mipmap {
  /**
   * Values rise in the same order as the field names compare as strings, for example
   * app_back_black at 2131689472 and then app_back_white at 2131689473. The step is not always
   * one: ic_back at 2131689480 follows date_next_year at 2131689478.
   */
  public static final int app_back_black = 2131689472;

  public static final int app_back_white = 2131689473;

  public static final int by_icon_alarm_right = 2131689474;

  /**
   * The four date constants are consecutive, 2131689475 to 2131689478, in string order of their
   * names: last_month, last_year, next_month, next_year.
   */
  public static final int date_last_month = 2131689475;

  public static final int date_last_year = 2131689476;

  public static final int date_next_month = 2131689477;

  public static final int date_next_year = 2131689478;

  public static final int ic_back = 2131689480;

  public static final int ic_checkbox = 2131689482;

  public static final int ic_edit_delete = 2131689483;

  public static final int ic_my_location = 2131689491;

  public static final int ic_owner = 2131689492;

  /**
   * The hide and show pair differ by one, 2131689493 and 2131689494.
   */
  public static final int ic_pwd_hide = 2131689493;

  public static final int ic_pwd_show = 2131689494;

  public static final int ic_time = 2131689496;

  /**
   * icon_alarm_right at 2131689500 is a separate constant from by_icon_alarm_right at 2131689474,
   * and nothing shown links the two, so each must be referenced by its own name.
   */
  public static final int icon_alarm_right = 2131689500;

  public static final int icon_empty_view_network = 2131689528;

  public static final int icon_empty_view_nodata = 2131689529;

  /**
   * The icon_map constants form a grid named icon_map_<first>_<second>. Every first number present
   * is paired with the seconds 0, 1, 10, 2, 30, 800 and 900, listed in string order, so 10 comes
   * before 2. Within one first number the values are consecutive: icon_map_12_0 is 2131689533 and
   * icon_map_12_900 is 2131689539.
   */
  public static final int icon_map_12_0 = 2131689533;

  public static final int icon_map_12_1 = 2131689534;

  public static final int icon_map_12_10 = 2131689535;

  public static final int icon_map_12_2 = 2131689536;

  public static final int icon_map_12_30 = 2131689537;

  public static final int icon_map_12_800 = 2131689538;

  public static final int icon_map_12_900 = 2131689539;

  public static final int icon_map_13_0 = 2131689540;

  public static final int icon_map_13_1 = 2131689541;

  public static final int icon_map_13_10 = 2131689542;

  public static final int icon_map_13_2 = 2131689543;

  public static final int icon_map_13_30 = 2131689544;

  public static final int icon_map_13_800 = 2131689545;

  public static final int icon_map_13_900 = 2131689546;

  public static final int icon_map_14_0 = 2131689547;

  public static final int icon_map_14_1 = 2131689548;

  public static final int icon_map_14_10 = 2131689549;

  public static final int icon_map_14_2 = 2131689550;

  public static final int icon_map_14_30 = 2131689551;

  public static final int icon_map_14_800 = 2131689552;

  public static final int icon_map_14_900 = 2131689553;

  public static final int icon_map_15_0 = 2131689554;

  public static final int icon_map_15_1 = 2131689555;

  public static final int icon_map_15_10 = 2131689556;

  public static final int icon_map_15_2 = 2131689557;

  public static final int icon_map_15_30 = 2131689558;

  public static final int icon_map_15_800 = 2131689559;

  public static final int icon_map_15_900 = 2131689560;

  public static final int icon_map_16_0 = 2131689561;

  public static final int icon_map_16_1 = 2131689562;

  public static final int icon_map_16_10 = 2131689563;

  public static final int icon_map_16_2 = 2131689564;

  public static final int icon_map_16_30 = 2131689565;

  public static final int icon_map_16_800 = 2131689566;

  public static final int icon_map_16_900 = 2131689567;

  public static final int icon_map_17_0 = 2131689568;

  public static final int icon_map_17_1 = 2131689569;

  public static final int icon_map_17_10 = 2131689570;

  public static final int icon_map_17_2 = 2131689571;

  public static final int icon_map_17_30 = 2131689572;

  public static final int icon_map_17_800 = 2131689573;

  public static final int icon_map_17_900 = 2131689574;

  public static final int icon_map_18_0 = 2131689575;

  public static final int icon_map_18_1 = 2131689576;

  public static final int icon_map_18_10 = 2131689577;

  public static final int icon_map_18_2 = 2131689578;

  public static final int icon_map_18_30 = 2131689579;

  public static final int icon_map_18_800 = 2131689580;

  public static final int icon_map_18_900 = 2131689581;

  /**
   * String order also puts the group for 1 after the groups for 12 through 18, because the digit 2
   * sorts before the underscore: icon_map_18_900 is 2131689581 and icon_map_1_0 is 2131689582. An
   * offset computed from numeric order would therefore land on the wrong constant.
   */
  public static final int icon_map_1_0 = 2131689582;

  public static final int icon_map_1_1 = 2131689583;

  public static final int icon_map_1_10 = 2131689584;

  public static final int icon_map_1_2 = 2131689585;

  public static final int icon_map_1_30 = 2131689586;

  public static final int icon_map_1_800 = 2131689587;

  public static final int icon_map_1_900 = 2131689588;

  /**
   * First numbers jump from 18 to 27 here. No constants exist for 19 through 26, or for 6 or 8
   * through 11, so a reference to a name such as icon_map_6_0 would not compile.
   */
  public static final int icon_map_27_0 = 2131689589;

  public static final int icon_map_27_1 = 2131689590;

  public static final int icon_map_27_10 = 2131689591;

  public static final int icon_map_27_2 = 2131689592;

  public static final int icon_map_27_30 = 2131689593;

  public static final int icon_map_27_800 = 2131689594;

  public static final int icon_map_27_900 = 2131689595;

  public static final int icon_map_28_0 = 2131689596;

  public static final int icon_map_28_1 = 2131689597;

  public static final int icon_map_28_10 = 2131689598;

  public static final int icon_map_28_2 = 2131689599;

  public static final int icon_map_28_30 = 2131689600;

  public static final int icon_map_28_800 = 2131689601;

  public static final int icon_map_28_900 = 2131689602;

  public static final int icon_map_29_0 = 2131689603;

  public static final int icon_map_29_1 = 2131689604;

  public static final int icon_map_29_10 = 2131689605;

  public static final int icon_map_29_2 = 2131689606;

  public static final int icon_map_29_30 = 2131689607;

  public static final int icon_map_29_800 = 2131689608;

  public static final int icon_map_29_900 = 2131689609;

  /**
   * The group for 2 follows the group for 29, and the group for 3 follows the group for 37, for
   * the same string-order reason given for the group for 1.
   */
  public static final int icon_map_2_0 = 2131689610;

  public static final int icon_map_2_1 = 2131689611;

  public static final int icon_map_2_10 = 2131689612;

  public static final int icon_map_2_2 = 2131689613;

  public static final int icon_map_2_30 = 2131689614;

  public static final int icon_map_2_800 = 2131689615;

  public static final int icon_map_2_900 = 2131689616;

  public static final int icon_map_30_0 = 2131689617;

  public static final int icon_map_30_1 = 2131689618;

  public static final int icon_map_30_10 = 2131689619;

  public static final int icon_map_30_2 = 2131689620;

  public static final int icon_map_30_30 = 2131689621;

  public static final int icon_map_30_800 = 2131689622;

  public static final int icon_map_30_900 = 2131689623;

  public static final int icon_map_31_0 = 2131689624;

  public static final int icon_map_31_1 = 2131689625;

  public static final int icon_map_31_10 = 2131689626;

  public static final int icon_map_31_2 = 2131689627;

  public static final int icon_map_31_30 = 2131689628;

  public static final int icon_map_31_800 = 2131689629;

  public static final int icon_map_31_900 = 2131689630;

  public static final int icon_map_32_0 = 2131689631;

  public static final int icon_map_32_1 = 2131689632;

  public static final int icon_map_32_10 = 2131689633;

  public static final int icon_map_32_2 = 2131689634;

  public static final int icon_map_32_30 = 2131689635;

  public static final int icon_map_32_800 = 2131689636;

  public static final int icon_map_32_900 = 2131689637;

  public static final int icon_map_33_0 = 2131689638;

  public static final int icon_map_33_1 = 2131689639;

  public static final int icon_map_33_10 = 2131689640;

  public static final int icon_map_33_2 = 2131689641;

  public static final int icon_map_33_30 = 2131689642;

  public static final int icon_map_33_800 = 2131689643;

  public static final int icon_map_33_900 = 2131689644;

  public static final int icon_map_34_0 = 2131689645;

  public static final int icon_map_34_1 = 2131689646;

  public static final int icon_map_34_10 = 2131689647;

  public static final int icon_map_34_2 = 2131689648;

  public static final int icon_map_34_30 = 2131689649;

  public static final int icon_map_34_800 = 2131689650;

  public static final int icon_map_34_900 = 2131689651;

  public static final int icon_map_35_0 = 2131689652;

  public static final int icon_map_35_1 = 2131689653;

  public static final int icon_map_35_10 = 2131689654;

  public static final int icon_map_35_2 = 2131689655;

  public static final int icon_map_35_30 = 2131689656;

  public static final int icon_map_35_800 = 2131689657;

  public static final int icon_map_35_900 = 2131689658;

  public static final int icon_map_36_0 = 2131689659;

  public static final int icon_map_36_1 = 2131689660;

  public static final int icon_map_36_10 = 2131689661;

  public static final int icon_map_36_2 = 2131689662;

  public static final int icon_map_36_30 = 2131689663;

  public static final int icon_map_36_800 = 2131689664;

  public static final int icon_map_36_900 = 2131689665;

  public static final int icon_map_37_0 = 2131689666;

  public static final int icon_map_37_1 = 2131689667;

  public static final int icon_map_37_10 = 2131689668;

  public static final int icon_map_37_2 = 2131689669;

  public static final int icon_map_37_30 = 2131689670;

  public static final int icon_map_37_800 = 2131689671;

  public static final int icon_map_37_900 = 2131689672;

  public static final int icon_map_3_0 = 2131689673;

  public static final int icon_map_3_1 = 2131689674;

  public static final int icon_map_3_10 = 2131689675;

  public static final int icon_map_3_2 = 2131689676;

  public static final int icon_map_3_30 = 2131689677;

  public static final int icon_map_3_800 = 2131689678;

  public static final int icon_map_3_900 = 2131689679;

  public static final int icon_map_4_0 = 2131689680;

  public static final int icon_map_4_1 = 2131689681;

  public static final int icon_map_4_10 = 2131689682;

  public static final int icon_map_4_2 = 2131689683;

  public static final int icon_map_4_30 = 2131689684;

  public static final int icon_map_4_800 = 2131689685;

  public static final int icon_map_4_900 = 2131689686;

  public static final int icon_map_5_0 = 2131689687;

  public static final int icon_map_5_1 = 2131689688;

  public static final int icon_map_5_10 = 2131689689;

  public static final int icon_map_5_2 = 2131689690;

  public static final int icon_map_5_30 = 2131689691;

  public static final int icon_map_5_800 = 2131689692;

  public static final int icon_map_5_900 = 2131689693;

  /**
   * The group for 7 is the last in the grid. Its last value, icon_map_7_900 at 2131689700, is 45
   * below icon_ww_close at 2131689745.
   */
  public static final int icon_map_7_0 = 2131689694;

  public static final int icon_map_7_1 = 2131689695;

  public static final int icon_map_7_10 = 2131689696;

  public static final int icon_map_7_2 = 2131689697;

  public static final int icon_map_7_30 = 2131689698;

  public static final int icon_map_7_800 = 2131689699;

  public static final int icon_map_7_900 = 2131689700;

  /**
   * The icon_ww constants are not consecutive: icon_ww_close is 2131689745 while
   * icon_ww_driving_tip is 2131689747. Offset arithmetic across this run does not hold.
   */
  public static final int icon_ww_close = 2131689745;

  public static final int icon_ww_driving_tip = 2131689747;

  public static final int icon_ww_expired_tip = 2131689749;

  public static final int icon_ww_list_more = 2131689752;

  public static final int icon_ww_lock_tip = 2131689754;

  public static final int icon_ww_offline_tip = 2131689761;

  public static final int icon_ww_oli_state = 2131689762;

  public static final int icon_ww_parking_tip = 2131689763;

  public static final int icon_ww_record = 2131689766;

  public static final int icon_ww_sleep_tip = 2131689769;

  public static final int icon_ww_static_tip = 2131689770;

  public static final int icon_ww_unused_tip = 2131689774;

  public static final int instruct_ic_right = 2131689777;

  public static final int instruct_icon_sure = 2131689778;

  /**
   * Several ipc icons come in _0 and _1 pairs (operate, record, talk, video_last, video_preview,
   * voice) whose values differ by one, for example ipc_icon_ww_talk_0 at 2131689806 and
   * ipc_icon_ww_talk_1 at 2131689807.
   */
  public static final int ipc_empty_video = 2131689779;

  public static final int ipc_icon_default_loading_photo = 2131689780;

  public static final int ipc_icon_expand_bg = 2131689781;

  public static final int ipc_icon_ww_alarm_date_select = 2131689782;

  public static final int ipc_icon_ww_alarm_playing = 2131689783;

  public static final int ipc_icon_ww_alarm_stop = 2131689784;

  public static final int ipc_icon_ww_download_0 = 2131689785;

  public static final int ipc_icon_ww_download_white_0 = 2131689786;

  public static final int ipc_icon_ww_full_screen = 2131689787;

  public static final int ipc_icon_ww_full_screen_close = 2131689788;

  /**
   * No full_screen_talk_0 constant is declared alongside this one.
   */
  public static final int ipc_icon_ww_full_screen_talk_1 = 2131689789;

  public static final int ipc_icon_ww_loading = 2131689790;

  public static final int ipc_icon_ww_operate_0 = 2131689791;

  public static final int ipc_icon_ww_operate_1 = 2131689792;

  public static final int ipc_icon_ww_play_back = 2131689793;

  public static final int ipc_icon_ww_playing = 2131689794;

  public static final int ipc_icon_ww_recharge = 2131689795;

  public static final int ipc_icon_ww_record_0 = 2131689796;

  public static final int ipc_icon_ww_record_1 = 2131689797;

  public static final int ipc_icon_ww_record_white_0 = 2131689798;

  public static final int ipc_icon_ww_screen_shot_0 = 2131689799;

  public static final int ipc_icon_ww_screen_shot_alarm_0 = 2131689800;

  public static final int ipc_icon_ww_screen_shot_white_0 = 2131689801;

  public static final int ipc_icon_ww_setting = 2131689802;

  public static final int ipc_icon_ww_split_screen = 2131689803;

  public static final int ipc_icon_ww_split_screen_cancel = 2131689804;

  public static final int ipc_icon_ww_stop = 2131689805;

  public static final int ipc_icon_ww_talk_0 = 2131689806;

  public static final int ipc_icon_ww_talk_1 = 2131689807;

  public static final int ipc_icon_ww_video_date = 2131689808;

  public static final int ipc_icon_ww_video_detail = 2131689809;

  public static final int ipc_icon_ww_video_last_0 = 2131689810;

  public static final int ipc_icon_ww_video_last_1 = 2131689811;

  public static final int ipc_icon_ww_video_mills_back = 2131689812;

  public static final int ipc_icon_ww_video_mills_preview = 2131689813;

  public static final int ipc_icon_ww_video_preview_0 = 2131689814;

  public static final int ipc_icon_ww_video_preview_1 = 2131689815;

  public static final int ipc_icon_ww_voice_0 = 2131689816;

  public static final int ipc_icon_ww_voice_1 = 2131689817;

  /**
   * loading_00000 through loading_00023 are consecutive, so frame k, for k from 0 to 23, has the
   * value 2131689890 + k. For example, loading_00005 is 2131689895. The five-digit zero padding
   * makes string order match numeric order here, unlike the icon_map suffixes. Arithmetic on these
   * values stays right only while the run has no gaps.
   */
  public static final int loading_00000 = 2131689890;

  public static final int loading_00001 = 2131689891;

  public static final int loading_00002 = 2131689892;

  public static final int loading_00003 = 2131689893;

  public static final int loading_00004 = 2131689894;

  public static final int loading_00005 = 2131689895;

  public static final int loading_00006 = 2131689896;

  public static final int loading_00007 = 2131689897;

  public static final int loading_00008 = 2131689898;

  public static final int loading_00009 = 2131689899;

  public static final int loading_00010 = 2131689900;

  public static final int loading_00011 = 2131689901;

  public static final int loading_00012 = 2131689902;

  public static final int loading_00013 = 2131689903;

  public static final int loading_00014 = 2131689904;

  public static final int loading_00015 = 2131689905;

  public static final int loading_00016 = 2131689906;

  public static final int loading_00017 = 2131689907;

  public static final int loading_00018 = 2131689908;

  public static final int loading_00019 = 2131689909;

  public static final int loading_00020 = 2131689910;

  public static final int loading_00021 = 2131689911;

  public static final int loading_00022 = 2131689912;

  public static final int loading_00023 = 2131689913;

  /**
   * picture_error_picture at 2131689943 is 30 above loading_00023 at 2131689913, so it is not part
   * of the frame run.
   */
  public static final int picture_error_picture = 2131689943;

  /**
   * replay_icon_ww_red_alarm at 2131689980 stands apart from both alarm icons declared earlier.
   */
  public static final int replay_icon_ww_red_alarm = 2131689980;

  /**
   * This is the highest value in the class, 2131689997, matching its place as the last name in
   * string order.
   */
  public static final int ww_icon_loading_success = 2131689997;

  /**
   * Private and empty, so no instance can be created and all access goes through the static
   * fields.
   */
  private R$mipmap() {}
}
