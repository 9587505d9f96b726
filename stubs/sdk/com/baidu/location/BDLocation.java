// Stand-in for the Baidu location SDK (not the real SDK): one position fix.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    double latitude, longitude;
    float radius, direction;
    int locType;

    /**
     * Package-private here, unlike the SDK's public BDLocation(), so code outside this package
     * cannot build one.
     */
    BDLocation() {}

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return radius; }

    public float getDirection() { return direction; }

    /** No address lookup service here, so there is no address. */
    public String getAddrStr() { return null; }

    @Override
    public String toString() {
        return "BDLocation[" + latitude + ", " + longitude + ", radius " + radius + ", type " + locType + "]";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeDouble(latitude);
        p.writeDouble(longitude);
        p.writeFloat(radius);
        p.writeFloat(direction);
        p.writeInt(locType);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel p) {
            BDLocation l = new BDLocation();
            l.latitude = p.readDouble();
            l.longitude = p.readDouble();
            l.radius = p.readFloat();
            l.direction = p.readFloat();
            l.locType = p.readInt();
            return l;
        }

        @Override
        public BDLocation[] newArray(int n) { return new BDLocation[n]; }
    };
}
