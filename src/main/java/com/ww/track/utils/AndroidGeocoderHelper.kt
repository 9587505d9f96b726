/*
 * Resolves a device's address for display: it asks for location permission when constructed and
 * reports results through a listener set by init. requestAddress fetches the device's realtime
 * coordinates and address from the server. Because it forces its end flag to true, it hands the
 * server's address, or an error string on failure, straight to that listener. isPermission holds
 * the location-permission outcome and is set by the dialog callback and by the annotated denied
 * and cancel handlers. Call init before requestAddress, or results have no listener to reach.
 */
package com.ww.track.utils

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.welrodor.utils.common.LogUtils
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.DeviceBaseInfo
import com.ww.appcore.constans.LatLngCommon
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.AndroidGeocoderInterface
import com.ww.appcore.utils.AndroidGeocoderUtils
import com.ww.track.R
import com.ww.track.aop.annotation.PermissionCanceled
import com.ww.track.aop.annotation.PermissionDenied
import com.ww.track.aop.aspectj.TestDialogFragment
import com.ww.track.aop.permission.bean.CancelInfo
import com.ww.track.aop.permission.bean.DenyInfo
import com.ww.track.aop.permission.callback.PermissionCallback
import com.ww.tracknew.consts.PermissionRemindConst
import com.ww.tracknew.utils.CurrentAppResUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.Locale

/**
 * 地理编码类，使用androidApi中的Geocoder类，服务器与调用原生接口两种获取方式的处理
 *
 */
class AndroidGeocoderHelper(var context: Context) {

    /**
     * Declared before the init block, so its false initializer has already run when initGeocoder
     * starts and cannot overwrite a grant recorded during construction.
     */
    private var isPermission = false

    init {
        initGeocoder()
    }

    private var listener: AndroidGeocoderInterface? = null

    /**
     * Stores the listener that requestAddress reports to and initializes the shared
     * AndroidGeocoderUtils instance with this context and locale. Until this is called, listener
     * is null and results are dropped through the safe call.
     */
    fun init(locale: Locale, listener: AndroidGeocoderInterface?) {
        this.listener = listener
        AndroidGeocoderUtils.getInstance()
            .init(context, locale)
    }

    /**
     * 检查定位权限
     * 尝试获取经纬度权限。后续若无权限，则使用地理编码API
     */
    private fun initGeocoder() {
        // Requests coarse and fine location together in one TestDialogFragment prompt. Only ganted
        // sets isPermission; denial or cancel shows the rs10098 toast and leaves the flag as it
        // was.
        val permLocation = arrayListOf<String>()
        permLocation.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        permLocation.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
        TestDialogFragment(context).init(
            permLocation,
            PermissionRemindConst.getLocationBean(),
            object : PermissionCallback() {
                override fun ganted() {
                    isPermission = true
                }

                override fun denied(requestCode: Int, denyList: List<String>) {
                    ToastUtils.showShort(
                        CurrentAppResUtils.getString(R.string.rs10098)
                    )
                }

                override fun cancel() {
                    ToastUtils.showShort(
                        CurrentAppResUtils.getString(R.string.rs10098)
                    )
                }
            })
    }

    /**
     * Delegates reverse geocoding of a coordinate to the shared AndroidGeocoderUtils instance,
     * which reports to the listener passed here rather than the stored one.
     */
    private fun getAddress(latLngCommon: LatLngCommon?, listener: AndroidGeocoderInterface?) {
        AndroidGeocoderUtils.getInstance().getAddress(latLngCommon, listener)
    }

    /**
     * @param imei 设备imei
     * @param mIsNeedAddress 是否需要地址
     * @param mIsEnd 是否终止递归
     */
    @JvmOverloads
    fun requestAddress(
        imei: String,
        mIsNeedAddress: Boolean = false,
        mIsEnd: Boolean = false
    ) {
        // 只有递归类别为，true，说明取地址走到最后一个方式
        var mIsEnd = mIsEnd
        // 始终以服务器结果为准
        mIsEnd = true
        if (!isPermission) {
            mIsEnd = true
        }

        // One request returns both coordinates and address. The language comes from LanguageUtils,
        // and isNeedAddress is fixed to true in the query string.
        RetrofitUtil.getNetSrvice().getDeViceBaseInfo(
            "rest/device/realtime/wgs/coordinates?lang=${LanguageUtils.getLanguageToApi()}&imei=$imei&isNeedAddress=true"
        )
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : ProgDiagObserver<BaseBean<DeviceBaseInfo>>(context, false) {
                override fun onSuccess(data: BaseBean<DeviceBaseInfo>) {
                    val deviceInfo = data.data
                    // mIsEnd is forced to true above, so success always takes this branch. A null
                    // data or address reaches the listener as null, still flagged successful.
                    if (mIsEnd) {
                        //已到最后一步，直接返回服务器结果
                        Log.d("AndroidGeocoderHelper", "服务器结果==>: ${deviceInfo?.address}")
                        listener?.geocoderResult(true, deviceInfo?.address)
                    } else {
                        //没有被执行到最后一层判断，
                        if (deviceInfo?.isInChina() == 1) {
                            //国内
                            Log.d("AndroidGeocoderHelper", "国内去查服务器")
                            requestAddress(imei, true, true)
                        } else {
                            //国外
                            if (isPermission) {
                                //有定位权限
                                getAddress(LatLngCommon(deviceInfo?.lat, deviceInfo?.lng),
                                    object : AndroidGeocoderInterface {
                                        override fun geocoderResult(
                                            isSuccess: Boolean,
                                            address: String?
                                        ) {
                                            if (isSuccess) {
                                                Log.d("AndroidGeocoderHelper", "原生结果==>: $address")
                                                listener?.geocoderResult(true, address)
                                                //地址获取成功，上传服务器
                                                uploadAddress(
                                                    deviceInfo?.lat.toString(),
                                                    deviceInfo?.lng.toString(),
                                                    address
                                                )
                                            } else {
                                                Log.d("AndroidGeocoderHelper", "原生查询失败")
                                                //地址获取失败，递归继续
                                                requestAddress(imei, true, true)
                                            }
                                        }
                                    }
                                )
                            } else {
                                //没有定位权限,递归继续获取地址，mIsEnd = true，下一次结果，就不在国内，国外，直接走终态方法
                                requestAddress(imei, true, true)
                            }
                        }
                    }
                }

                override fun onFailure(errorMsg: String) {
                    Log.d("AndroidGeocoderHelper", "$errorMsg")
                    // Failure likewise takes this branch. It reports false with the
                    // no_dev_location string, and the server's error message is only logged.
                    if (mIsEnd) {
                        listener?.geocoderResult(false, context.getString(R.string.no_dev_location))
                    } else {
                        //网络请求失败重试
                        // mIsEnd 在递归中，目的=true后下一次的请求直接是终止 过程了.这样递归才能结束
                        requestAddress(imei, true, true)
                    }
                }
            })

    }

    /**
     * android原生接口获取到的地址，上传到服务器
     */
    private fun uploadAddress(lat: String?, lng: String?, address: String?) {

        // 构建请求体（JSON格式）
        val map = hashMapOf(
            "lat" to lat.toString(),
            "lng" to lng.toString(),
            "address" to address.toString(),
            "deviceType" to "1"
        )
        // Gson serializes the map into a JSON object of four string fields, with deviceType set to
        // "1". A null lat, lng or address has already become the text "null" through toString.
        val jsonMap = Gson().toJson(map)
        // The RequestBody.create(MediaType, String) overload encodes the JSON with the charset
        // named in the media type, here UTF-8.
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonMap)

        //将解析出的地址保存至后台
        RetrofitUtil.getNetSrvice().locationCache(requestBody)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(object : ProgDiagObserver<BaseBean<String>>(context, false) {
                // The upload outcome is only logged; neither success nor failure reaches the
                // listener.
                override fun onSuccess(data: BaseBean<String>) {
                    Log.d("AndroidGeocoderHelper", "上传缓存==>: $data")
                }

                override fun onFailure(errorMsg: String) {
                    Log.d("AndroidGeocoderHelper", "上传缓存==>: $errorMsg")
                    LogUtils.e("==>$errorMsg")
                }

            })
    }

    @PermissionDenied
    fun denied(denyInfo: DenyInfo) {
        isPermission = false
        ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10098))
    }

    @PermissionCanceled
    fun cancel(cancelInfo: CancelInfo) {
        isPermission = false
        ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10098))
    }

}
