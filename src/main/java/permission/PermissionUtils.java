/*
 * Answers whether runtime permissions are granted, whether the system would show a rationale, and
 * whether a request's results all came back granted. init must run first: it keeps the application
 * context, which topContext falls back to when no activity is in front. hasPermissions in turn
 * falls back to topContext when given a null context. Each loop returns as soon as one permission
 * decides the answer.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Runtime permission checks for the permission aspect and its request screen.
 */
public class PermissionUtils {
    /**
     * Null until init runs, so before that topContext returns null when no activity is in front.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The activity in front, or the application when none is. */
    public static Context topContext() {
        Activity top = ActivityUtils.getTopActivity();
        return top != null ? top : appContext;
    }

    /** A fragment not yet attached passes a null context: the activity in front answers then. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) context = topContext();
        // With no permissions passed the loop is skipped and the answer is true;
        // shouldShowRationale answers false in the same case.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the system would explain at least one of the permissions before asking again. */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean verifyGrantResults(int... grantResults) {
        // A null or empty array returns false, so a request that came back with no results never
        // reads as granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
