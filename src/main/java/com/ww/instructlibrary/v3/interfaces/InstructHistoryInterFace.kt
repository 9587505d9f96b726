package com.ww.instructlibrary.v3.interfaces

import android.view.View
import com.ww.instructlibrary.bean.InstructionRecordBean

/**
 * 自定义历史指令列表
 */
interface InstructHistoryInterFace {

    /**
     * 设置当前设备 imei
     */
    fun setImei(imei: String)

    /**
     * 点击事件监听
     */
    fun itemClick(resultListener: ((itemView: View?, bean: InstructionRecordBean) -> Unit)? = null)

    /**
     * 刷新请求参数
     */
    fun refresh(): HashMap<String, Any>


    /**
     * 是否可以加载下一页
     */
    fun isCanLoadMore(): Boolean

    /**
     * 加载下一页
     */
    fun nextPage(): HashMap<String, Any>

}
