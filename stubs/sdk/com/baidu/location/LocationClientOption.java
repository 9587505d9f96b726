// Stand-in for the Baidu location SDK (not the real SDK): the settings a LocationClient uses
// (coordinate type and scan interval); the rest are recorded only.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean openGps, needAddress;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }

    public void setCoorType(String type) { coorType = type; }

    public void setScanSpan(int ms) { scanSpan = ms; }

    public void setOpenGps(boolean open) { openGps = open; }

    public void setIsNeedAddress(boolean need) { needAddress = need; }

    /**
     * This and the setters below do nothing here, while in the real SDK each one changes how the
     * client locates.
     */
    public void setLocationNotify(boolean notify) {}

    public void setIgnoreKillProcess(boolean ignore) {}

    public void SetIgnoreCacheException(boolean ignore) {}

    public void setIsNeedAltitude(boolean need) {}

    public void setWifiCacheTimeOut(int ms) {}

    public void setEnableSimulateGps(boolean enable) {}

    public void setNeedDeviceDirect(boolean need) {}

    public void setOpenAutoNotifyMode() {}

    public void setOpenAutoNotifyMode(int minTimeMs, int minDistance, int sensitivity) {}
}
