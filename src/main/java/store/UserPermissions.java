/*
 * Removes the two stored permission entries, so later reads find the keys absent and get their
 * default values.
 */
package store;

import util.PreferenceHelper;

/**
 * The permissions loaded for the logged-in account (commands, Bluetooth).
 */
public class UserPermissions {

    public static void clear() {
        PreferenceHelper.getInstance().remove("NET_INSTRUCT_PERMISSION");
        PreferenceHelper.getInstance().remove("BLUETOOTH_PERMISSION");
    }
}
