/*
 * Converts each object of the array into its own HashMap from key to string value and collects the
 * maps in array order. An element that is not an object makes getJSONObject throw JSONException.
 */
package com.ww.track.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns JSON arrays of flat objects into lists of string maps.
 */
public class ConvertUtils {

    public static List<Map<String, String>> jsonArrayToListMap(JSONArray array) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A JSON null becomes a Java null rather than the text "null". Numbers, booleans
                // and nested values become their string form, so 5 becomes "5".
                map.put(key, obj.isNull(key) ? null : obj.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    public static List<Map<String, String>> jsonArrayStrToListMap(String json) throws JSONException {
        // Malformed text also surfaces as JSONException.
        return jsonArrayToListMap(new JSONArray(json));
    }
}
