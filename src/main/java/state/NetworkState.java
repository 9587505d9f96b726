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
        if (status != null) {
            tabShowStatus.addAll(status);
        }
    }

    public static List<Integer> getTabShowStatus() {
        return new ArrayList<>(tabShowStatus);
    }

    public static void resetTabShowStatus() {
        tabShowStatus.clear();
    }
}
