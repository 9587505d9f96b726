/*
 * JSON and time helpers. parseJsonArray parses text into an array and hands it to toMapList, which
 * turns each element into a flat string map through toMap. elapsedUnits is independent and
 * measures time passed since a timestamp.
 */
package app.common;

import util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具
 *
 */
public class JsonUtil {

    /**
     * 计算给定时间至今经过的时长
     * @param inputTime
     * @param returnType
     * @return
     */
    public static int elapsedUnits(long inputTime, String returnType) {
        // Uses integer division, so partial units are dropped: 90 minutes elapsed with "hours"
        // gives 1. An unknown unit gives 0, a future time gives a negative value, and a null unit
        // throws in the switch.
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - inputTime;

        int result = 0;
        switch (returnType) {
            case "days":
                result = (int) (elapsedTime / (1000 * 60 * 60 * 24));
                break;
            case "hours":
                result = (int) (elapsedTime / (1000 * 60 * 60));
                break;
            case "minutes":
                result = (int) (elapsedTime / (1000 * 60));
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * 字符串转为JsonArray
     * @param jsonString
     * @return
     * @throws JSONException
     */
    public static List<Map<String, String>> parseJsonArray(String jsonString) throws JSONException {
        // Null input gives null; otherwise the raw text is logged before parsing, and malformed
        // text throws JSONException.
        if (jsonString == null) {
            return null;
        }
        Logger.log(jsonString);
        JSONArray jsonArray = new JSONArray(jsonString);
        return toMapList(jsonArray);
    }

    public static List<Map<String, String>> toMapList(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Every element must be an object, or getJSONObject throws. toMap returns non-null for
            // every non-null object, so every element is kept.
            JSONObject object = array.getJSONObject(i);
            Map<String, String> value = toMap(object);
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    public static Map<String, String> toMap(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        Iterator<?> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            // getString turns numbers and booleans into text, and nested objects or arrays into
            // their JSON text, so the map is always flat strings.
            Object object = jsonObject.getString(key);
            map.put(key, object + "");
        }
        return map;
    }
}
