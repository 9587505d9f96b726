/*
 * Mutable static fields holding three sensor angles, all starting at zero, and two message codes.
 */
package com.ww.tracknew.utils.map;

public class SensorConsts {

    public static double ROLL = 0;// 横滚
    public static double TILT = 0;// 俯仰
    public static double AZIM = 0;// 方向

    public static int MESSAGE_ANALYZE_FILED = 1;
    public static int MESSAGE_ANALYZE_SUCCESS = 2;
}
