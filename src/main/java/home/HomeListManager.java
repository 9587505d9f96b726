/*
 * Static in-memory store of the account's home list configuration and of per-device field values.
 * saveHomeList keeps the server bean and makes its setting list the one the need checks search by
 * valueField. getList builds the settings for one row line by matching the chosen codes against
 * that list. The update calls fill a map from imei to a field-to-value map, which getValueForField
 * reads back. All state lives only as long as the process; clear resets the settings list but
 * leaves homeList and the device values in place.
 */
package home;

import com.ww.appcore.bean.homelist.HomeListSetting;
import com.ww.appcore.bean.homelist.ServerHomeListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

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

    /**
     * True when any setting's valueField equals any of the given codes, and false while no
     * settings are set; e.g. needMileage passes 78 and 79, so a list holding either one is enough.
     */
    private static boolean shows(String... fields) {
        if (settings == null) return false;
        for (HomeListSetting setting : settings)
            for (String field : fields) if (field.equals(setting.getValueField())) return true;
        return false;
    }

    public static boolean needDeviceInfo() {
        // Any non-empty settings list counts, whatever fields it holds.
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
        // Creates the device's map on first use, so later fields for the same imei are added to
        // it; a repeated field overwrites the earlier value.
        if (device == null) devices.put(imei, device = new HashMap<>());
        device.put(field, value);
    }

    public static void updateDeviceInfo(String imei, HashMap<String, String> data) {
        // Replaces the device's whole map, dropping fields stored earlier by the single-field
        // updates; the given map object itself is stored.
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
    /** The last setting the server returned: the options (settingList) and the codes chosen per line. */
    private static ServerHomeListBean homeList;

    public static void saveHomeList(ServerHomeListBean bean) {
        homeList = bean;
        // The bean's settingList also becomes the list the need checks search, so both stay in
        // step after each save.
        setHomeListSettings(bean.getSettingList());
    }

    /** The lines whose options carry an icon (the travel and sensor lines of a row). */
    public static List<String> getIconLocations() {
        return Arrays.asList("travelLine", "sensorLine");
    }

    /** The single-choice lines that may be left empty offer a "none" entry first. */
    public static boolean needDefaultSetting(String line) {
        return "subTitleLine".equals(line) || "bottomTitleLine".equals(line);
    }
    /**
     * The options chosen for one line of a row, in the chosen order. The status line is a switch:
     * on (1), it gives its options (viewLocation "statusLine"), off, none.
     */
    public static ArrayList<HomeListSetting> getList(String line) {
        ArrayList<HomeListSetting> list = new ArrayList<>();
        if (homeList == null || homeList.getSettingList() == null) return list;
        List<String> codes = null;
        switch (line) {
            case "statusLine":
                // The status line gives every setting whose viewLocation is statusLine, in
                // settingList order, but only when the switch is 1; any other value gives an empty
                // list.
                if (homeList.getStatusLine() == 1)
                    for (HomeListSetting setting : homeList.getSettingList())
                        if (line.equals(setting.getViewLocation())) list.add(setting);
                return list;
            case "mainTitleLine": codes = homeList.getMainTitleLine(); break;
            case "subTitleLine": codes = homeList.getSubTitleLine(); break;
            case "bottomTitleLine": codes = homeList.getBottomTitleLine(); break;
            case "travelLine": codes = homeList.getTravelLine(); break;
            case "sensorLine": codes = homeList.getSensorLine(); break;
        }
        // An unknown line name leaves codes null, so it too yields an empty list.
        if (codes == null) return list;
        // Order follows the chosen codes, not settingList. Each code adds at most its first
        // matching setting, and codes with no match are skipped; e.g. codes [B, A] give B's
        // setting, then A's.
        for (String code : codes)
            for (HomeListSetting setting : homeList.getSettingList())
                if (code.equals(setting.getCode())) {
                    list.add(setting);
                    break;
                }
        return list;
    }
    public static ServerHomeListBean getHomeList() {
        return homeList;
    }

    /** The latest value of one field of a device, as stored by the update calls; null when unknown. */
    public static String getValueForField(String imei, String field) {
        // A null imei or an unknown device gives null rather than failing.
        HashMap<String, String> device = imei == null ? null : devices.get(imei);
        return device == null ? null : device.get(field);
    }

    /** The device's address (field 52). */
    public static String getTextForField52(String imei) {
        return getValueForField(imei, "52");
    }

    /** The device's mileage of today (field 79). */
    public static String getMileageForField79(String imei) {
        return getValueForField(imei, "79");
    }

    /** The device's total mileage (field 78). */
    public static String getMileageForField78(String imei) {
        return getValueForField(imei, "78");
    }
}
