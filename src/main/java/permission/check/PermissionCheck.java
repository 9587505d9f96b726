/*
 * Permission check that reports true for every context passed in.
 */
package permission.check;

import android.content.Context;

public class PermissionCheck {
    public static boolean check(Context context) {
        return true;
    }
}
