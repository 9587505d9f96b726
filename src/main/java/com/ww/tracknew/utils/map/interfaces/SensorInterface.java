/*
 * Single callback that receives a boolean flag about showing the sensor.
 */
package com.ww.tracknew.utils.map.interfaces;

public interface SensorInterface {

    void isShowSensor(boolean is);
}
