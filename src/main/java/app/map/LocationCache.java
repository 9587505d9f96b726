/*
 * Keeps a lazily created shared LocationCache that remembers the user's last location in memory.
 * It also persists user and vehicle locations as coordinate strings in preferences. Callers reach
 * it through Companion.getInstance, which builds it through LocationCacheFactory on first access.
 * getLastLatLng reads only the persisted strings, never the in-memory field.
 */
package app.map;

import android.util.Log;

import app.geo.LatLng2;

import util.PreferenceHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationCache {
    public static final Companion Companion = new Companion(null);

    /**
     * LazyThreadSafetyMode.NONE applies no locking, so the first access should happen on one
     * thread, or more than one instance may be built.
     */
    public static final Lazy<LocationCache> instanceLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, LocationCacheFactory.INSTANCE);

    public LatLng2 lastLocation;
    public long lastUpdateTime;

    /**
     * Sets only the in-memory value; unlike updateUserLocation, it neither stamps the time nor
     * persists.
     */
    public final void setLastLocation(LatLng2 lastLocation) {
        this.lastLocation = lastLocation;
    }

    public static LocationCache getLazyInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy$delegate;
    }

    // Prefers the cached vehicle position and falls back to the cached user position
    public final LatLng2 getLastLatLng() {
        String userLatLng = PreferenceHelper.getInstance().getString("LAST_USER_LATLNG");
        String vehicleLatLng = PreferenceHelper.getInstance().getString("LAST_VEHICLE_LATLNG");
        LatLng2 userLocation = new LatLng2(userLatLng);
        LatLng2 vehicleLocation = new LatLng2(vehicleLatLng);
        if (!vehicleLocation.isEmpty()) {
            return vehicleLocation;
        }
        if (!userLocation.isEmpty()) {
            return userLocation;
        }
        return null;
    }

    public final void updateLastVehicleLocations(LatLng2 latLng) {
        // Only persisted, with no in-memory copy; a null argument stores null under the key.
        PreferenceHelper.getInstance().putString("LAST_VEHICLE_LATLNG", latLng != null ? latLng.toCoordinateString() : null);
    }

    public final void updateUserLocation(LatLng2 location) {
        this.lastLocation = location;
        Log.e("TAG", "\u7f13\u5b58\u5927\u5730\u5750\u6807\u7cfb==>" + location);
        // Stamps the time in milliseconds after the in-memory write and before persisting.
        this.lastUpdateTime = System.currentTimeMillis();
        PreferenceHelper.getInstance().putString("LAST_USER_LATLNG", location != null ? location.toCoordinateString() : null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final LocationCache getLazyInstance() {
            return getInstance();
        }

        public final LocationCache getInstance() {
            return (LocationCache) LocationCache.getInstanceLazy().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
