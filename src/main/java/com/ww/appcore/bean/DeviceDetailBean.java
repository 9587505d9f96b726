/*
 * Serializable data holder for one tracked device's detail: identity and owner strings, time and
 * expiry values, vehicle readings, and nested beans for a result code, a live status snapshot and
 * the device type. Every method is a plain getter or setter, so the class shares no state beyond
 * its fields and needs no call order. Several numeric fields start at -1 rather than the Java
 * default, so their getters return -1 until a setter runs. All three nested classes implement
 * Serializable, so the whole object graph can go through Java serialization, latLngCommon included
 * if its runtime class allows it.
 */
package com.ww.appcore.bean;

import app.geo.LatLng2;

import java.io.Serializable;

public class DeviceDetailBean implements Serializable {

    private String name;
    private String imei;
    private String licenseNumber;
    private String vin;
    private String ownerName;
    private String deviceMobile;
    /**
     * simEndTime, activateTime, endTime, platformEndtime and saleTime are long fields, but each of
     * their setters takes an int, so a value set through a setter is widened and lies within the
     * int range.
     */
    private long simEndTime;
    private long activateTime;
    /**
     * Both nested beans start as null; getDeviceStatusBean and getDeviceTypeBean return null until
     * the matching setter runs, so callers must check before reading their fields.
     */
    private DeviceStatusBean deviceStatusBean;
    private DeviceTypeBean deviceTypeBean;
    private int isDealer;
    private int vehicleId;
    private int ownerId;
    private long endTime;
    private long platformEndtime;
    private String carOwner;
    private String gpsAddress;
    private String lockTime;
    /**
     * builtInBattery and batteryCapacity start at -1, so an unset value reads as -1 rather than 0
     * and can be told apart from a real zero.
     */
    private int builtInBattery = -1;
    private int batteryCapacity = -1;
    /**
     * isNeedPay, isCamera and the door and air-conditioning status fields are strings holding
     * whatever the setter was given; nothing here validates their format.
     */
    private String isNeedPay;
    private long saleTime;
    private String imgUrl;
    private int iconId;
    private int useStatus;
    private String isCamera;
    private String doorStatus;
    private String cirConditioner;
    private String acStatus;
    private String carDoorStatus;
    private String fuelVolume;
    private String stayAccOnTime;
    /**
     * mileage, instantOil and fuelLevel start at -1, and their setters take a boxed Float that is
     * unboxed on assignment.
     */
    private float mileage = -1f;
    private float instantOil = -1.0f;
    private float fuelLevel = -1.0f;
    private int isWireless;
    /**
     * Written by Java serialization with the rest of the bean; a non-null value succeeds only if
     * its runtime class is Serializable, otherwise writeObject throws NotSerializableException.
     */
    private LatLng2 latLngCommon;
    /**
     * Starts at -1 so an unset lock state is distinct from 0.
     */
    private int lockCar = -1;
    private ResultBean resultBean;

    /**
     * Wraps a single int code, 0 until setCode runs; the outer bean holds it in resultBean and
     * serializes it with the rest.
     */
    public static class ResultBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Live status snapshot of the device. Serializable, so a non-null value here is written along
     * with the outer bean.
     */
    public static class DeviceStatusBean implements Serializable {
        /**
         * The snapshot keeps its own imei, separate from the outer bean's imei; nothing here
         * checks that the two match.
         */
        private String imei;
        private String externalVoltage;
        /**
         * altitude starts at -1 and locationType at 1, so a fresh snapshot reports those values,
         * not 0, until the setters run.
         */
        private int altitude = -1;
        private long sysTime;
        private int locationType = 1;
        private int status;
        /**
         * Coordinates are held as strings; turning them into numbers is left to the code that
         * reads them.
         */
        private String lat;
        private String lng;
        /**
         * gpsTime, heartTime, statusTime and sysTime are long fields with long setters, unlike the
         * outer bean's int-taking time setters.
         */
        private long gpsTime;
        private long heartTime;
        private int speed;
        private int course;
        /**
         * temperature and batteryPercentage are strings while chargePercentage is an int; nothing
         * here converts between them.
         */
        private String temperature;
        private String batteryPercentage;
        private boolean accStatus;
        private long statusTime;
        private int chargePercentage; //充电百分比

        public int getAltitude() {
            return altitude;
        }

        public String getBatteryPercentage() {
            return batteryPercentage;
        }

        public int getChargePercentage() {
            return chargePercentage;
        }

        public int getCourse() {
            return course;
        }

        public String getExternalVoltage() {
            return externalVoltage;
        }

        public long getGpsTime() {
            return gpsTime;
        }

        public long getHeartTime() {
            return heartTime;
        }

        public String getImei() {
            return imei;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getLocationType() {
            return locationType;
        }

        public int getSpeed() {
            return speed;
        }

        public int getStatus() {
            return status;
        }

        public long getStatusTime() {
            return statusTime;
        }

        public long getSysTime() {
            return sysTime;
        }

        public String getTemperature() {
            return temperature;
        }

        public boolean isAccStatus() {
            return accStatus;
        }

        public void setAccStatus(boolean accStatus) {
            this.accStatus = accStatus;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public void setBatteryPercentage(String batteryPercentage) {
            this.batteryPercentage = batteryPercentage;
        }

        public void setChargePercentage(int chargePercentage) {
            this.chargePercentage = chargePercentage;
        }

        public void setCourse(int course) {
            this.course = course;
        }

        public void setExternalVoltage(String externalVoltage) {
            this.externalVoltage = externalVoltage;
        }

        public void setGpsTime(long gpsTime) {
            this.gpsTime = gpsTime;
        }

        public void setHeartTime(long heartTime) {
            this.heartTime = heartTime;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLocationType(int locationType) {
            this.locationType = locationType;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusTime(long statusTime) {
            this.statusTime = statusTime;
        }

        public void setSysTime(long sysTime) {
            this.sysTime = sysTime;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }

    /**
     * typeName starts as an empty string, so getTypeName returns non-null unless setTypeName is
     * given null.
     */
    public static class DeviceTypeBean implements Serializable {

        private int deviceTypeId;
        private String typeName = "";
        private String instructions;
        private int parameter;
        /**
         * This boolean and the outer bean's int isWireless are separate fields; no code here keeps
         * them in step.
         */
        private boolean wireless;

        public boolean isWireless() {
            return wireless;
        }

        public void setWireless(boolean wireless) {
            this.wireless = wireless;
        }

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getInstructions() {
            return instructions;
        }

        public int getParameter() {
            return parameter;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setParameter(int parameter) {
            this.parameter = parameter;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    public String getAcStatus() {
        return acStatus;
    }

    public long getActivateTime() {
        return activateTime;
    }

    /**
     * Reads the field cirConditioner; this getter and setAirConditioner are its only accessors, so
     * the accessor name and the field name differ.
     */
    public String getAirConditioner() {
        return cirConditioner;
    }

    public int getBatteryCapacity() {
        return batteryCapacity;
    }

    public int getBuiltInBattery() {
        return builtInBattery;
    }

    public String getCarDoorStatus() {
        return carDoorStatus;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public String getDeviceMobile() {
        return deviceMobile;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this bean's snapshot.
     */
    public DeviceStatusBean getDeviceStatusBean() {
        return deviceStatusBean;
    }

    public DeviceTypeBean getDeviceTypeBean() {
        return deviceTypeBean;
    }

    public String getDoorStatus() {
        return doorStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getFuelLevel() {
        return fuelLevel;
    }

    public String getFuelVolume() {
        return fuelVolume;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public int getIconId() {
        return iconId;
    }

    public String getImei() {
        return imei;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public float getInstantOil() {
        return instantOil;
    }

    public String getIsCamera() {
        return isCamera;
    }

    public int getIsDealer() {
        return isDealer;
    }

    public String getIsNeedPay() {
        return isNeedPay;
    }

    public int getIsWireless() {
        return isWireless;
    }

    public LatLng2 getLatLngCommon() {
        return latLngCommon;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public int getLockCar() {
        return lockCar;
    }

    public String getLockTime() {
        return lockTime;
    }

    public float getMileage() {
        return mileage;
    }

    public String getName() {
        return name;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public long getPlatformEndtime() {
        return platformEndtime;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public long getSaleTime() {
        return saleTime;
    }

    public long getSimEndTime() {
        return simEndTime;
    }

    public String getStayAccOnTime() {
        return stayAccOnTime;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public void setActivateTime(int activateTime) {
        this.activateTime = activateTime;
    }

    public void setAirConditioner(String cirConditioner) {
        this.cirConditioner = cirConditioner;
    }

    public void setBatteryCapacity(int batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public void setBuiltInBattery(int builtInBattery) {
        this.builtInBattery = builtInBattery;
    }

    public void setCarDoorStatus(String carDoorStatus) {
        this.carDoorStatus = carDoorStatus;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public void setDeviceMobile(String deviceMobile) {
        this.deviceMobile = deviceMobile;
    }

    public void setDeviceStatusBean(DeviceStatusBean deviceStatusBean) {
        this.deviceStatusBean = deviceStatusBean;
    }

    public void setDeviceTypeBean(DeviceTypeBean deviceTypeBean) {
        this.deviceTypeBean = deviceTypeBean;
    }

    public void setDoorStatus(String doorStatus) {
        this.doorStatus = doorStatus;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * The argument is a boxed Float unboxed into the primitive field, so passing null throws
     * NullPointerException; setInstantOil and setMileage behave the same way.
     */
    public void setFuelLevel(Float fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setFuelVolume(String fuelVolume) {
        this.fuelVolume = fuelVolume;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInstantOil(Float instantOil) {
        this.instantOil = instantOil;
    }

    public void setIsCamera(String isCamera) {
        this.isCamera = isCamera;
    }

    public void setIsDealer(int isDealer) {
        this.isDealer = isDealer;
    }

    public void setIsNeedPay(String isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public void setIsWireless(int isWireless) {
        this.isWireless = isWireless;
    }

    public void setLatLngCommon(LatLng2 latLngCommon) {
        this.latLngCommon = latLngCommon;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * Any int is stored as given, including -1, which matches the starting value.
     */
    public void setLockCar(int lockCar) {
        this.lockCar = lockCar;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public void setMileage(Float mileage) {
        this.mileage = mileage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlatformEndtime(int platformEndtime) {
        this.platformEndtime = platformEndtime;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setSaleTime(int saleTime) {
        this.saleTime = saleTime;
    }

    public void setSimEndTime(int simEndTime) {
        this.simEndTime = simEndTime;
    }

    public void setStayAccOnTime(String stayAccOnTime) {
        this.stayAccOnTime = stayAccOnTime;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Leaves every field at its declared default, including the -1 starting values.
     */
    public DeviceDetailBean() {
    }

    /**
     * Sets only imei; every other field keeps its declared default.
     */
    public DeviceDetailBean(String imei) {
        this.imei = imei;
    }
}
