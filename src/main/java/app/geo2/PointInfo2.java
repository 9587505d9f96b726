/*
 * Carries one track point as mutable public fields with accessors: position, GPS time, speed,
 * course, stay period, mileage strings and temp fields. Coordinates start at a marker value and
 * can be set directly or parsed from strings through LatLng2, and toLatLng converts the point back
 * into a LatLng2.
 */
package app.geo2;

public final class PointInfo2 {
    public float course;
    public long gpsTime;
    /**
     * Double.MIN_VALUE is the smallest positive double (about 4.9e-324), not a negative number, so
     * a check for an unset coordinate must compare against this exact value.
     */
    public double lat = Double.MIN_VALUE;
    public double lng = Double.MIN_VALUE;
    public String mileage;
    public int speed;
    public String stayDuration;
    public long stayEndTime;
    public String stayFlag;
    public long stayStartTime;
    public int status;
    public String stepMileage;
    public String tempAddress;
    /**
     * A value of -1 stays until setTempNumber is called.
     */
    public int tempNumber = -1;
    public String tempNote;

    public long tempTime;

    public final void setTempNote(String str) {
        this.tempNote = str;
    }

    public final void setTempAddress(String str) {
        this.tempAddress = str;
    }

    public final void setTempNumber(int i) {
        this.tempNumber = i;
    }

    /**
     * Autoboxes both coordinates into LatLng2's Double constructor, so the result's backup fields
     * equal lat and lng, including the MIN_VALUE default.
     */
    public final LatLng2 toLatLng() {
        return new LatLng2(this.lat, this.lng);
    }

    public final float getCourse() {
        return this.course;
    }

    public final long getGpsTime() {
        return this.gpsTime;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getMileage() {
        return this.mileage;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final String getStayDuration() {
        return this.stayDuration;
    }

    public final long getStayEndTime() {
        return this.stayEndTime;
    }

    public final String getStayFlag() {
        return this.stayFlag;
    }

    public final long getStayStartTime() {
        return this.stayStartTime;
    }

    public final String getStepMileage() {
        return this.stepMileage;
    }

    public final long getTempTime() {
        return this.tempTime;
    }

    public final String getTempAddress() {
        return this.tempAddress;
    }

    public final int getTempNumber() {
        return this.tempNumber;
    }

    public final void setCourse(float f) {
        this.course = f;
    }

    public final void setGpsTime(long j) {
        this.gpsTime = j;
    }

    /**
     * Parsing goes through LatLng2, so failures give 0.0 rather than the MIN_VALUE default:
     * setLatLng(null, "120.5") gives lat 0.0 and lng 120.5, and setLatLng("x", "120.5") gives 0.0
     * for both.
     */
    public final void setLatLng(String str, String str2) {
        LatLng2 latLngCommon = new LatLng2(str, str2);
        this.lat = latLngCommon.lat;
        this.lng = latLngCommon.lng;
    }

    public final void setMileage(String str) {
        this.mileage = str;
    }

    public final void setSpeed(int i) {
        this.speed = i;
    }

    public final void setStayDuration(String str) {
        this.stayDuration = str;
    }

    public final void setStayEndTime(long j) {
        this.stayEndTime = j;
    }

    public final void setStayFlag(String str) {
        this.stayFlag = str;
    }

    public final void setStayStartTime(long j) {
        this.stayStartTime = j;
    }

    public final void setStepMileage(String str) {
        this.stepMileage = str;
    }

    public final void setTempTime(long j) {
        this.tempTime = j;
    }

    @Override
    public String toString() {
        // tempNote and tempTime are left out of the output.
        return "PointInfo(lat=" + this.lat + ", lng=" + this.lng + ", status=" + this.status + ", gpsTime=" + this.gpsTime + ", speed=" + this.speed + ", course=" + this.course + ", stayFlag=" + this.stayFlag + ", stayDuration=" + this.stayDuration + ", stayStartTime=" + this.stayStartTime + ", stayEndTime=" + this.stayEndTime + ", mileage=" + this.mileage + ", stepMileage=" + this.stepMileage + ", tempAddress=" + this.tempAddress + ", tempNumber=" + this.tempNumber + ')';
    }
}
