/*
 * Turns a compact vehicle JSON array, whose objects use numeric string keys, into VehicleBean
 * objects. A single lazily created instance holds the table from field names to those numeric
 * keys. wrapData looks each key up in that table and writes the value by reflection into the bean
 * field with the matching name.
 */
package com.ww.track.utils;

import com.ww.appcore.bean.VehicleBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleManager {
    public static final String IMEI = "imei";
    public static final String NAME = "name";
    public static final String IS_WIRELESS = "isWireless";
    public static final String LICENSE_NUMBER = "licenseNumber";
    public static final String STATUS = "status";
    public static final String HEART_TIME = "heartTime";
    public static final String GPS_TIME = "gpsTime";
    public static final String STATUS_TIME = "statusTime";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String LOCATION_TYPE = "locationType";
    public static final String COURSE = "course";
    public static final String SPEED = "speed";
    public static final String ACC_STATUS = "accStatus";
    public static final String ACC_TIME = "accTime";
    public static final String CHARGE_PERCENTAGE = "chargePercentage";
    /**
     * Maps each field name to its numeric key. Keys 6 and 17 have no entry, so such keys in the
     * input are skipped.
     */
    private Map<String, Integer> originalTable;

    private VehicleManager() {
        originalTable = new HashMap<>();
        // field name -> numeric key used in the compact vehicle JSON
        originalTable.put(IMEI, 1);
        originalTable.put(NAME, 2);
        originalTable.put(IS_WIRELESS, 3);
        originalTable.put(STATUS, 4);
        originalTable.put(GPS_TIME, 5);
        originalTable.put(HEART_TIME, 7);
        originalTable.put(STATUS_TIME, 8);
        originalTable.put(LAT, 9);
        originalTable.put(LNG, 10);
        originalTable.put(LOCATION_TYPE, 11);
        originalTable.put(COURSE, 12);
        originalTable.put(SPEED, 13);
        originalTable.put(ACC_STATUS, 14);
        originalTable.put(ACC_TIME, 15);
        originalTable.put(CHARGE_PERCENTAGE, 16);
        originalTable.put(LICENSE_NUMBER, 18);
    }

    /**
     * The instance is built on the first getInstance call, and the JVM's class initialization
     * makes that creation thread-safe.
     */
    private static class SingletonHandler {
        private static VehicleManager singleton = new VehicleManager();
    }

    public static VehicleManager getInstance() {
        return SingletonHandler.singleton;
    }

    /**
     * Returns the live map, so changes made by callers alter how wrapData maps keys.
     */
    public Map<String, Integer> getOriginalTable() {
        return originalTable;
    }

    /**
     * Each array element becomes one bean, even if none of its keys match. For example,
     * {"1":"861","4":2} sets imei to "861" and status to "2". A JSONException stops parsing and
     * returns the beans built so far, and an empty array gives an empty list.
     */
    public List<VehicleBean> wrapData(String str) {
        List<VehicleBean> vehicleBeans = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> keys = jsonObject.keys();
                VehicleBean vehicleBean = new VehicleBean();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // Every value is stored as text with double quotes and backslashes removed, so
                    // numbers and nested JSON become strings.
                    String value = String.valueOf(jsonObject.get(key)).replace("\"", "").replace("\\", "");
                    Iterator<Map.Entry<String, Integer>> iterator = originalTable.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Integer> next = iterator.next();
                        // A key that is not an integer throws NumberFormatException, which the
                        // JSONException handler does not catch.
                        if (Integer.parseInt(key) == next.getValue()) {
                            // set the bean field of the same name by reflection
                            Field[] fields = vehicleBean.getClass().getDeclaredFields();
                            for (int j = 0; j < fields.length; j++) {
                                Field field = fields[j];
                                // Only fields declared on VehicleBean itself are searched, not
                                // inherited ones.
                                field.setAccessible(true);
                                if (field.getName().equals(next.getKey())) {
                                    try {
                                        field.set(vehicleBean, value);
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }

                            // Stops after the first matching table entry, since each numeric key
                            // appears once in the table.
                            break;
                        }
                    }
                }
                vehicleBeans.add(vehicleBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return vehicleBeans;
    }
}
