/*
 * Holds the current batch of map points of interest and builds their info-window views and icon
 * resources. A caller replaces the batch with addNewPoiList, then walks it with renderPoi and its
 * own drawing callback. Lookup by id and the info-window builder read the same list. Icon ids
 * resolve through a shared table that is filled on first use.
 */
package com.ww.tracknew.utils.poi

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ww.track.R
import com.ww.tracknew.utils.DevicesUtils
import com.ww.tracknew.utils.poi.bean.PoiCommonBean

class PoiHelper(val mContext: Context) {
    companion object {

        //最低显示POI的地图等级 即zoom
        const val MIN_POI_ZOOM = 2.0f

        //一次性拉取的POI
        const val MAX_POI_SHOW = 200

        /**
         * poi icon 缓存
         */
        private val iconCache: HashMap<Int, Int> = HashMap()
        /**
         * Fills the shared table only on first use, mapping keys 0 to 11 to the matching mipmap
         * icons.
         */
        private fun initIcon() {
            if (iconCache.isEmpty()) {
                iconCache.clear()
                iconCache[0] = R.mipmap.poi_0
                iconCache[1] = R.mipmap.poi_1
                iconCache[2] = R.mipmap.poi_2
                iconCache[3] = R.mipmap.poi_3
                iconCache[4] = R.mipmap.poi_4
                iconCache[5] = R.mipmap.poi_5
                iconCache[6] = R.mipmap.poi_6
                iconCache[7] = R.mipmap.poi_7
                iconCache[8] = R.mipmap.poi_8
                iconCache[9] = R.mipmap.poi_9
                iconCache[10] = R.mipmap.poi_10
                iconCache[11] = R.mipmap.poi_11
            }
        }

        /**
         * Any id outside 0 to 11, such as 12 or -1, misses the table and falls back to poi_0.
         */
        fun getPoiIconById(id: Int): Int {
            initIcon()
            return iconCache[id] ?: R.mipmap.poi_0
        }
    }

    private val poiList = ArrayList<PoiCommonBean>()

    /**
     * Clears before adding, so a new batch replaces the old one rather than merging with it, and
     * an empty list empties the helper.
     */
    fun addNewPoiList(list: List<PoiCommonBean>) {
        poiList.clear()
        poiList.addAll(list)
    }

    fun clear() {
        poiList.clear()
    }

    /**
     * Calls render once for each stored point, in list order, and does nothing when the list is
     * empty.
     */
    fun renderPoi(render: (poi: PoiCommonBean) -> Unit) {
        poiList.forEach({
            render.invoke(it)
        })
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches the first point whose id is
     * null; returns null when nothing matches.
     */
    fun getPoiById(id: String?): PoiCommonBean? {
        return poiList.find { TextUtils.equals(it.id, id) }
    }

    /**
     * An unknown id gives a null name, which makes getPoiWindowInfoView return null.
     */
    fun getPoiWindowInfoViewById(mContext: Context?, id: String?): View? {
        val poi = getPoiById(id)
        return getPoiWindowInfoView(mContext, poi?.poiName)
    }

    /**
     * Returns null for a null or empty name; otherwise it inflates the marker layout with no
     * parent, so the view is unattached and the caller decides its layout params.
     */
    fun getPoiWindowInfoView(mContext: Context?, name: String?): View? {
        if (TextUtils.isEmpty(name)) {
            return null
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.marker_poi_info, null)
        val textView: TextView? = view.findViewById(R.id.name)
        textView?.text = name
        // A null context skips the dark-mode check and takes the second color.
        val color = if (mContext != null && DevicesUtils.getDarkModeStatus(mContext)) {
            Color.parseColor("#CCCCCC")
        } else {
            Color.parseColor("#16193C")
        }
        textView?.setTextColor(color)
        return view
    }

    fun getDarkModeStatus(context: Context): Boolean {
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so both
        // "not night" and "undefined" give false.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

}
