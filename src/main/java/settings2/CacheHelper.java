/*
 * Reads and writes account and login state in the PreferenceHelper store. The login mode decides
 * which keys apply. Device logins report an IMEI and no tree or organisation ids. Account logins
 * derive those ids from the admin type: type "3" reads dedicated keys and other types use the
 * account id.
 */
package settings2;

import android.text.TextUtils;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import util.PreferenceHelper;

import app.text.ViewUtils;

public final class CacheHelper {
    public static final CacheHelper INSTANCE = new CacheHelper();

    /**
     * Logs only the key, never the value, before storing it.
     */
    public static final void putCache(String key, Object vale) {
        Intrinsics.checkNotNullParameter(key, "key");
        Log.i("CacheHelper", "更新缓存：" + key + " ");
        PreferenceHelper.getInstance().put(key, vale);
    }

    /**
     * Removes and logs each key on its own; an empty array does nothing.
     */
    public static final void removeCache(String... keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        for (String str : keys) {
            Log.i("CacheHelper", "移除缓存：" + str + " ");
            PreferenceHelper.getInstance().remove(str);
        }
    }

    public static final String getAccountId() {
        // The stored value goes through ViewUtils.orDefaultIfEmpty with "" as the default.
        return ViewUtils.INSTANCE.orDefaultIfEmpty(PreferenceHelper.getInstance().getString("accountId"), "");
    }

    /**
     * Returns null for account logins even if an IMEI is stored.
     */
    public static final String getDeviceImei() {
        if (isDeviceLogin()) {
            return PreferenceHelper.getInstance().getString("device_imei");
        }
        return null;
    }

    public static final String getAccountName() {
        return ViewUtils.INSTANCE.orDefaultIfEmpty(PreferenceHelper.getInstance().getString("accountName"), "");
    }

    public static final String getAccountType() {
        // The stored int becomes its decimal text, so 2 becomes "2".
        return String.valueOf(PreferenceHelper.getInstance().getInt("band_account_type"));
    }

    public static final boolean isDeviceLogin() {
        Boolean value = PreferenceHelper.getInstance().getBoolean("is_device_login");
        // Throws if the preference lookup yields null, so callers always get a plain boolean.
        Intrinsics.checkNotNullExpressionValue(value, "get().getBoolean(Cache.IS_DEVICE_LOGIN)");
        return value;
    }

    public static final boolean isExternalAccount() {
        return Intrinsics.areEqual(getAdminType(), "4");
    }

    public static final boolean isSubAccount() {
        return TextUtils.equals(getAdminType(), "3");
    }

    public static final boolean isPrimaryAdmin() {
        return Intrinsics.areEqual(getAdminType(), "1");
    }

    public static final String getAdminType() {
        return ViewUtils.INSTANCE.orDefaultIfEmpty(PreferenceHelper.getInstance().getString("adminType"), "");
    }

    public static final boolean isEmailLogin() {
        return TextUtils.equals("1", PreferenceHelper.getInstance().getString("isEmail"));
    }

    public static final String getLoginId() {
        // Device logins use the stored IMEI without the empty-string default applied to account
        // ids.
        return isDeviceLogin() ? PreferenceHelper.getInstance().getString("device_imei") : getAccountId();
    }

    public static final String getDefaultTreeRootId() {
        String valueFirst;
        if (isDeviceLogin()) {
            return null;
        }
        // Admin type "3" reads a stored root id; every other type falls back to the account id.
        if (Intrinsics.areEqual(getAdminType(), "3")) {
            valueFirst = PreferenceHelper.getInstance().getString("defaultTreeRootId");
        } else {
            valueFirst = getAccountId();
        }
        return ViewUtils.INSTANCE.orDefaultIfEmpty(valueFirst, "");
    }

    public static final String getDefaultFirstOrgId() {
        String valueFirst;
        if (isDeviceLogin()) {
            return null;
        }
        if (Intrinsics.areEqual(getAdminType(), "3")) {
            valueFirst = PreferenceHelper.getInstance().getString("defaultTreeFirstOrgId");
        } else {
            valueFirst = getAccountId();
        }
        return ViewUtils.INSTANCE.orDefaultIfEmpty(valueFirst, "");
    }

    public static final boolean isNetInstructPermission() {
        // A missing value defaults to false.
        Boolean value = PreferenceHelper.getInstance().getBoolean("NET_INSTRUCT_PERMISSION", false);
        Intrinsics.checkNotNullExpressionValue(value, "get().getBoolean(Cache.N\u2026STRUCT_PERMISSION, false)");
        return value;
    }
}
