/*
 * Validates Bluetooth login passwords in two ways. check looks the password up in every list
 * cached for the current account under KEY_BLUETOOTH_PERMISSION. matches compares what the user
 * typed with what the device sent.
 */
package app.widget2;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ww.databaselibrary.entity.CacheDataBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.databaselibrary.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import settings2.CacheHelper;

/**
 * Checks the password a Bluetooth device sends in its login packet.
 */
public final class AuthVerifier {

    private AuthVerifier() {
    }

    /**
     * True when the password is one of the account's child passwords that MainActivity cached
     * under KEY_BLUETOOTH_PERMISSION.
     */
    public static boolean check(String password) {
        // A null or empty password is refused before any query runs.
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // contains reads this list right after queryCacheData returns, so only rows the callback
        // has delivered by then are counted.
        List<String> passwords = new ArrayList<>();
        DataBaseUtils.queryCacheData(CacheHelper.getAccountId(), "KEY_BLUETOOTH_PERMISSION", list -> {
            if (list != null) {
                for (CacheDataBean bean : list) {
                    // Each cached row holds a JSON array of strings, and the lists of all rows are
                    // merged, so a password found in any row passes.
                    List<String> cached = GsonUtils.getGsonInstance().fromJson(bean.getJson(), new TypeToken<List<String>>() {
                    }.getType());
                    if (cached != null) {
                        passwords.addAll(cached);
                    }
                }
            }
            // The callback is a Kotlin function returning Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        return passwords.contains(password);
    }

    /** True when the password the user typed equals the one the device sent. */
    public static boolean matches(String input, String expected) {
        // An empty or null input never matches, even when expected is empty too.
        return !TextUtils.isEmpty(input) && TextUtils.equals(input, expected);
    }
}
