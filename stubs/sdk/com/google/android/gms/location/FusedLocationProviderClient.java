// Stand-in for Google location services (not the real SDK): reports the position a test or the
// start set with setMockLocation, else the device's last known position; updates go to each
// callback on its looper, once and then every interval.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static Location mock;

    private final Context context;
    private final Map<LocationCallback, Runnable> updates = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Test and start hook: the position every client reports from now on. */
    public static void setMockLocation(double lat, double lng) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        mock = l;
    }

    private Location locate() {
        if (mock != null) return new Location(mock);
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location d = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return d != null ? d : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Task<Location> getLastLocation() { return Tasks.forResult(locate()); }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Handler h = new Handler(looper != null ? looper : Looper.getMainLooper());
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (updates.get(callback) != this) return;
                Location l = locate();
                if (l != null) callback.onLocationResult(LocationResult.create(Collections.singletonList(l)));
                // Priority and fastest interval are ignored here, and only the interval, raised to
                // at least 1000 ms, sets the pace, unlike Play services, which weighs them all.
                h.postDelayed(this, Math.max(1000, request.getInterval()));
            }
        };
        updates.put(callback, tick);
        h.post(tick);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        updates.remove(callback);
        return Tasks.forResult(null);
    }
}
