/*
 * Wraps one private SharedPreferences file behind the single instance returned by getInstance or
 * get. init must run before any put or read, because preferences is null until then. Every put
 * stores the value's text, and every typed getter parses that text back. A getter falls back to
 * its default when the key is missing or the text does not parse.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app's settings and session. Every value is kept as text, so a key written
 * as one type can be read as another (an account id put as an int reads back as a string).
 */
public class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();
    private SharedPreferences preferences;

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public static PreferenceHelper get() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        // A null value is passed on to putString, which removes the key, so a later read returns
        // the default. apply saves in the background and returns at once.
        preferences.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /** The stored text, or "" when the key is absent. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public String get(String key) {
        return getString(key);
    }

    /** The stored number, or -1 when the key is absent or not a number. */
    public Integer getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        try {
            // The default is turned into text so that an absent key parses back to it: absent with
            // -1 yields -1, and stored "abc" throws and also yields -1.
            return Integer.parseInt(getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public long getLong(String key) {
        try {
            // An absent key and unparsable text both give 0, the same as a stored 0.
            return Long.parseLong(getString(key, "0"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Only the text "true", in any letter case, reads as true; any other stored text, such as
        // "1" or "yes", reads as false rather than as the default.
        return Boolean.parseBoolean(getString(key, String.valueOf(defValue)));
    }

    public boolean getBooleanOrDefault(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }
}
