package com.ww.track;

@SuppressWarnings("ALL")
public final class R {
  public static final class mipmap {
    public static final int app_back_black = 2131689472;

    public static final int app_back_white = 2131689473;

    public static final int by_icon_alarm_right = 2131689474;

    public static final int date_last_month = 2131689475;

    public static final int date_last_year = 2131689476;

    public static final int date_next_month = 2131689477;

    public static final int date_next_year = 2131689478;

    public static final int device_icon_holder = 2131689479;

    public static final int ic_back = 2131689480;

    public static final int ic_background = 2131689481;

    public static final int ic_checkbox = 2131689482;

    public static final int ic_edit_delete = 2131689483;

    public static final int ic_launcher = 2131689484;

    public static final int ic_launcher_round = 2131689485;

    public static final int ic_logo = 2131689486;

    public static final int ic_logo_login_show = 2131689487;

    public static final int ic_logo_payangps = 2131689488;

    public static final int ic_logo_ssh = 2131689489;

    public static final int ic_logo_zerotrk = 2131689490;

    public static final int ic_my_location = 2131689491;

    public static final int ic_owner = 2131689492;

    public static final int ic_pwd_hide = 2131689493;

    public static final int ic_pwd_show = 2131689494;

    public static final int ic_recharge_notice_icon = 2131689495;

    public static final int ic_time = 2131689496;

    public static final int icon_actionbar_time = 2131689497;

    public static final int icon_address = 2131689498;

    public static final int icon_address_red = 2131689499;

    public static final int icon_alarm_right = 2131689500;

    public static final int icon_alarm_right_blank = 2131689501;

    public static final int icon_blue_check_1 = 2131689502;

    public static final int icon_charge_charge = 2131689503;

    public static final int icon_charge_delete = 2131689504;

    public static final int icon_charge_in = 2131689505;

    public static final int icon_charge_other = 2131689506;

    public static final int icon_charge_out = 2131689507;

    public static final int icon_charge_shoping = 2131689508;

    public static final int icon_check_yellow_0 = 2131689509;

    public static final int icon_coupon_price_bg = 2131689510;

    public static final int icon_currency_cny = 2131689511;

    public static final int icon_currency_eur = 2131689512;

    public static final int icon_currency_rub = 2131689513;

    public static final int icon_currency_switch = 2131689514;

    public static final int icon_currency_switch_black = 2131689515;

    public static final int icon_currency_usd = 2131689516;

    public static final int icon_delete = 2131689517;

    public static final int icon_detail_acc = 2131689518;

    public static final int icon_detail_device_type = 2131689519;

    public static final int icon_detail_electric = 2131689520;

    public static final int icon_detail_location_time = 2131689521;

    public static final int icon_detail_more = 2131689522;

    public static final int icon_detail_singn_time = 2131689523;

    public static final int icon_detail_templete = 2131689524;

    public static final int icon_detail_v = 2131689525;

    public static final int icon_discount_label = 2131689526;

    public static final int icon_down = 2131689527;

    public static final int icon_empty_view_network = 2131689528;

    public static final int icon_empty_view_nodata = 2131689529;

    public static final int icon_group_expand = 2131689530;

    public static final int icon_group_unexpand = 2131689531;

    public static final int icon_login_bg = 2131689532;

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

    public static final int icon_map_1_0 = 2131689582;

    public static final int icon_map_1_1 = 2131689583;

    public static final int icon_map_1_10 = 2131689584;

    public static final int icon_map_1_2 = 2131689585;

    public static final int icon_map_1_30 = 2131689586;

    public static final int icon_map_1_800 = 2131689587;

    public static final int icon_map_1_900 = 2131689588;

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

    public static final int icon_map_7_0 = 2131689694;

    public static final int icon_map_7_1 = 2131689695;

    public static final int icon_map_7_10 = 2131689696;

    public static final int icon_map_7_2 = 2131689697;

    public static final int icon_map_7_30 = 2131689698;

    public static final int icon_map_7_800 = 2131689699;

    public static final int icon_map_7_900 = 2131689700;

    public static final int icon_map_user = 2131689701;

    public static final int icon_no_car = 2131689702;

    public static final int icon_overview = 2131689703;

    public static final int icon_pay_card = 2131689704;

    public static final int icon_pay_check_0 = 2131689705;

    public static final int icon_pay_check_1 = 2131689706;

    public static final int icon_pay_fail = 2131689707;

    public static final int icon_pay_mir = 2131689708;

    public static final int icon_pay_paypal = 2131689709;

    public static final int icon_pay_qiwi = 2131689710;

    public static final int icon_pay_sberpay = 2131689711;

    public static final int icon_pay_success = 2131689712;

    public static final int icon_pay_yoomoney = 2131689713;

    public static final int icon_point = 2131689714;

    public static final int icon_product_001 = 2131689715;

    public static final int icon_recharge_detail_bg = 2131689716;

    public static final int icon_recharge_v2_cz = 2131689717;

    public static final int icon_recharge_v2_dr = 2131689718;

    public static final int icon_recharge_v2_qt = 2131689719;

    public static final int icon_recharge_v2_scfh = 2131689720;

    public static final int icon_recharge_v2_xf = 2131689721;

    public static final int icon_recharge_v2_zc = 2131689722;

    public static final int icon_recharge_v2_zr = 2131689723;

    public static final int icon_renew_icon = 2131689724;

    public static final int icon_renew_manage = 2131689725;

    public static final int icon_report_show_more = 2131689726;

    public static final int icon_select_121812 = 2131689727;

    public static final int icon_tips = 2131689728;

    public static final int icon_tips_big = 2131689729;

    public static final int icon_video_online_0 = 2131689730;

    public static final int icon_video_online_1 = 2131689731;

    public static final int icon_ww_ai_logo = 2131689732;

    public static final int icon_ww_ai_refresh = 2131689733;

    public static final int icon_ww_ai_text = 2131689734;

    public static final int icon_ww_al_bg = 2131689735;

    public static final int icon_ww_arrow_down = 2131689736;

    public static final int icon_ww_arrow_top = 2131689737;

    public static final int icon_ww_blue_connect = 2131689738;

    public static final int icon_ww_blue_loading = 2131689739;

    public static final int icon_ww_blue_sign_1 = 2131689740;

    public static final int icon_ww_blue_sign_2 = 2131689741;

    public static final int icon_ww_blue_sign_3 = 2131689742;

    public static final int icon_ww_blue_sign_4 = 2131689743;

    public static final int icon_ww_bluetooth_instruct_history = 2131689744;

    public static final int icon_ww_close = 2131689745;

    public static final int icon_ww_command_task_add = 2131689746;

    public static final int icon_ww_driving_tip = 2131689747;

    public static final int icon_ww_expand_red = 2131689748;

    public static final int icon_ww_expired_tip = 2131689749;

    public static final int icon_ww_export_map = 2131689750;

    public static final int icon_ww_free_ship = 2131689751;

    public static final int icon_ww_list_more = 2131689752;

    public static final int icon_ww_location_type_map = 2131689753;

    public static final int icon_ww_lock_tip = 2131689754;

    public static final int icon_ww_more_alarm = 2131689755;

    public static final int icon_ww_more_instruct = 2131689756;

    public static final int icon_ww_more_replay = 2131689757;

    public static final int icon_ww_more_setting = 2131689758;

    public static final int icon_ww_more_trance = 2131689759;

    public static final int icon_ww_more_video = 2131689760;

    public static final int icon_ww_offline_tip = 2131689761;

    public static final int icon_ww_oli_state = 2131689762;

    public static final int icon_ww_parking_tip = 2131689763;

    public static final int icon_ww_pay_customer_info_bg = 2131689764;

    public static final int icon_ww_poi_comon = 2131689765;

    public static final int icon_ww_record = 2131689766;

    public static final int icon_ww_search = 2131689767;

    public static final int icon_ww_setting_alarm_zl = 2131689768;

    public static final int icon_ww_sleep_tip = 2131689769;

    public static final int icon_ww_static_tip = 2131689770;

    public static final int icon_ww_switch = 2131689771;

    public static final int icon_ww_tab_more = 2131689772;

    public static final int icon_ww_tree_right = 2131689773;

    public static final int icon_ww_unused_tip = 2131689774;

    public static final int icon_wxts_bg = 2131689775;

    public static final int icon_wxts_bg_top = 2131689776;

    public static final int instruct_ic_right = 2131689777;

    public static final int instruct_icon_sure = 2131689778;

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

    public static final int iter_account_bg = 2131689818;

    public static final int iter_close_circle = 2131689819;

    public static final int iter_close_dialog = 2131689820;

    public static final int iter_icon_black_down_arrow = 2131689821;

    public static final int iter_icon_black_top_arrow = 2131689822;

    public static final int iter_icon_card_transfer = 2131689823;

    public static final int iter_icon_create_customer = 2131689824;

    public static final int iter_icon_delete = 2131689825;

    public static final int iter_icon_device_add = 2131689826;

    public static final int iter_icon_device_check = 2131689827;

    public static final int iter_icon_device_info_address = 2131689828;

    public static final int iter_icon_device_info_device_type = 2131689829;

    public static final int iter_icon_device_info_location_time = 2131689830;

    public static final int iter_icon_device_info_sign_time = 2131689831;

    public static final int iter_icon_device_last = 2131689832;

    public static final int iter_icon_device_last_0 = 2131689833;

    public static final int iter_icon_device_next = 2131689834;

    public static final int iter_icon_device_next_0 = 2131689835;

    public static final int iter_icon_device_recharge = 2131689836;

    public static final int iter_icon_device_transfer = 2131689837;

    public static final int iter_icon_device_uncheck = 2131689838;

    public static final int iter_icon_expand_bg = 2131689839;

    public static final int iter_icon_fence = 2131689840;

    public static final int iter_icon_label_number = 2131689841;

    public static final int iter_icon_lk_0 = 2131689842;

    public static final int iter_icon_lk_1 = 2131689843;

    public static final int iter_icon_location_user = 2131689844;

    public static final int iter_icon_location_vehicle = 2131689845;

    public static final int iter_icon_manage_bg = 2131689846;

    public static final int iter_icon_more_org = 2131689847;

    public static final int iter_icon_number_customer = 2131689848;

    public static final int iter_icon_number_device_all = 2131689849;

    public static final int iter_icon_number_expire = 2131689850;

    public static final int iter_icon_number_lifelong_card = 2131689851;

    public static final int iter_icon_number_month_card = 2131689852;

    public static final int iter_icon_number_stock = 2131689853;

    public static final int iter_icon_number_unuser = 2131689854;

    public static final int iter_icon_number_year_card = 2131689855;

    public static final int iter_icon_operate_card_jour = 2131689856;

    public static final int iter_icon_operate_change_imei = 2131689857;

    public static final int iter_icon_operate_customer_info = 2131689858;

    public static final int iter_icon_operate_device_bill = 2131689859;

    public static final int iter_icon_operate_device_transfer = 2131689860;

    public static final int iter_icon_operate_import = 2131689861;

    public static final int iter_icon_operate_reports = 2131689862;

    public static final int iter_icon_operate_reset_pwd = 2131689863;

    public static final int iter_icon_operate_sale = 2131689864;

    public static final int iter_icon_operate_setup_first = 2131689865;

    public static final int iter_icon_operate_transfer = 2131689866;

    public static final int iter_icon_operate_update_pwd = 2131689867;

    public static final int iter_icon_pop_0 = 2131689868;

    public static final int iter_icon_pop_1 = 2131689869;

    public static final int iter_icon_refresh = 2131689870;

    public static final int iter_icon_reset_pwd = 2131689871;

    public static final int iter_icon_scan = 2131689872;

    public static final int iter_icon_setting = 2131689873;

    public static final int iter_icon_share = 2131689874;

    public static final int iter_icon_street_0 = 2131689875;

    public static final int iter_icon_street_1 = 2131689876;

    public static final int iter_icon_update_bg = 2131689877;

    public static final int iter_icon_update_bg_top = 2131689878;

    public static final int iter_icon_update_pwd = 2131689879;

    public static final int iter_icon_wx_0 = 2131689880;

    public static final int iter_icon_wx_1 = 2131689881;

    public static final int iter_label_account = 2131689882;

    public static final int iter_label_account_cache = 2131689883;

    public static final int iter_label_pwd = 2131689884;

    public static final int iter_label_pwd_hide = 2131689885;

    public static final int iter_label_pwd_show = 2131689886;

    public static final int iter_notice_top = 2131689887;

    public static final int iter_notice_top_bg = 2131689888;

    public static final int iter_notice_top_icon = 2131689889;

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

    public static final int loading_1_00000 = 2131689914;

    public static final int loading_1_00001 = 2131689915;

    public static final int loading_1_00002 = 2131689916;

    public static final int loading_1_00003 = 2131689917;

    public static final int loading_1_00004 = 2131689918;

    public static final int loading_1_00005 = 2131689919;

    public static final int loading_1_00006 = 2131689920;

    public static final int loading_1_00007 = 2131689921;

    public static final int loading_1_00008 = 2131689922;

    public static final int loading_1_00009 = 2131689923;

    public static final int loading_1_00010 = 2131689924;

    public static final int loading_1_00011 = 2131689925;

    public static final int loading_1_00012 = 2131689926;

    public static final int loading_1_00013 = 2131689927;

    public static final int loading_1_00014 = 2131689928;

    public static final int loading_1_00015 = 2131689929;

    public static final int loading_1_00016 = 2131689930;

    public static final int loading_1_00017 = 2131689931;

    public static final int loading_1_00018 = 2131689932;

    public static final int loading_1_00019 = 2131689933;

    public static final int loading_1_00020 = 2131689934;

    public static final int loading_1_00021 = 2131689935;

    public static final int loading_1_00022 = 2131689936;

    public static final int loading_1_00023 = 2131689937;

    public static final int loading_1_00024 = 2131689938;

    public static final int loading_1_00025 = 2131689939;

    public static final int loading_1_00026 = 2131689940;

    public static final int loading_1_00027 = 2131689941;

    public static final int logo_login = 2131689942;

    public static final int picture_error_picture = 2131689943;

    public static final int poi_0 = 2131689944;

    public static final int poi_1 = 2131689945;

    public static final int poi_10 = 2131689946;

    public static final int poi_11 = 2131689947;

    public static final int poi_2 = 2131689948;

    public static final int poi_3 = 2131689949;

    public static final int poi_4 = 2131689950;

    public static final int poi_5 = 2131689951;

    public static final int poi_6 = 2131689952;

    public static final int poi_7 = 2131689953;

    public static final int poi_8 = 2131689954;

    public static final int poi_9 = 2131689955;

    public static final int poi_btn_0 = 2131689956;

    public static final int poi_btn_1 = 2131689957;

    public static final int replay_icon_record_process_btn = 2131689958;

    public static final int replay_icon_ww_calender = 2131689959;

    public static final int replay_icon_ww_change_device = 2131689960;

    public static final int replay_icon_ww_colload = 2131689961;

    public static final int replay_icon_ww_current_max_speed = 2131689962;

    public static final int replay_icon_ww_current_mileage = 2131689963;

    public static final int replay_icon_ww_current_speed = 2131689964;

    public static final int replay_icon_ww_current_time = 2131689965;

    public static final int replay_icon_ww_down_arrow = 2131689966;

    public static final int replay_icon_ww_driving = 2131689967;

    public static final int replay_icon_ww_end = 2131689968;

    public static final int replay_icon_ww_end_point = 2131689969;

    public static final int replay_icon_ww_expand = 2131689970;

    public static final int replay_icon_ww_last = 2131689971;

    public static final int replay_icon_ww_last_disable = 2131689972;

    public static final int replay_icon_ww_mileage = 2131689973;

    public static final int replay_icon_ww_next = 2131689974;

    public static final int replay_icon_ww_next_disable = 2131689975;

    public static final int replay_icon_ww_pause = 2131689976;

    public static final int replay_icon_ww_play = 2131689977;

    public static final int replay_icon_ww_point = 2131689978;

    public static final int replay_icon_ww_point_time = 2131689979;

    public static final int replay_icon_ww_red_alarm = 2131689980;

    public static final int replay_icon_ww_speed = 2131689981;

    public static final int replay_icon_ww_start = 2131689982;

    public static final int replay_icon_ww_start_point = 2131689983;

    public static final int replay_icon_ww_stay = 2131689984;

    public static final int replay_icon_ww_stay_point = 2131689985;

    public static final int replay_icon_ww_trip = 2131689986;

    public static final int replay_icon_ww_white_acc = 2131689987;

    public static final int replay_icon_ww_white_time = 2131689988;

    public static final int shape_home_header_gradient = 2131689989;

    public static final int shape_mine_head_bg = 2131689990;

    public static final int ww_icon_aabb = 2131689991;

    public static final int ww_icon_copy = 2131689992;

    public static final int ww_icon_go = 2131689993;

    public static final int ww_icon_huobi = 2131689994;

    public static final int ww_icon_loading = 2131689995;

    public static final int ww_icon_loading_faild = 2131689996;

    public static final int ww_icon_loading_success = 2131689997;

    public static final int ww_icon_renew_bg = 2131689998;

    public static final int yf_icon_map_arrow = 2131689999;

    private mipmap() {
    }
  }
}
