package map.route;

import android.util.Log;

import app.geo2.LatLng2;

public final class ReplayHelper2 {
    public static final ReplayHelper2 INSTANCE = new ReplayHelper2();
    /**
     * Logging and progress helpers for route replay share this tag.
     */
    public static final String TAG = "ReplayHelper";

    // Default-argument bridge: print defaults to true when bit 2 of the mask is set.
    public static void printBanner$default(ReplayHelper2 helper, Object msg, boolean print, int mask, Object marker) {
        helper.printBanner(msg, (mask & 2) != 0 ? true : print);
    }

    /**
     * Writes three error-level lines with msg framed by dashes, or nothing when print is false.
     */
    public final void printBanner(Object msg, boolean print) {
        if (print) {
            String tag = ReplayHelper2.TAG;
            Log.e(tag, "--------------------------------------------");
            Log.e(tag, "-----------------" + msg + "------------------------");
            Log.e(tag, "--------------------------------------------");
        }
    }

    /**
     * Takes each axis's position between start and end, averages the two, and clamps the result to
     * 0 to 1; a missing point returns 1. An axis with no span counts as 0, so going from (0,0) to
     * (0,10) and standing at (0,10) gives (0 + 1) / 2 = 0.5.
     */
    public final float progressRatio(LatLng2 start, LatLng2 end, LatLng2 current) {
        float f;
        float result;
        if (start == null || end == null || current == null) {
            return 1.0F;
        }
        double latRatio = end.latBackup == start.latBackup ? 0.0 : ((current.latBackup - start.latBackup) / (end.latBackup - start.latBackup));
        double lngRatio = end.lngBackup == start.lngBackup ? 0.0 : ((current.lngBackup - start.lngBackup) / (end.lngBackup - start.lngBackup));
        double avg = (latRatio + lngRatio) / 2.0d;
        if (avg > 1.0d) {
            f = 1.0F;
        } else {
            result = (float) avg;
            f = result < 0.0F ? 0.0F : result;
        }
        return f;
    }
}
