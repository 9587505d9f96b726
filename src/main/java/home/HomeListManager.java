package home;

import com.ww.appcore.bean.homelist.HomeListSetting;

import java.util.ArrayList;

/**
 * The account's home list settings (which fields the vehicle list shows), kept in memory.
 */
public class HomeListManager {

    private static ArrayList<HomeListSetting> settings;

    public static void setHomeListSettings(ArrayList<HomeListSetting> list) {
        settings = list;
    }

    public static void clear() {
        settings = null;
    }
}
