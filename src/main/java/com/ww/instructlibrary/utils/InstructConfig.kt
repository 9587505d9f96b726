/*
 * A builder whose setters write straight into the shared static fields of InstructConstUtils and
 * return itself for chaining. create or createRMSV2 end the chain by initialising the utility
 * library with the application context, and createRMSV2 also turns on the V2 flag.
 */
package com.ww.instructlibrary.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

class InstructConfig {
    class Builder(val mContext: Context?) {

        fun setHost(host: String): Builder {
            InstructConstUtils.host = host
            return this
        }

        fun setCookie(token: String?): Builder {
            InstructConstUtils.cookie = token
            return this
        }

        fun setUseV2(isUseV2: Boolean): Builder {
            InstructConstUtils.setUserV2(isUseV2)
            return this
        }

        fun setInstructInterface(instructInterface: Class<*>): Builder {
            InstructConstUtils.setInstructInterfaceV2(instructInterface)
            return this
        }

        fun setLang(lang :String): Builder{
            InstructConstUtils.lang = lang
            return this
        }

        fun initUtils() {
            // With a null mContext, null is passed on to Utils.init.
            Utils.init(mContext?.applicationContext as android.app.Application?)
        }


        fun create() {
            initUtils()
        }


        /**
         * 开启使用RMSV2
         */
        fun createRMSV2() {
            initUtils()
            setUseV2(true)
        }


    }
}
