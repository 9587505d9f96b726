// Stand-in for Google location services (not the real SDK): how often updates are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000, fastestInterval = 600000;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest() {}

    public static LocationRequest create() { return new LocationRequest(); }

    public long getInterval() { return interval; }

    /**
     * Takes any value, negative too, whereas Google's LocationRequest throws
     * IllegalArgumentException for an interval below zero.
     */
    public LocationRequest setInterval(long ms) { interval = ms; return this; }

    public long getFastestInterval() { return fastestInterval; }

    public LocationRequest setFastestInterval(long ms) { fastestInterval = ms; return this; }

    public int getPriority() { return priority; }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
}
