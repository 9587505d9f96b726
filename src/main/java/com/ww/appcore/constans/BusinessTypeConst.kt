/*
 * Holds the numeric account type codes and checks which kind of account is logged in, using the
 * Int stored under "band_account_type". Both isBusiness overloads accept codes 2, 5 and 6.
 * isCheckUserExpire treats a single-device login, or codes 8 and 1, as needing an expiry check.
 */
package com.ww.appcore.constans

import android.text.TextUtils
import util.PreferenceHelper

class BusinessTypeConst {
    companion object {
        const val BUSINESS_TYPE_USER = 1
        const val BUSINESS_TYPE_DISTRIBUTOR = 2
        const val BUSINESS_TYPE_RENT = 3
        const val BUSINESS_TYPE_LOGISTICS = 4
        const val BUSINESS_TYPE_GENERAL_DISTRIBUTOR = 5
        const val BUSINESS_TYPE_DEPARTMENTS = 6//部门账号
        const val BUSINESS_TYPE_FREE_USER = 7//普通用户，只能看自己费用信息
        const val BUSINESS_TYPE_monitor = 8//监控账号


        /**
         * 是不是 业务员账号
         */
        @JvmStatic
        fun isBusiness(): Boolean {
            val bandAccountType = PreferenceHelper.get().getInt("band_account_type")
            // Compares string forms, so a stored 5 matches "5" and counts as business.
            return TextUtils.equals(
                bandAccountType.toString(),
                "$BUSINESS_TYPE_DISTRIBUTOR"
            ) || TextUtils.equals(
                bandAccountType.toString(),
                "$BUSINESS_TYPE_DEPARTMENTS"
            ) || TextUtils.equals(
                bandAccountType.toString(),
                "$BUSINESS_TYPE_GENERAL_DISTRIBUTOR"
            )
        }
        @JvmStatic
        fun isBusiness(type:Any?): Boolean {
            // Works on text, so both Int 2 and String "2" match, while a null type becomes "null"
            // and gives false.
            return TextUtils.equals(
                type.toString(),
                "$BUSINESS_TYPE_DISTRIBUTOR"
            ) || TextUtils.equals(
                type.toString(),
                "$BUSINESS_TYPE_DEPARTMENTS"
            ) || TextUtils.equals(
                type.toString(),
                "$BUSINESS_TYPE_GENERAL_DISTRIBUTOR"
            )
        }

        /**
         * 是不是 监控登录
         */
        @JvmStatic
        fun isMonitorLogin(): Boolean {
            val bandAccountType = PreferenceHelper.get().getInt("band_account_type")
            return bandAccountType != null && bandAccountType == BUSINESS_TYPE_monitor
        }

        @JvmStatic
        fun isCheckUserExpire():Boolean {
            // When true, the method returns true without reading the account type.
            val getSingleDevice = PreferenceHelper.get().getBoolean("is_device_login")
            //getSingleDevice为true，是单点登录
            if (getSingleDevice) return true
            // Only codes 8 and 1 pass; code 7 (free user) returns false.
            val bandAccountType = PreferenceHelper.get().getInt("band_account_type")
            //监控账号和普通账号都判断
            return bandAccountType != null && bandAccountType == BUSINESS_TYPE_monitor||bandAccountType != null && bandAccountType == BUSINESS_TYPE_USER
        }
    }
}
