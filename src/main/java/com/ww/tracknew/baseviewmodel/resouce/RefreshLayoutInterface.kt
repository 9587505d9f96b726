/*
 * Declares the paging and refresh-layout operations a list screen relies on; RefreshLayoutHelper
 * implements them over a single Page behind the getters and setters.
 */
package com.ww.tracknew.baseviewmodel.resouce

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ww.tracknew.baseviewmodel.Page

interface RefreshLayoutInterface {

    fun getPage(): Page

    fun getPageSize(): Int
    fun getPageNo(): Int
    fun setPageSize(pageSize: Int)
    fun setPageNo(pageNo: Int)
    fun setPage(page: Page)
    fun setAddPageNo()
    fun <T : List<*>> finishRefresh(t: T?, srl: SmartRefreshLayout?)
    fun <T> adapterProcessData(addList: List<T>?, oldList: MutableList<T>)

    fun <T : List<*>> finishRefreshWithoutPage(t: T?, srl: SmartRefreshLayout?)
}
