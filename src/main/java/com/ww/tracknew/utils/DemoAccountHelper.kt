/*
 * Holds the demo account name and password constants and reports whether the stored IS_DEMO_LOGIN
 * preference flag is set.
 */
package com.ww.tracknew.utils

import util.PreferenceHelper

/**
 * Description: 演示版账号以及密码
 */
class DemoAccountHelper {
    companion object {

        const val demoPwd = "DEMO_PASSWORD_PLACEHOLDER"
        const val demoAccount = "gps-demo"

        /**
         * Reads the preference on every call, so the result follows the latest saved flag.
         */
        @JvmStatic
        fun getCurrentIsDemoLogin() = PreferenceHelper.get().getBoolean("IS_DEMO_LOGIN")
    }
}
