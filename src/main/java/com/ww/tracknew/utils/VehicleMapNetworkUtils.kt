/*
 * Wraps the requests the vehicle map page makes. Each builds its parameters, runs on the io
 * scheduler and delivers on the main thread. Each reports a success flag, and some add the data or
 * the server's message. getCommonLang also stores the language pack in WebLangHelper. None of the
 * methods read the context field.
 */
package com.ww.tracknew.utils

import android.content.Context
import android.text.TextUtils
import app.geo.LatLng2
import com.google.gson.Gson
import com.ww.appcore.bean.DeviceDetailBean
import com.ww.appcore.bean.DeviceMileageBean
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.cache.webutils.WebLangHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import settings2.CacheHelper

/**
 * The map page's server calls: address, detail, mileage, rename, instruct permission, web
 * language pack and street view check. Each result comes back on the main thread.
 */
class VehicleMapNetworkUtils(private val context: Context?) {

    /** 修改设备名称: the other brief fields are sent as they stand. */
    fun modifyDeviceName(name: String, imei: String?, carOwner: String?, deviceMobile: String?,
                         licenseNumber: String?, vin: String?, result: (Boolean) -> Unit) {
        val map = HashMap<String, String?>()
        map["name"] = name
        map["imei"] = imei
        // Empty owner, phone and plate go as "". Gson leaves out null map values by default, so a
        // null imei or vin is left out of the body.
        map["carOwner"] = if (TextUtils.isEmpty(carOwner)) "" else carOwner
        map["deviceMobile"] = if (TextUtils.isEmpty(deviceMobile)) "" else deviceMobile
        map["licenseNumber"] = if (TextUtils.isEmpty(licenseNumber)) "" else licenseNumber
        map["vin"] = vin
        val body = Gson().toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        // Success is code 0; a network error gives false.
        RetrofitUtil.getNetSrvice().modifyDeviceName(LanguageUtils.getLanguageToApi(), body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> result(bean.code == 0) }, { result(false) })
    }

    /** 设备地址 */
    fun netForAddressByImei(imei: String, result: (Boolean, String?) -> Unit) {
        val params = HashMap<String, String>()
        params["imei"] = imei
        params["lang"] = LanguageUtils.getLanguageToApi()
        RetrofitUtil.getNetSrvice().getDeviceAddress(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body ->
                val json = body.string()
                // An empty body, a reply without gpsAddress, or text that is not JSON (JSONObject
                // throws, which reaches the error lambda) all give false and null.
                val obj = if (TextUtils.isEmpty(json)) null else JSONObject(json)
                if (obj != null && obj.has("gpsAddress")) {
                    result(true, obj.getString("gpsAddress"))
                } else {
                    result(false, null)
                }
            }, { result(false, null) })
    }

    /** 设备详情: the bean, and the same reply as JSON for the information settings. */
    fun netForDetailInfoFromImei(imei: String?, mapType: String, result: (Boolean, DeviceDetailBean?, String?) -> Unit) {
        val params = HashMap<String, String>()
        // A null imei is sent as an empty string.
        params["imei"] = imei ?: ""
        params["mapType"] = mapType
        params["isNeedAddress"] = "false"
        params["lang"] = LanguageUtils.getLanguageToApi()
        RetrofitUtil.getNetSrvice().getDeviceInfo(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> result(true, bean, Gson().toJson(bean)) }, { result(false, null, null) })
    }

    /** 今日里程 */
    fun netForMileageToday(imei: String, mapType: String, result: (Boolean, DeviceMileageBean?, String?) -> Unit) {
        val params = HashMap<String, String>()
        params["imei"] = imei
        params["mapType"] = mapType
        RetrofitUtil.getNetSrvice().getMileageToday(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> result(bean.code == 0, bean.data, bean.result) }, { e -> result(false, null, e.message) })
    }

    /** 总里程 */
    fun netForMileageTotal(imei: String, mapType: String, result: (Boolean, DeviceMileageBean?, String?) -> Unit) {
        val params = HashMap<String, String>()
        params["imei"] = imei
        params["mapType"] = mapType
        RetrofitUtil.getNetSrvice().getMileageTotal(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> result(bean.code == 0, bean.data, bean.result) }, { e -> result(false, null, e.message) })
    }

    /** 远程控制权限 */
    fun netForInstructPermission(result: (Boolean) -> Unit) {
        val params = HashMap<String, String>()
        params["accountId"] = CacheHelper.getAccountId()
        RetrofitUtil.getNetSrvice().getInstructPermission(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> result(true == bean.data) }, { result(false) })
    }

    /** 网页语言包: stored in WebLangHelper for the web pages. */
    fun getCommonLang(lang: String?, result: (Boolean, String?) -> Unit) {
        val map = HashMap<String, String?>()
        // A null lang is dropped by Gson, so the body is then {}.
        map["lang"] = lang
        val body = Gson().toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        RetrofitUtil.getNetSrvice().getCommonLang(body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val json = response.string()
                val obj = if (TextUtils.isEmpty(json)) null else JSONObject(json)
                // A missing code reads as -1, so a reply without one counts as failure.
                if (obj != null && obj.optInt("code", -1) == 0) {
                    // Any JSON value in data is stored as its text; missing data stores null.
                    WebLangHelper.webLangHelper.setWebLang(lang, obj.opt("data")?.toString())
                    result(true, null)
                } else {
                    // On failure the message is the reply's result text, or "" when the reply has
                    // none; it is null only when the body was empty.
                    result(false, obj?.optString("result"))
                }
            }, { e -> result(false, e.message) })
    }

    /** 查询最近的实景点: the image id found near the position, and the position asked about. */
    fun netForStreetViewCheck(latLng: LatLng2?, result: (Boolean, String, LatLng2) -> Unit) {
        // A null position is sent as 0.0, 0.0.
        val position = latLng ?: LatLng2(0.0, 0.0)
        val params = HashMap<String, String>()
        params["lat"] = position.lat.toString()
        params["lng"] = position.lng.toString()
        RetrofitUtil.getNetSrvice().streetViewCheck(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean -> result(bean.code == 0, bean.data ?: "", position) }, { result(false, "", position) })
    }
}
