/*
 * Callback for a bottom view click, passing type, value, imei and unit flag.
 */
package com.ww.track.utils.interfaces

interface InformationSettingInterface {
     fun bottomViewClick(viewType: String,fieldValue: String,imei: String,isUnit: Boolean)
}
