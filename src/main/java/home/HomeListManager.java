package home;

import com.ww.appcore.bean.homelist.HomeListSetting;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The account's home list settings (which fields the vehicle list shows), kept in memory.
 */
public class HomeListManager {

    private static ArrayList<HomeListSetting> settings;
    /** Latest fields per imei, filled by the batch requests of the list page. */
    private static final HashMap<String, HashMap<String, String>> devices = new HashMap<>();

    public static void setHomeListSettings(ArrayList<HomeListSetting> list) {
        settings = list;
    }

    public static void clear() {
        settings = null;
    }

    private static boolean shows(String... fields) {
        if (settings == null) return false;
        for (HomeListSetting setting : settings)
            for (String field : fields) if (field.equals(setting.getValueField())) return true;
        return false;
    }

    public static boolean needDeviceInfo() {
        return settings != null && !settings.isEmpty();
    }

    public static boolean needMileage() {
        return shows("78", "79");
    }

    public static boolean needAddress() {
        return shows("52");
    }

    private static void update(String imei, String field, String value) {
        if (imei == null) return;
        HashMap<String, String> device = devices.get(imei);
        if (device == null) devices.put(imei, device = new HashMap<>());
        device.put(field, value);
    }

    public static void updateDeviceInfo(String imei, HashMap<String, String> data) {
        if (imei != null) devices.put(imei, data);
    }

    public static void updateTotalMile(String imei, String mile) {
        update(imei, "78", mile);
    }

    public static void updateTodayMile(String imei, String mile) {
        update(imei, "79", mile);
    }

    public static void updateAddress(String imei, String address) {
        update(imei, "52", address);
    }
}
