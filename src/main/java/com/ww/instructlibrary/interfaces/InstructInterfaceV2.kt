package com.ww.instructlibrary.interfaces

import androidx.lifecycle.LifecycleOwner
import java.util.HashMap

/**
 * 指令相关的接口
 */
interface InstructInterfaceV2 {

    /**
     * 发送给服务器指令
     *
     * @param lifecycleOwner 可为空
     */
    fun netForSendInstruct(
         map: HashMap<String, Any>,
        onResultInterface: ResultInstructSendInterface,
        lifecycleOwner: LifecycleOwner? = null
    )

    /**
     * 请求指令列表
     *
     * @param lifecycleOwner 可为空
     */
    fun netForInstructViewData(
         map: HashMap<String, String>,
        onResultInterface: ResultInstructRenderInterface,
        lifecycleOwner: LifecycleOwner? = null
    )


    /**
     * 请求指令记录
     *
     * @param lifecycleOwner 可为空
     */
    fun netForInstructRecord(
         map: HashMap<String, Any>,
        onResultInterface: ResultInstructRecordInterface,
        lifecycleOwner: LifecycleOwner? = null
    )


}
