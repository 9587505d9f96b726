/*
 * Holds the library's string resource ids and lets the app swap any of them for its own. putString
 * records the pairing of a library id to an app id, and get looks that pairing up.
 */
package com.ww.instructlibrary.lang

import com.ww.instructlibrary.R

/**
 * 指令相关的字符串资源id
 */
object LanguageInstructConst {
    /**
     * Test passes this name to AppResUtils.setStringFactory when it registers a string factory.
     */
    const val key = "LanguageInstructConst"

    /** The app's replacement for a library string id (putString(libraryId, appId)). */
    private val replacements = HashMap<Int, Int>()

    fun putString(key: Int, value: Int) {
        // A second putString call with the same key overwrites the earlier mapping.
        replacements[key] = value
    }

    /**
     * Example: after putString(1, 2), get(1) returns 2, while get(3) returns 3 because nothing was
     * registered for it.
     */
    fun get(key: Int): Int = replacements[key] ?: key

    /**
     * Reading these fields directly skips the replacements map, so pass them through get to apply
     * the app's overrides.
     */
    val instructString10001 = R.string.instruct_rs10021
    val instructString10002 = R.string.instruct_rs10101
    val instructString10003 = R.string.instruct_rs10052
    val instructString10004 = R.string.tips_sos
    val instructString10005 = R.string.tips_center_phone_setting
    val instructString10007 = R.string.instruct_confirm_selected
    val instructString10008 = R.string.instruct_rs10100
    val instructString10009 = R.string.instruct_rs10112
    val instructString10010 = R.string.instruct_rs10113
    val instructString10011 = R.string.instruct_cancle
    val instructString10012 = R.string.instruct_rs10120
    val instructString10013 = R.string.instruct_rs10121
    val instructString10014 = R.string.instruct_rs10122
    val instructString10015 = R.string.instruct_rs10109
    val instructString10016 = R.string.instruct_imei
    val instructString10017 = R.string.instruct_rs10110
    val instructString10018 = R.string.instruct_rs10111
    val instructString10019 = R.string.instruct_rs10116
    val instructString10020 = R.string.instruct_rs10117
    val instructString10021 = R.string.instruct_rs10118
    val instructString10022 = R.string.instruct_rs10119
    val instructString10023 = R.string.instruct_rs100331
}
