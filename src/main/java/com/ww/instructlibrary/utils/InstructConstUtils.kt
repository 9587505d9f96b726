/*
 * Holds process-wide settings in a companion object: host, cookie, language, account id, V2 flag
 * and interface implementations. The API getters build full URLs by appending a relative path to
 * host, which is why the host setter strips a trailing slash. The V2 interface getter builds a
 * fresh instance by reflection once a class is registered, and otherwise returns the stored field.
 */
package com.ww.instructlibrary.utils

import com.ww.instructlibrary.interfaces.InstructInterface
import com.ww.instructlibrary.interfaces.InstructInterfaceV2

class InstructConstUtils {
    companion object {
        var instructInterface: InstructInterface? = null

        /**
         * 用户自定义实现的接口类
         */
        private var instructInterfaceV2Clz: Class<*>? = null

        private var isUserV2Interface: Boolean = false

        /**
         * 设置了自定义接口类时，每次返回该类的新实例
         */
        var instructInterfaceV2: InstructInterfaceV2? = null
               get() = if (null == instructInterfaceV2Clz) {
                   field
               } else {
                   // newInstance needs a no-argument constructor, and a class that does not
                   // implement InstructInterfaceV2 fails this cast.
                   instructInterfaceV2Clz!!.newInstance() as InstructInterfaceV2
               }

        fun setInstructInterfaceV2(clz: Class<*>) {
            instructInterfaceV2Clz = clz
        }

        fun getIsV2(): Boolean {
            return isUserV2Interface
        }

        fun setUserV2(isUserV2Interface: Boolean) {
            this.isUserV2Interface = isUserV2Interface
        }

        /**
         * Cookie
         */
        var cookie: String? = ""

        /**
         * 权限API
         */
        private var apiPermission: String = "/rest/account/roles"

        /**
         * 快捷，查询指令列表API
         */
        private var apiInstructList: String = "/rest/instruction/"

        /**
         * 设置，控制，自定义指令API
         */
        private var apiSendInstructList: String = "/rest/instruction"

        /**
         * 查询指令记录API
         */
        private var apiInstructReCord: String = "/rest/instruction/history"


        /**
         * 语言
         */
        var lang: String = "zh"


        /**
         * accountId
         */
        var accountId: String = ""

        var host: String = ""
            set(value) {
                // Example: "h/" is stored as "h", so getApiPermission gives
                // "h/rest/account/roles"; "h//" keeps one slash.
                field = if (value.endsWith("/")) value.substring(0, value.length - 1) else value
            }


        fun getApiPermission(): String {
            return "${host}${apiPermission}"
        }

        fun getApiInstructList(): String {
            return "${host}$apiInstructList"
        }


        /**
         * The path set here replaces the default and is appended to host unchanged, so it needs
         * its own leading slash.
         */
        fun setApiInstructList(api: String) {
            apiInstructList = api
        }

        fun setApiSendInstruct(api: String) {
            apiSendInstructList = api
        }

        fun getApiSendInstructList(): String {
            return "${host}$apiSendInstructList"
        }

        fun getApiInstructRecord(): String {
            return "${host}$apiInstructReCord"
        }

    }
}
