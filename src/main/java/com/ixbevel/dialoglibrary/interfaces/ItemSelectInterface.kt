package com.ixbevel.dialoglibrary.interfaces

interface ItemSelectInterface<T> {
    /**
     * 选择某一项
     * @param t T
     * @return Boolean
     */
    fun select(t:T):Boolean
}
