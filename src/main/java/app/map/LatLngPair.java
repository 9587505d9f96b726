/*
 * Mutable latitude and longitude holder with public fields and no checks.
 */
package app.map;

public class LatLngPair {
    public double latitude;
    public double longitude;

    public LatLngPair(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
