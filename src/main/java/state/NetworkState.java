/*
 * Keeps a static copy of the tab show flags: setTabShowStatus replaces the whole copy,
 * resetTabShowStatus empties it, and the two checks look for ids 5 and 6 in it. Until a list is
 * set, or after a reset, both checks answer false.
 */
package state;

import java.util.ArrayList;
import java.util.List;

/**
 * Which tabs of the vehicle list show, as the cached list of flags; empty when unknown.
 */
public class NetworkState {

    private static final List<Integer> tabShowStatus = new ArrayList<>();

    public static void setTabShowStatus(List<Integer> status) {
        tabShowStatus.clear();
        // A null list leaves the cache empty, the same as a reset.
        if (status != null) {
            tabShowStatus.addAll(status);
        }
    }

    public static List<Integer> getTabShowStatus() {
        // Returns a copy, so callers cannot change the cache through it.
        return new ArrayList<>(tabShowStatus);
    }

    public static void resetTabShowStatus() {
        tabShowStatus.clear();
    }

    /** Whether the locked tab (id 5) is among the shown tabs; locked devices then show as locked ("800"). */
    public static boolean isLockStatusEnabled() {
        return tabShowStatus.contains(5);
    }

    /** Whether the stationary tab (id 6) is among the shown tabs; such devices then show as stationary ("900"). */
    public static boolean isParkingStatusEnabled() {
        return tabShowStatus.contains(6);
    }
}
