package com.ixbevel.utilslibrary.utils

/**
 * 一个语言字符串包装工厂
 */
interface AppResFactoryInterface {
    /**
     * 字符串包装
     * @param id Int
     * @return Int
     */
    fun stringChange(id: Int): Int
}
