package com.ww.instructlibrary.interfaces

import androidx.lifecycle.LifecycleOwner
import com.ww.instructlibrary.bean.InstructBaseBean
import java.util.HashMap

/**
 * 指令相关的接口
 */
@Deprecated("见v2接口", ReplaceWith("InstructInterfaceV2"))
interface InstructInterface {

    /**
     * 发送给服务器指令
     *
     * @param lifecycleOwner 可为空
     */
    fun netForSendInstruct(
        cookie: String,
        url: String,
        map: HashMap<String, Any>,
        onResultInterface: OnResultInterface,
        lifecycleOwner: LifecycleOwner? = null
    )

    /**
     * 解结果
     */
    fun instructSendResult(json: String): InstructBaseBean<String>


    /**
     * 请求指令列表
     *
     * @param lifecycleOwner 可为空
     */
    fun netForInstructViewData(
        cookie: String,
        url: String,
        map: HashMap<String, String>,
        onResultInterface: OnResultInterface,
        lifecycleOwner: LifecycleOwner? = null
    )

    /**
     * 解析数据
     */
    fun instructViewDataResult(json: String, result: InstructParseInstructViewDataInterface,msg:String)


    /**
     * 请求指令记录
     *
     * @param lifecycleOwner 可为空
     */
    fun netForInstructRecord(
        cookie: String,
        url: String,
        map: HashMap<String, Any>,
        onResultInterface: OnResultInterface,
        lifecycleOwner: LifecycleOwner? = null
    )

    /**
     * 解析记录指令
     */
    fun instructRecordResult(json: String, result: InstructParseInstructRecordDataInterface,msg:String)


    /**
     * 请求权限
     */
    fun netForPermission(
        cookie: String,
        url: String,
        map: HashMap<String, String>,
        onResultInterface: OnResultInterface,
        lifecycleOwner: LifecycleOwner? = null
    )

    /**
     * 请求权限
     */
    fun permissionResult(json: String): Boolean
}
