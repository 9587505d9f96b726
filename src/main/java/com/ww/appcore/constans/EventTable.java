/*
 * Holds integer identifiers for events, each one distinct. The values run 0 to 8, 21 to 30 and 32
 * to 34, then 311 and 255, leaving gaps rather than a continuous range.
 */
package com.ww.appcore.constans;

/**
 * 事件总线的表
 */
public class EventTable {

  /**
   * 跳转指令设置页面
   */
  public static final int INS_2_SET = 0;

  /**
   * 监控列表跳详情
   */
  public static final int VEHICLE_LIST_2_DETAIL = 1;
  /**
   * 详情跳设置
   */
  public static final int VEHICLE_DETAIL_2_SETTING = 2;
  /**
   * 设置跳指令
   */
  public static final int VEHICLE_SETTING_2_INSTRUCTION_LIST = 3;
  /**
   * 设置跳电子围栏
   */
  public static final int VEHICLE_SETTING_2_ELECTRIC_FENCE = 4;
  /**
   * 设置跳区域围栏
   */
  public static final int VEHICLE_SETTING_2_FEGIONAL_FENCE = 5;
  /**
   * 添加电子围栏跳围栏列表
   */
  public static final int ELECTRIC_FENCE_2_CHECK_FENCE = 6;
  /**
   * 添加区域围栏跳围栏列表
   */
  public static final int FEGIONAL_FENCE_2_CHOICE_FENCE = 7;
  /**
   * 电子围栏列表和区域围栏列表设置界面点击刷新按钮
   */
  public static final int REFRESH = 8;
  /**
   * 详情跳轨迹
   */
  public static final int VEHICLE_DETAIL_2_TRACING = 21;

  /**
   * 详情跳轨迹回放
   */
  public static final int VEHICLE_DETAIL_2_REPLAY = 22;

  /**
   * 监控跳地图
   */
  public static final int VEHICLE_LIST_2_MAP = 23;

  /**
   * 报警列表跳报警详情
   */
  public static final int ALARM_LIST_2_INFO = 24;

  /**
   * 监控跳报警列表
   */
  public static final int VEHICLE_DETAIL_2_ALARM_LIST = 25;

  /**
   * 跳转到绑定微信页面
   */
  public static final int LOGIN_2_BIND = 26;

  /**
   * 跳转到图标选择界面
   */
  public static final int VEHICLE_SETTING_2_SWITCH_ICON = 27;

  /**
   * 图标管理主页跳详情
   */
  public static final int PUSH_2_INFO = 28;
  /**
   * 图标管理主页跳主界面
   */
  public static final int PUSH_2_MAIN = 29;

  // 图标管理主页跳指令历史
  public static final int INSTRUCTION_2_HISTORY = 30;

  //跳转到主页
  public static final int MODIFY_PWD_2_LOGIN = 32;

  //切换语言跳转，刷新界面  TIP：重启App
  public static final int SWITCH_SOUND = 33;

  //跳转主页 首页跳报警详情
  public static final int HOME_2_ALARMINFO_JUMP = 34;

  //跳转主页 首页跳报警详情  和上面一个事件区别就是报警详情是新页面
  public static final int HOME_2_ALARMINFO = 311;

  /**
   * Written in hex, 0xff equals 255, which no other constant here uses. Any new identifier must
   * also avoid every existing value, or two events would carry the same number and could not be
   * told apart.
   */
  public static final int enter_dev = 0xff;

}
