/*
 * Declares what a custom instruction-sending view must accept: item and root layout ids, where the
 * root setter can take a ViewRefs callback, the selected device imei, the instruction list, and a
 * request to hide the history button.
 */
package com.ww.instructlibrary.v3.interfaces

import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.v3.view.InstructView

interface InstructSendViewInterFace {

    /**
     * 自定义指令
     * @param itemLayoutId RecyclerView Item布局id
     */
    fun setItemLayoutId(itemLayoutId:Int)

    /**
     * 自定义根布局
     */
    fun setRootLayoutId(rootLayoutId:Int, listener: ((InstructView.ViewRefs) -> Unit)? = null)


    /**
     * 设置当前选中设备
     */
    fun setImei(imei: String)

    /**
     * 初始化数据
     */
    fun setData(instructList: List<InstructBean>?)


    /**
     * 隐藏历史指令按钮
     */
    fun hideHistoryBtn()

}
