/*
 * Declares the hooks that an instruction list calls into. They cover drawing one InstructBean into
 * a MineBaseViewHolder, reacting to clicks, and common, dialog or jump operations that are picked
 * by an int payloads value. Every method except jump2HistoryPage returns a Boolean to its caller.
 */
package com.ww.instructbaselibrary.interfaces

import android.os.Bundle
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.instructlibrary.bean.InstructBean
import java.util.HashMap

/**
 * 指令列表渲染相关的接口
 */
interface ItemInstructRenderInterface {

    fun renderItemView(holder: MineBaseViewHolder, item: InstructBean, payloads: Int): Boolean

    fun itemClick(item: InstructBean, listPosition: Int): Boolean

    /***
     * @param  item 表示数据
     * @param  payloads 表示点击类型
     */
    fun operateCommon(item: InstructBean, payloads: Int): Boolean

    fun operateDialog(item: InstructBean, payloads: Int, map: HashMap<String, Any>?): Boolean

    fun operateJump(item: InstructBean, payloads: Int, bundle: Bundle): Boolean

    fun jump2HistoryPage(imei: String)

    fun sendInstruct(map:HashMap<String, Any>): Boolean

}
