/*
 * Keeps app configuration in the shared preference store behind one process-wide instance. update
 * saves the device-type text and, next to it, the language stored at that moment. needUpdate
 * compares against both, so a later language switch calls for a reload. getValue and setValue read
 * and write a separate config value under its own key.
 */
package config;

import android.text.TextUtils;

import com.ww.track.utils.LanguageUtils;

import util.PreferenceHelper;

/**
 * The device types the account supports, stored with the language they were loaded in.
 */
public class ConfigHolder {

    private static final ConfigHolder STORE = new ConfigHolder();

    public static ConfigHolder StoreHolder() {
        return STORE;
    }

    public void update(String deviceTypes) {
        PreferenceHelper.getInstance().put("DEVICE_TYPES", deviceTypes);
        PreferenceHelper.getInstance().put("DEVICE_TYPES_LANG", LanguageUtils.getStoredLanguage());
    }

    /**
     * True when the stored types are missing or empty, or when the language saved with them
     * differs from the one asked about; e.g. types saved under "en" and asked with "de" gives
     * true.
     */
    public boolean needUpdate(String language) {
        return TextUtils.isEmpty(PreferenceHelper.getInstance().getString("DEVICE_TYPES"))
                || !TextUtils.equals(language, PreferenceHelper.getInstance().getString("DEVICE_TYPES_LANG"));
    }

    /** The customized-combo flag from the app config request ("1" shows the customer app info). */
    public String getValue() {
        return PreferenceHelper.getInstance().getString("APP_CONFIG_VALUE");
    }

    public void setValue(String value) {
        PreferenceHelper.getInstance().put("APP_CONFIG_VALUE", value);
    }
}
