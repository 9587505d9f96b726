/*
 * Keeps paging state for a list screen and applies it to a SmartRefreshLayout and the list it
 * fills. One lazily made Page holds pageNo and pageSize. Callers advance pageNo before a request,
 * then pass the result to adapterProcessData and finishRefresh. Both of these read pageNo, so it
 * must still name the page just fetched when they run.
 */
package com.ww.tracknew.baseviewmodel.resouce

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ww.tracknew.baseviewmodel.Page

class RefreshLayoutHelper : RefreshLayoutInterface {


    private val pageValue by lazy { Page() }

    private fun getPageBean(): Page {
        return pageValue
    }

    override fun getPage(): Page {
        return getPageBean()
    }

    override fun setPage(page: Page) {

    }

    override fun setPageSize(pageSize: Int) {
        getPage().pageSize = pageSize
    }

    override fun setPageNo(pageNo: Int) {
        getPage().pageNo = pageNo
    }

    override fun setAddPageNo() {
        getPage().pageNo++
    }

    override fun getPageSize(): Int {
        return getPage().pageSize
    }

    override fun getPageNo(): Int {
        return getPage().pageNo
    }

    /**
     * Page 1 closes the pull-down refresh and any later page closes load-more. No-more-data is set
     * when the page came back short: with pageSize 10, 7 rows give true and 10 rows give false.
     */
    override fun <T : List<*>> finishRefresh(t: T?, srl: SmartRefreshLayout?) {


        if (getPage().pageNo == 1) {
            srl?.finishRefresh(1)
        } else {
            srl?.finishLoadMore(1)
        }

        if (t == null) {
            srl?.setEnableLoadMore(true)
            srl?.setNoMoreData(true)
        } else {
            srl?.setEnableLoadMore(true)
            srl?.setNoMoreData(t.size < getPage().pageSize)
        }


    }

    override fun <T : List<*>> finishRefreshWithoutPage(t: T?, srl: SmartRefreshLayout?) {

        srl?.finishRefresh(0)

        if (t == null) {
            srl?.setEnableLoadMore(true)
            srl?.setNoMoreData(true)
        } else {
            srl?.setEnableLoadMore(true)
            srl?.setNoMoreData(true)
        }


    }

    /**
     * Page 1 replaces the old list and later pages append to it; a null result leaves the list
     * untouched.
     */
    override fun <T> adapterProcessData(addList: List<T>?, oldList: MutableList<T>) {
        if (addList != null) {
            if (getPage().pageNo == 1) {
                oldList.clear()
            }
            oldList.addAll(addList)
        }
    }

}
