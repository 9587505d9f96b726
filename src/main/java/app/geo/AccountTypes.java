/*
 * Classifies account types, stored as small integer codes, and maps each code to a string resource
 * label. The static helpers delegate to one shared AccountPolicy, which reads the current user's
 * type from the "band_account_type" preference and the single-device flag from "is_device_login".
 * The code-to-label map is a static field that stays empty until AccountPolicy.getTypeLabels fills
 * it on first use.
 */
package app.geo;

import android.text.TextUtils;

import com.ww.appcore.R;

import util.PreferenceHelper;

import java.util.HashMap;

/**
 * 帐号类型相关判断
 */
public final class AccountTypes {

    public static final AccountPolicy policy = new AccountPolicy();
    /**
     * Read directly through AccountTypes.getTypeLabels, this map is empty until the policy's
     * getTypeLabels has run once.
     */
    public static final HashMap<String, Integer> typeLabels = new HashMap<>();

    public static HashMap<String, Integer> getTypeLabels() {
        return typeLabels;
    }

    /**
     * 判断给定的帐号类型值是否属于绑定类帐号（2、6、5）
     */
    public static boolean isBandAccount(Object value) {
        return policy.isBandAccountValue(value);
    }

    public static final class AccountPolicy {

        public AccountPolicy() {
        }

        public HashMap<String, Integer> getTypeLabels() {
            if (AccountTypes.getTypeLabels().isEmpty()) {
                AccountTypes.getTypeLabels().put("1", R.string.rs10204);
                AccountTypes.getTypeLabels().put("5", R.string.rs10200);
                AccountTypes.getTypeLabels().put("2", R.string.rs10203);
                AccountTypes.getTypeLabels().put("3", R.string.rs10202);
                AccountTypes.getTypeLabels().put("4", R.string.rs10201);
                AccountTypes.getTypeLabels().put("6", R.string.rs10199);
                AccountTypes.getTypeLabels().put("7", R.string.rs10198);
                AccountTypes.getTypeLabels().put("8", R.string.rs102041);
            }
            return AccountTypes.getTypeLabels();
        }

        /**
         * 根据账号类型返回对应的标签字符串资源。
         */
        public Integer getTypeLabel(int type) {
            // The int is turned into its decimal string to match the map keys, so 3 finds "3";
            // codes outside 1 to 8 return null.
            return getTypeLabels().get(String.valueOf(type));
        }

        /**
         * 当前缓存的帐号类型是否属于绑定类帐号（2、6、5）。
         */
        public boolean isBandAccountType() {
            Integer account = PreferenceHelper.getInstance().getInt("band_account_type");
            return TextUtils.equals(String.valueOf(account), "2") || TextUtils.equals(String.valueOf(account), "6") || TextUtils.equals(String.valueOf(account), "5");
        }

        /**
         * 判断给定的帐号类型值是否属于绑定类帐号（2、6、5）
         */
        public boolean isBandAccountValue(Object value) {
            // Compares string forms, so Integer 5 and the string "5" both match, while "05", 5.0
            // or null do not.
            return TextUtils.equals(String.valueOf(value), "2") || TextUtils.equals(String.valueOf(value), "6") || TextUtils.equals(String.valueOf(value), "5");
        }

        /**
         * 当前账号是否被视为单设备登录。
         */
        public boolean isSingleDeviceLogin() {
            //是否单设备登录
            Boolean isSingleDeviceLogin = PreferenceHelper.getInstance().getBoolean("is_device_login");
            if (isSingleDeviceLogin) {
                return true;
            } else {
                //绑定账号类型
                Integer typeObj = PreferenceHelper.getInstance().getInt("band_account_type");
                // Returns true when the flag is set; otherwise only a stored type of 1 or 8 gives
                // true, and a missing type gives false.
                return (typeObj != null && 8 == typeObj) || (typeObj != null && 1 == typeObj);
            }
        }

        /**
         * 当前帐号类型是否为 8。
         */
        public boolean isSpecialAccount() {
            //绑定账号类型
            Integer typeObj = PreferenceHelper.getInstance().getInt("band_account_type");
            // 特殊账号: 8
            return (typeObj != null && 8 == typeObj);
        }
    }
}
