/*
 * Carries one vehicle's state in public String fields only, including numeric-looking values such
 * as speed, lat and chargePercentage, so callers must parse them. Every field starts null.
 */
package com.ww.appcore.bean;

import java.io.Serializable;

public class VehicleBean implements Serializable {
    public String accStatus;
    public String accTime;
    public String chargePercentage;
    public String course;
    public String gpsTime;
    public String heartTime;
    public String imei;
    public String isWireless;
    public String lat;
    public String licenseNumber;
    public String lng;
    public String locationType;
    public String name;
    public String speed;
    public String status;
    public String statusTime;
}
