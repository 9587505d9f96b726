/*
 * Declares sending an instruction as a key-value map, plus time and list dialogs that hand the
 * chosen value back through a lambda.
 */
package com.ww.instructbaselibrary.interfaces

import java.util.ArrayList
import java.util.HashMap

/**
 * 指令动态加载相关的接口
 */
interface ItemInstructSendInterface {

    fun sendInstruct(map:HashMap<String, Any>): Boolean

    fun operateTimeDialog(defaultMills: Long, result: (newTimeMills: Long) -> Unit): Boolean

    fun <T> operateListDialog(title: String, selectList: ArrayList<T>, result: (T) -> Unit): Boolean

}
