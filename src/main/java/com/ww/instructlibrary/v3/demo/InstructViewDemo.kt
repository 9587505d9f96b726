/*
 * Extension functions that let InstructView and InstructHistoryView load instruction lists, send
 * instructions and read history through an InstructHttpInterface. Each builds its URL from baseUrl
 * plus a fixed combo path. Any result callback runs first, and returning true skips the default
 * handling. Otherwise data goes to the view or a success toast is shown, and a failure with
 * httpStatus 0 toasts the body.
 */
package com.ww.instructlibrary.v3.demo

import com.blankj.utilcode.util.ToastUtils
import com.ww.instructbaselibrary.interfaces.InstructHttpInterface
import com.ww.instructlibrary.bean.InstructBean
import com.ww.instructlibrary.bean.InstructionRecordBean
import com.ww.instructlibrary.utils.InstructConstUtils
import com.ww.instructlibrary.v3.view.InstructHistoryView
import com.ww.instructlibrary.v3.view.InstructView


/**
 * 绑定设备的步骤，把imei参数传进绑定
 */
fun InstructView.initDefault(imei: String?) {
    this.imei = imei
}


/**
 * 使用通用指令接口 发送指令
 * 1、拼接接口
 * 2、进建接口参数
 *
 */
fun InstructView.sendInstruct(map :HashMap<String,Any>,baseUrl:String?, result: ((Boolean, s: String?) -> Boolean)? = null) {
    // Uses the interface stored by netForData, and nothing is sent while instructHttpInterface is
    // null.
    this.instructHttpInterface?.apply {
       netForSendInstruct("${baseUrl}/rest/combo/v1/device/send/instruction",map){
           success, httpStatus, body ->
           if(null!=result&&result(success,body)){
               return@netForSendInstruct
           }
           if (success) {
               ToastUtils.showShort("操作成功")
           } else if (httpStatus == 0) {
               ToastUtils.showShort(body.toString())
           }
        }
    }
}


/**
 * 查询指令记录，失败时提示错误信息
 */
fun InstructHistoryView.getInstructHistory(httpInterface:InstructHttpInterface?,map :HashMap<String,Any>?, baseUrl:String?, result: ((Boolean, List<InstructionRecordBean>,Int, s: String?) -> Boolean)? = null) {
    this.instructHttpInterface = httpInterface
    this.instructHttpInterface?.apply {
        netForInstructHistory("${baseUrl}/rest/combo/v1/device/instruction/history",map ?: HashMap()){
            success,data, httpStatus, body ->
            if(null!=result&&result(success,data ?: emptyList(),httpStatus,body)){
                return@netForInstructHistory
            }
            if (success) {
            } else if (httpStatus == 0) {
                ToastUtils.showShort(body.toString())
            }
        }
    }
}



/**
 * 拼接对应的信息
 * 1、获取对应的接口
 * 2、拼接对应的数据
 */
fun InstructView.netForData(httpInterface:InstructHttpInterface?,cookie:String?,lang:String?="zh",baseUrl:String?,result: ((Boolean, List<InstructBean>?, s: String?) -> Boolean)? = null) {
    instructHttpInterface= httpInterface
    httpInterface?.setCookie(cookie ?: "")
    httpInterface?.setLang(lang.toString())
    val map = HashMap<String, Any>()
    // This entry is overwritten two lines below by the lang argument, so an explicit null lang is
    // sent as "null".
    map["lang"] = InstructConstUtils.lang
    map["platformType"] = "2"
    map["lang"] = lang.toString()
    // imei is set by initDefault, which has to run first or "null" is sent.
    map["imei"] = this@netForData.imei.toString()
    httpInterface?.netForInstructViewData("${baseUrl}/rest/combo/v1/device/instruction/list",map){
        success,data, httpStatus, body ->
        if(null!=result&&result(success,data, body)){
            return@netForInstructViewData
        }
        if (success) {
            if(null!=data){
                this@netForData.setData(data)
            }
        } else if (httpStatus == 0) {
            ToastUtils.showShort(body.toString())
        }
    }
}
