package com.ww.tracknew.cache.webutils

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import util.PreferenceHelper
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/***
 * 语言包文件需要对语言包版本，语言 进行版本判断：lang+versionCode变化  2h（每次变更语言后切换需要重置一次）
 * @property lastUpdateMills Long
 * @property currentLang String?
 * @property webLang String?
 */
class WebLangHelper {
    //当前的语言
    private var currentLang: String? = ""

    //当前的语言包
    var webLang: String? = ""
        private set

    //app是否能注册
    var isCanRegisterApp: String? = null

    //最后一次更新的时间
    private var lastUpdateMills: Long = 0

    /*单例模式创建*/
    companion object {
        @JvmStatic
        val webLangHelper: WebLangHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebLangHelper()
        }
    }

    fun setWebLang(lang: String?, webLang: String?) {
        // The version code is kept in PreferenceHelper, so a changed app version forces a reload even when
        // the in-memory fields still hold data.
        PreferenceHelper.get().putString("LAST_LANG_VERSION", "" + AppUtils.getAppVersionCode())
        this.lastUpdateMills = System.currentTimeMillis()
        this.currentLang = lang
        this.webLang = webLang
    }

    /*判断是否需要更新*/
    fun checkIsNeedUpdate(lang: String?): Boolean {
        //判断版本变化
        if (!TextUtils.equals(
                PreferenceHelper.get().getString("LAST_LANG_VERSION"),
                "" + AppUtils.getAppVersionCode()
            )
        ) {
            return true
        }
        //判断语言变化
        if (!TextUtils.equals(currentLang, lang)) {
            // A null language equals a null stored language, but "" differs from null, and the
            // field starts as "".
            return true
        }
        //判断过期
        if (!(lastUpdateMills != 0L && System.currentTimeMillis() - lastUpdateMills < 2 * 60 * 60 * 1000)) {
            return true
        }
        //判断语言包有没有数据
        if (TextUtils.isEmpty(webLang)) {
            // A cached but empty package still forces a request.
            return true
        }
        //以上条件都不满足就是不用请求
        return false
    }
}
