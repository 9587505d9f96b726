/*
 * Names the string keys under which device fields are stored and looked up. Every key except
 * key_marker is a decimal number written as a string, and each field has its own number.
 */
package com.ww.tracknew.consts

class DeviceKeyConst {
    companion object {
        /**
         * Numbers are not contiguous: 6, 19 and 22, among others, are unused. Declaration order
         * does not follow the numbers either, so check every existing value before adding a key
         * rather than counting on from the last one.
         */
        const val key_imei = "1"
        const val key_name = "2"
        const val key_isWireless = "3"
        const val key_status = "4"
        const val key_gpsTime = "5"
        const val key_heartTime = "7"
        const val key_statusTime = "8"
        const val key_lat = "9"
        const val key_lng = "10"
        const val key_locationType = "11"
        const val key_course = "12"
        const val key_speed = "13"
        const val key_accStatus = "14"
        const val key_accTime = "15"
        const val key_chargePercentage = "16"
        const val key_iconType = "17"
        const val key_licenseNumber = "18"
        const val key_carOwner = "20"
        const val key_isNeedPay = "21"
        const val key_vin = "23"
        const val key_device_overtime = "24"
        const val key_gpsNum = "25"
        const val key_device_type = "27"
        const val key_device_activeTime = "43"
        const val key_relationId = "60"
        /**
         * Declared between 60 and 61 but valued 52; only the string value matters, not where the
         * line sits.
         */
        const val key_address = "52"
        const val key_chargeStatus = "61"
        const val key_pay_type = "77"
        const val key_pay_day = "78"
//自定义变量
        const val key_marker = "marker"

    }
}
