/*
 * Holds a latitude and longitude pair plus a backup copy of each, built from boxed doubles or from
 * strings; a null or unparseable input leaves that coordinate at 0.0.
 */
package app.geo2;

public class LatLng2 {
    public double lat;
    public double lng;

    public double latBackup;
    public double lngBackup;

    public LatLng2(Double latValue, Double lngValue) {
        if (latValue != null) {
            latBackup = lat = latValue;
        }
        if (lngValue != null) {
            lngBackup = lng = lngValue;
        }
    }

    @Override
    public String toString() {
        return "LatLngCommon(lat=" + this.lat + "," + this.lng + ')';
    }

    /**
     * Any parse error is swallowed: a bad latitude string aborts the block, so longitude also
     * stays 0.0 even when valid.
     */
    public LatLng2(String str, String str2) {
        try {
            if (str != null) {
                lat = Double.parseDouble(str);
                latBackup = Double.parseDouble(str);
            }
            if (str2 != null) {
                lng = Double.parseDouble(str2);
                lngBackup = Double.parseDouble(str2);
            }
        } catch (Exception e) {
        }
    }
}
