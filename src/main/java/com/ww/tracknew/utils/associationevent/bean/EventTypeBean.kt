/*
 * Holds one event-type entry of an association form: its alarm type id, its display name, the
 * views bound to it, a chosen scope and its fence routes. Identity rests on tag alone, so two
 * beans with equal tags match in lists and sets however much their other fields differ. An
 * alarmTypeId of "0" marks an instruction entry.
 */
package com.ww.tracknew.utils.associationevent.bean

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ww.appcore.bean.AssociationFenceRouteBean

class EventTypeBean(val tag: String) {

    var alarmTypeId: String? = ""

    var typeName: String? = ""

    var view: View? = null

    var format: String? = null

    var inputView: EditText? = null

    var fence: TextView? = null

    var labelFence: TextView? = null

    var scope: TextView? = null

    var scopeBean: AssociationCommonKeyValueBean? = null

    var viewDeleteFence: View? = null

    var viewDeleteScope: View? = null

    var viewDelete: View? = null

    var lineFence: View? = null

    var lineScope: View? = null

    var layoutFence: View? = null

    var layoutScope: View? = null

    var layoutCommand: View? = null

    var lineCommand: View? = null

    var lineType: View? = null

    var fenceRouteList: ArrayList<AssociationFenceRouteBean> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventTypeBean

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    /**
     * Yields format only for an instruction entry (alarmTypeId "0"); any other id, null included,
     * gives null.
     */
    fun getApiFormat(): String? {
        if ("0" == alarmTypeId) {
            return format
        }
        return null

    }

    fun isInstruct(): Boolean {
        if ("0" == alarmTypeId) {
            return true
        }
        return false
    }
}
