// Stand-in for the Baidu location SDK (not the real SDK): while started it reports, on the main
// looper, the position a test or the start set with setMockLocation, else the device's last known
// position (converted to bd09ll when asked), once and then every scan span.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final List<LocationClient> started = new ArrayList<>();
    private static double[] mock;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation last;
    private final Runnable tick = this::report;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Test and start hook: the position every client reports from now on (in the requested coordinates). */
    public static void setMockLocation(double lat, double lng) {
        mock = new double[] {lat, lng};
        for (LocationClient c : new ArrayList<>(started)) c.requestLocation();
    }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void registerLocationListener(BDLocationListener l) { listeners.add(l); }

    public void registerLocationListener(BDAbstractLocationListener l) { listeners.add(l); }

    public void unRegisterLocationListener(BDLocationListener l) { listeners.remove(l); }

    public void unRegisterLocationListener(BDAbstractLocationListener l) { listeners.remove(l); }

    public void start() {
        if (!started.contains(this)) started.add(this);
        requestLocation();
    }

    public void stop() {
        started.remove(this);
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() { return started.contains(this); }

    public int requestLocation() {
        handler.removeCallbacks(tick);
        handler.post(tick);
        return 0;
    }

    private void report() {
        if (!isStarted()) return;
        BDLocation l = locate();
        if (l != null) {
            last = l;
            for (Object o : new ArrayList<>(listeners)) {
                if (o instanceof BDLocationListener) ((BDLocationListener) o).onReceiveLocation(l);
                else ((BDAbstractLocationListener) o).onReceiveLocation(l);
            }
        }
        if (option.scanSpan >= 1000) handler.postDelayed(tick, option.scanSpan);
    }

    private BDLocation locate() {
        BDLocation l = new BDLocation();
        if (mock != null) {
            l.latitude = mock[0];
            l.longitude = mock[1];
            l.locType = BDLocation.TypeGpsLocation;
            return l;
        }
        Location d = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            d = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (d == null) d = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (RuntimeException e) {
            return null;
        }
        if (d == null) return null;
        LatLng p = new LatLng(d.getLatitude(), d.getLongitude());
        // Only bd09ll gets a conversion here. With the default gcj02 or any other type, the
        // device's raw GPS fix is reported unchanged, while the real SDK returns coordinates in
        // the requested type.
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            p = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(p).convert();
        }
        l.latitude = p.latitude;
        l.longitude = p.longitude;
        l.radius = d.getAccuracy();
        l.direction = d.getBearing();
        l.locType = LocationManager.GPS_PROVIDER.equals(d.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return l;
    }
}
