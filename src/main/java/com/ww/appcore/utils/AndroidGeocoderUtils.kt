/*
 * Reverse-geocodes a coordinate into one address line with the platform Geocoder and reports it
 * through AndroidGeocoderInterface. init must run first to build the Geocoder from the application
 * context. getAddress then does the blocking lookup on a new thread and posts the result back to
 * the main looper. test only logs every field of the returned addresses. A shared instance is
 * exposed lazily through the companion.
 */
package com.ww.appcore.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.ww.appcore.constans.LatLngCommon
import java.util.Locale

class AndroidGeocoderUtils  {
    /**
     * Stays null until init runs; a null geocoder makes getAddress report false with an empty
     * address.
     */
    private var geocoder: Geocoder? = null


    fun init(context: Context, locale: Locale?) {
        val loc = locale ?: Locale.getDefault()
        // The application context avoids holding an Activity beyond its lifetime.
        val c = context.applicationContext

        geocoder = Geocoder(c,loc)
    }
    fun getAddress(latLngCommon: LatLngCommon, listener: AndroidGeocoderInterface?) {
        var address = ""
        var isSuccess = false
        // getFromLocation blocks on I/O, so it runs off the calling thread.
        Thread{
            try {
                val locationList: MutableList<Address>? = geocoder?.getFromLocation(
                    latLngCommon.latitude, latLngCommon.longitude, 1)
                test(locationList)
                ((if (locationList?.isNotEmpty() == true) locationList else null))?.forEach {
                    if (it.maxAddressLineIndex != -1)
                        address = it.getAddressLine(0)
                    if (!TextUtils.isEmpty(it.featureName))
                        isSuccess =true
                    else
                        address = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Posting on the main looper lets the listener touch UI. The listener is called even
            // after an exception, with the defaults false and an empty string.
            Handler(Looper.getMainLooper()).post(Runnable {
                listener?.geocoderResult(isSuccess,address)
            })
            Log.e("TAG", "getAddress: $address" )
        }.start()

    }



    private fun checkEmpty(str:String):String{
        if (TextUtils.isEmpty(str)) return ""
        return "$str,"
    }

    private fun test(addresses:MutableList<Address>?){

        if(null != addresses && addresses.size > 0){
            val sb = StringBuffer()
            val addrSize = addresses.size
            var curAddr:Address? = null


            for(iAddr in 0 until addrSize){
                curAddr = addresses[iAddr]
                sb.append(curAddr.countryName);sb.append("\r\n")//getCountryName:国的名字，如加拿大/美国
                sb.append(curAddr.featureName);sb.append("\r\n")//getFeatureName:地名名字，如中国
                sb.append(curAddr.locality);sb.append("\r\n")//getLocality:地区名字，如北京/武汉
                sb.append(curAddr.postalCode);sb.append("\r\n")//getPostalCode:邮编，如430071
                sb.append(curAddr.countryCode);sb.append("\r\n")//getCountryCode:国家缩写，如美国/中国
                sb.append(curAddr.adminArea);sb.append("\r\n")//getAdminArea:省份名字，如陕西
                sb.append(curAddr.subAdminArea);sb.append("\r\n")//getSubAdminArea:市区名字，如武汉
                sb.append(curAddr.thoroughfare);sb.append("\r\n")//getThoroughfare:路的街道，如生活街道
                sb.append(curAddr.subLocality);sb.append("\r\n")//getSubLocality:行政街道，如江岸
                sb.append(curAddr.latitude);sb.append("\r\n")//getLatitude:纬度
                sb.append(curAddr.longitude);sb.append("\r\n")//getLongitude:经度
                sb.append(curAddr.subThoroughfare);sb.append("\r\n")//getSubThoroughfare:门牌号
                sb.append("\r\n");sb.append("\r\n");sb.append("\r\n");sb.append("\r\n");sb.append("\r\n");sb.append("\r\n")


            }

            Log.e("TAG", "getAddress:test "+ sb)
        }

    }




    companion object {
        /**
         * Synchronized lazy initialization builds one shared object on first access.
         */
        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AndroidGeocoderUtils() }


    }
}
