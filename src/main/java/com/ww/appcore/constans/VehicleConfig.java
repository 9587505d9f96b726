/*
 * Holds vehicle status codes, vehicle-type strings each paired with an integer code, and icon
 * state strings. Status codes fall in two bands: 0 to 2 for motion states, and 10, 20 and 30 for
 * offline, unused and expired. The list and map icon strings share offline and static, but they
 * differ for the other two states (moving versus driving, dormancy versus sleep), so one set
 * cannot stand in for the other.
 */
package com.ww.appcore.constans;

/**
 * Description : 车辆配置
 */
public class VehicleConfig {

    /**
     * 静止
     */
    public static final int MOTIONLESS = 0;

    /**
     * 运动
     */
    public static final int MOVE = 1;

    /**
     * 待机
     */
    public static final int DORMANCY = 2;

    /**
     * 离线
     */
    public static final int OFFLINE = 10;

    /**
     * 过期
     */
    public static final int EXPIRED = 30;

    /**
     * 未用
     */
    public static final int UNUSED = 20;


    /**
     * 基本车型
     */
    public static final String VEHICLE_CAR = "car";

    /**
     * Each type has a string followed by its code: 1 to 5, then 7 for boat, then 12 to 18. Codes 6
     * and 8 to 11 are unassigned, so the codes cannot index a dense array, and each string and its
     * code must be kept in step by hand.
     */
    public static final int VEHICLE_CAR_CODE = 1;

    /**
     * 电瓶车
     */
    public static final String VEHICLE_EMCAR = "emcar";

    /**
     * This is the code for the emcar string above, despite the different field name.
     */
    public static final int VEHICLE_BATTERY_CAE_CODE = 2;

    /**
     * 行李箱
     */
    public static final String VEHICLE_TRUNK = "trunk";

    public static final int VEHICLE_TRUNK_CODE = 3;

    /**
     * 公交车
     */
    public static final String VEHICLE_BUS = "bus";

    public static final int VEHICLE_BUS_CODE = 4;

    /**
     * 普通
     */
    public static final String VEHICLE_NORMAL = "normal";

    public static final int VEHICLE_COMMON_CODE = 5;

    public static final String VEHICLE_BOAT = "boat";

    public static final int VEHICLE_BOAT_CODE = 7;


    /**
     * 老人
     */
    public static final String VEHICLE_OLDMAN = "oldman";

    public static final int VEHICLE_OLDMAN_CODE = 12;

    /**
     * 宠物
     */
    public static final String VEHICLE_PET = "pet";

    public static final int VEHICLE_PET_CODE = 13;

    /**
     * 小孩
     */
    public static final String VEHICLE_CHILD = "child";

    public static final int VEHICLE_CHILD_CODE = 14;

    /**
     * 挖掘机
     */
    public static final String VEHICLE_EXCAVATOR = "excavator";

    public static final int VEHICLE_EXCAVATOR_CODE = 15;

    /**
     * 搬运车
     */
    public static final String VEHICLE_FORK = "fork";

    public static final int VEHICLE_FORK_CODE = 16;

    /**
     * 货车
     */
    public static final String VEHICLE_GOODS = "goods";

    public static final int VEHICLE_GOODS_CODE = 17;

    /**
     * 三轮车
     */
    public static final String VEHICLE_TRICYCLE = "tricycle";

    public static final int VEHICLE_TRICYCLE_CODE = 18;


    //StatusBar图标离线
    public static final String LIST_OFFLINE = "offline";

    //StatusBar图标运动
    public static final String LIST_MOVE = "moving";

    //StatusBar图标静止
    public static final String LIST_STATIC = "static";

    //StatusBar图标激活
    public static final String LIST_DORMANCY = "dormancy";

    //图标离线
    public static final String MAP_OFFLINE = "offline";

    //图标运动
    public static final String MAP_DRIVE = "driving";

    //图标静止
    public static final String MAP_STATIC = "static";

    //图标激活
    public static final String MAP_SLEEP = "sleep";
}
