/*
 * Maps instruction result codes to Chinese description text held in a lazily created shared
 * HashMap. The map is filled on first lookup or by an explicit init call.
 */
package com.ww.instructbaselibrary.const_

class InstructResultCode {
    companion object {
        private val mapDelegate = lazy { HashMap<Int, String>() }
        private val map get() = mapDelegate.value

        /**
         * Clears before refilling, so repeated calls still leave exactly five entries.
         */
        fun init() {
            map.apply {
                clear()
                put(INSTRUCT_PARAMS, "cookie或者url不能为空")
                put(INSTRUCT_NET_RESULT_ERROR, "返回数据异常")
                put(INSTRUCT_401, "登录过期")
                put(INSTRUCT_SERVER_ERROR, "服务器端异常")
                put(INSTRUCT_SUCCESS, "一切正常")
            }
        }

        /**
         * 根据结果码返回对应的描述文字
         */
        fun getString(id: Int): String? {
            checkInit()
            // Returns null for any code other than the five constants below.
            return map.get(id)
        }

        private fun checkInit() {
            if (map.isEmpty()) {
                init()
            }
        }

        const val INSTRUCT_PARAMS = 10001
        const val INSTRUCT_NET_RESULT_ERROR = 10002
        const val INSTRUCT_401 = 401
        const val INSTRUCT_SERVER_ERROR = 0
        const val INSTRUCT_SUCCESS = 1

    }
}
