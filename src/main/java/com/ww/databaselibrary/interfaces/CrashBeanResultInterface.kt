/*
 * Callback interface that receives a single JourBean through result.
 */
package com.ww.databaselibrary.interfaces

import com.ww.databaselibrary.entity.JourBean

/**
 * 返回日志结果
 */
interface CrashBeanResultInterface {
    fun result(bean: JourBean)
}
