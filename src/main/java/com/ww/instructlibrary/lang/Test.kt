/*
 * Calls LanguageSettingHelper.changeTxt five times, each time with instructString10001 as both
 * arguments. It then registers a new LanguageSettingHelper in AppResUtils as the string factory
 * under LanguageInstructConst.key.
 */
package com.ww.instructlibrary.lang

import com.ixbevel.utilslibrary.utils.AppResFactoryInterface
import com.ixbevel.utilslibrary.utils.AppResUtils
import com.ixbevel.utilslibrary.utils.LanguageSettingHelper

object Test {
    fun test() {
        LanguageSettingHelper.changeTxt(
            LanguageInstructConst.instructString10001,
            LanguageInstructConst.instructString10001
        )
        LanguageSettingHelper.changeTxt(
            LanguageInstructConst.instructString10001,
            LanguageInstructConst.instructString10001
        )
        LanguageSettingHelper.changeTxt(
            LanguageInstructConst.instructString10001,
            LanguageInstructConst.instructString10001
        )
        LanguageSettingHelper.changeTxt(
            LanguageInstructConst.instructString10001,
            LanguageInstructConst.instructString10001
        )
        LanguageSettingHelper.changeTxt(
            LanguageInstructConst.instructString10001,
            LanguageInstructConst.instructString10001
        )
        // This cast throws ClassCastException at runtime if LanguageSettingHelper does not
        // implement AppResFactoryInterface.
        AppResUtils.setStringFactory(
            LanguageInstructConst.key, LanguageSettingHelper() as AppResFactoryInterface
        )
    }
}
