/*
 * Lets the user pick time ranges for each weekday in a drag view, and returns them to the calling
 * activity. An EffectiveTime from the launch Bundle is turned into a map keyed "1" to "7" (Monday
 * to Sunday) of TimeBean lists, and that map is given to dragTimeView. On confirm, the view's map
 * is turned back into an EffectiveTime and set as the RESULT_OK data. pageFinish compares the
 * view's map with the initial one and asks through a dialog before leaving when they differ.
 * setParams has to run before onViewAttached, which reads the title, the data and the edit flag.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ww.appcore.bean.EffectiveTime
import com.ww.appcore.bean.TimeBean
import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.databinding.ActivityCustomerTimeSelectBinding
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.dialog.DialogCommonHelper

class CustomerTimeSelectViewModel : AppViewModel<ViewInterface<ActivityCustomerTimeSelectBinding>>() {
    private var dataBinding: ActivityCustomerTimeSelectBinding? = null
    private var dialogCommonHelper: DialogCommonHelper? = null
    /**
     * Initial schedule from the input, kept as it was so pageFinish can tell whether the view's
     * data has changed.
     */
    private var lastTimeMap: HashMap<String, ArrayList<TimeBean>>? = null
    /**
     * Defaults to true when the Bundle omits "isEdit"; when false, pageFinish closes without
     * prompting.
     */
    private var isEdit: Boolean = true
    private var title = ""

    /**
     * 入参
     */
    fun setParams(data: Bundle?) {
        // A null Bundle keeps the defaults: editable, empty title and no initial data.
        if (data != null) {
            val lastData: EffectiveTime? = data.getParcelable("data")
            isEdit = data.getBoolean("isEdit", true)
            // With no "data" entry, lastTimeMap stays null and the drag view starts empty.
            if (lastData != null) {
                lastTimeMap = parseData(lastData)
            }
            title = data.getString("title", "")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_customer_time_select

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        val activity = viewIF.mActivity
        ToolBarManager(activity, dataBinding?.mToolbar as Toolbar).apply {
            showBackIcon(true)
            setTitle(title)
        }

        dataBinding?.dragTimeView?.apply {
            setData(lastTimeMap)
            setEdit(isEdit)
        }


        loadData()
        initUtils()
        initView()
        initListener()
        // The visibility of layoutOperate follows isEdit.
        KotlinExtra.setViewInVisible(this, isEdit, dataBinding?.layoutOperate)
    }

    override fun onResume() {
        super.onResume()
    }


    private fun loadData() {

    }

    private fun initUtils() {
        dialogCommonHelper = DialogCommonHelper(mContext)
    }

    private fun initView() {

    }

    private fun initListener() {
        dataBinding?.btnSure?.setOnClickListener {
            // Confirm converts the view's current map and returns it; a null map gives an intent
            // without "data".
            saveData(toData(dataBinding?.dragTimeView?.getData()))
        }
        dataBinding?.btnRest?.setOnClickListener {
            //重置
           dataBinding?.dragTimeView?.setData(null)
        }
    }

    fun clickView(view: View, type: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * 保存返回
     */
    private fun saveData(checkedList: EffectiveTime?) {
        val intent = Intent()
        if (checkedList != null)
            intent.putExtra("data", checkedList)
        // RESULT_OK is set even when no "data" extra was added.
        viewIF.mActivity.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 页面返回
     */
    fun pageFinish(clickBack: Boolean) {
        if (!isEdit) {
            finish()
            return
        }
        // Compares the string forms of both maps; for example, with no initial data and a view
        // returning null, both sides are null and the page closes directly.
        if (dataBinding?.dragTimeView?.getData()?.toString() != lastTimeMap?.toString()) {
            // The first action saves and returns the edited data; the second closes without
            // setting a result here.
            dialogCommonHelper?.dialogForNotice(CurrentAppResUtils.getString(R.string.tips),
                    CurrentAppResUtils.getString(R.string.rs10470),
                    { saveData(toData(dataBinding?.dragTimeView?.getData())) },
                    { finish() })
        } else {
            finish()
        }
    }

    /**
     * 数据解析
     */
    private fun parseData(checkedList: EffectiveTime?): HashMap<String, ArrayList<TimeBean>>? {
        if (checkedList != null) {
            // Only days with a non-null list get an entry, so an EffectiveTime with only friday
            // set gives the one-entry map {"5"=...}.
            val mapData = HashMap<String, ArrayList<TimeBean>>()
            checkedList.monday?.apply { mapData["1"] = this }
            checkedList.tuesday?.apply { mapData["2"] = this }
            checkedList.wednesday?.apply { mapData["3"] = this }
            checkedList.thursday?.apply { mapData["4"] = this }
            checkedList.friday?.apply { mapData["5"] = this }
            checkedList.saturday?.apply { mapData["6"] = this }
            checkedList.sunday?.apply { mapData["7"] = this }
            return mapData
        }
        return null
    }

    /**
     * 数据与bean对象转化
     */
    private fun toData(map: HashMap<String, ArrayList<TimeBean>>?): EffectiveTime? {
        if (map != null) {
            // Mirrors parseData: a day whose key is missing from the map is left unset on the new
            // EffectiveTime.
            val bean = EffectiveTime()

            map["1"]?.apply { bean.monday = this }
            map["2"]?.apply { bean.tuesday = this }
            map["3"]?.apply { bean.wednesday = this }
            map["4"]?.apply { bean.thursday = this }
            map["5"]?.apply { bean.friday = this }
            map["6"]?.apply { bean.saturday = this }
            map["7"]?.apply { bean.sunday = this }
            return bean
        }
        return null
    }
}
