/*
 * Turns an encoded polyline string into a list of map points. It reads a latitude delta and then a
 * longitude delta for each point and adds them to running totals.
 */
package com.welrodor.google.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolyUtil {

    private PolyUtil() {
    }

    /** Decodes an encoded polyline string (Google's polyline algorithm) into its points. */
    public static List<LatLng> decode(final String encodedPath) {
        // A null string throws here and an empty one gives an empty list. A string that ends in
        // the middle of a value makes charAt throw.
        int len = encodedPath.length();
        final List<LatLng> path = new ArrayList<LatLng>();
        int index = 0;
        int lat = 0;
        int lng = 0;

        while (index < len) {
            // Starting at 1 and taking an extra 1 from each character cancels out against the
            // continuation bit, so result ends as the plain sum of the 5-bit groups. The loop goes
            // on while a chunk is 0x1f or more.
            int result = 1;
            int shift = 0;
            int b;
            do {
                b = encodedPath.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            // A set low bit means negative: result 3 gives ~1 = -2, and result 2 gives 1.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            result = 1;
            shift = 0;
            do {
                b = encodedPath.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            // Totals are in units of 1e-5 degrees; "??" decodes to one point at 0, 0.
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }

        return path;
    }
}
