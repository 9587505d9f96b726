/*
 * Backs a screen where the user picks fence or route entries for an association event, narrows
 * them by typed text and sends the picks back to the calling activity. setParams should run before
 * the view attaches, because onViewAttached and the request read the title, type and flag it
 * stores. Loaded entries land in cacheList, and their selections are seeded from the ids checked
 * when the screen opened. processData then copies the matching subset into arrayList, which the
 * adapter shows. Taps flip selection on those shared objects, and pageFinish gathers every
 * selected entry of cacheList, including hidden ones, into the result Intent.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.SizeUtils
import com.ww.appcore.bean.AssociationFenceRouteBean
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra.isTrue
import com.ww.appcore.utils.KotlinExtra.setViewEnabled
import com.ww.track.R
import com.ww.track.databinding.ActivityAssociationFenceRouteSelectBinding
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.dialog.DialogCommonHelper
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper

class AssociationEventFenceRouteSelectViewModel :
    AppViewModel<ViewInterface<ActivityAssociationFenceRouteSelectBinding>>() {
    private var dialogCommonHelper: DialogCommonHelper? = null
    private var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    var dataBinding: ActivityAssociationFenceRouteSelectBinding? =
        null
    private var commonAdapter: AppCommonAdapter<AssociationFenceRouteBean>? = null
    private var saveBtn: View? = null
    /**
     * Holds every entry from the last load, while the adapter only reads the filtered arrayList.
     */
    val cacheList = ArrayList<AssociationFenceRouteBean>()//所有的数据
    private var searchContent: String? = null
    /**
     * Comma-separated ids checked when the screen opened; they seed selections after each load and
     * tell pageFinish whether anything changed.
     */
    private var lastCheckIds: String? = ""
    private var type: String? = ""
    private var title: String? = ""
    private var tag: String? = ""
    var isFence: Boolean = true
    /**
     * A null bundle keeps every default: empty strings and isFence true.
     */
    fun setParams(bundle: Bundle?) {
        bundle?.apply {
            lastCheckIds = getString("checkedIds", "")
            title = getString("title", "")
            tag = getString("tag", "")
            isFence = getBoolean("isFence", true)
            type = getString("type", "")
        }
    }

    override fun onViewAttached(view: View) {
        dataBinding = getViewIF().getBinding()
        val mActivity = getViewIF().getMActivity() as Activity
        val toolbarManager = ToolBarManager(mActivity, dataBinding?.mToolbar as Toolbar)
        // The right toolbar text serves as the save button, and clicking it returns the selection
        // without asking.
        toolbarManager.getRightTextView()?.apply {
            saveBtn = this
            visibility = View.VISIBLE
            text = CurrentAppResUtils.getString(R.string.rs10207)
            setTextColor(getColor(R.color.color_font_white))
            setBackgroundResource(R.drawable.company_bg_1)
            textSize = 15f
            setPadding(
                SizeUtils.dp2px(17f), SizeUtils.dp2px(5f), SizeUtils.dp2px(17f),
                SizeUtils.dp2px(5f)
            )
            setOnClickListener {
                pageFinish(false)
            }
        }
        toolbarManager.setFinish(false)
        // The back arrow goes through pageFinish(true), so a changed selection prompts a dialog
        // first.
        toolbarManager.setOnLeftClickListener {
            pageFinish(true)
        }
        toolbarManager.showBackIcon(true)
        toolbarManager.setTitle(title)


        loadData()
        initUtils()
        initView()
        // The adapter is set up before the first request, so the response has an adapter to
        // notify.
        initRecyclerView()
        initListener()
        netForAssociationTypeList()


    }

    private fun initUtils() {
        dialogCommonHelper = DialogCommonHelper(getMContext())
    }

    private fun initListener() {
        // Pull-to-refresh reloads from the network, which reseeds every selection from
        // lastCheckIds and so drops taps that were not saved.
        dataBinding?.refreshLayout?.setOnRefreshListener {
            netForAssociationTypeList()
        }
        dataBinding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The text is trimmed, so a blank query shows every entry.
                searchContent = editable?.toString()?.trim()
                processData()
            }


        })
    }

    private fun changeSaveBtnStatus() {
        // Enabled when at least one entry in the full list is selected, including entries hidden
        // by the filter.
        val result = cacheList.any { it.mSelected }
        setViewEnabled(saveBtn, result)
    }


    private fun initView() {
        // isFence only chooses the search hint here; the request itself uses type.
        if (isFence) {
            dataBinding?.input?.hint = CurrentAppResUtils.getString(R.string.rs10143)
        } else {
            dataBinding?.input?.hint = CurrentAppResUtils.getString(R.string.rs10620)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    private fun initRecyclerView() {
        // The adapter is bound to arrayList, the filtered list, not to cacheList.
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV(getMContext(),
            dataBinding?.recyclerView,
            arrayList,
            R.layout.adapter_association_select_type,
            { helper, item ->
                helper.setText(R.id.name, item.name)
                helper.setVisible(R.id.checked, item.mSelected)
                helper.addOnClickListener(R.id.root_view)
                helper.setGone(R.id.line, helper.position != arrayList.size - 1)
            },
            { view, position, _, baseAdapter ->
                val item = baseAdapter.data?.get(position) ?: return@initRecyclerViewV

                item.apply {
                    // The item object is shared with cacheList, so flipping it here also marks it
                    // for pageFinish and for the save button.
                    mSelected = !mSelected
                }
                commonAdapter?.notifyDataSetChanged()
                changeSaveBtnStatus()
            })
    }

    private val arrayList = ArrayList<AssociationFenceRouteBean>()

    /**
     * 当前选中的项目对于多选来说，有可能还有其他分组事件没选择
     */
    internal fun processData() {

        // Every mSelected is set from lastCheckIds only when data loads, so a tap that was not
        // saved survives the next keystroke.
        loadData()

        // Rebuilt from scratch on each call; for example, the query "ab" over names "abc", "xab"
        // and "b" keeps "abc" and "xab", and the match is case-sensitive.
        arrayList.clear()
        cacheList.forEach { type ->
            var isContain = true
            if (!searchContent.isNullOrEmpty()) {
                isContain = type.name?.contains(searchContent!!).isTrue

            }
            if (isContain) {
                arrayList.add(type)
            }
        }

        // The row background is applied only when at least one row remains.
        if (arrayList.isEmpty()) {
            dataBinding?.recyclerView?.setBackgroundResource(R.color.bg_transparent)
        } else {
            dataBinding?.recyclerView?.setBackgroundResource(R.drawable.shape_blue_item_bg)
        }

        commonAdapter?.isUseEmpty(true)
        commonAdapter?.notifyDataSetChanged()
        changeSaveBtnStatus()
    }


    /**
     * 其他的所有选中类别（multi）
     */
    private fun getOtherType(): List<String>? {

        // Empty pieces are dropped, so "" gives an empty list and "a,,b" gives [a, b]; a null
        // lastCheckIds gives null.
        return lastCheckIds?.split(",")?.filter {
            !it.isNullOrEmpty()
        }
    }



    private fun netForAssociationTypeList() {

        val map = HashMap<String, Any>()
        type?.let {
            map["type"] = it
        }

        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice()
            .associationFenceRouteList(map)
            .compose(RxHelper.observableIO2Main(getMContext()))
            .subscribe(object : ProgDiagObserver<BaseBean<List<AssociationFenceRouteBean>?>>(
                getMContext(),
                false
            ) {
                override fun onSuccess(data: BaseBean<List<AssociationFenceRouteBean>?>?) {
                    hideLoading()
                    finishRefreshWithoutPage(data?.data, dataBinding?.refreshLayout)
                    adapterProcessData(data?.data, cacheList)
                    val otherCheckedType = getOtherType()
                    // Selections restart from the opening ids on every successful load, matched by
                    // exact id, so "1,12" selects ids 1 and 12 but not 2.
                    cacheList.forEach { type -> type.mSelected = otherCheckedType?.contains(type.id).isTrue }
                    processData()

                }

                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    finishRefresh(null, dataBinding?.refreshLayout)
                    // On failure an empty list goes through the same path as a success, and then
                    // the filter runs.
                    adapterProcessData(arrayListOf(), cacheList)
                    processData()
                }

            })
    }






    fun pageFinish(showDialog: Boolean = false) {
        val checkList = ArrayList<AssociationFenceRouteBean>()
        cacheList.forEach {
            if (it.mSelected)
                checkList.add(it)
        }
        if (showDialog) {
            // Ids are joined in cacheList order, so the comparison depends on order: opening with
            // "2,1" and changing nothing still differs when the server returns 1 before 2, and the
            // dialog appears.
            val checkIds = checkList.map { it.id }.joinToString(separator = ",")

            if (lastCheckIds == checkIds) {
                finish()
            } else {
                // Confirming saves the current selection, while the other choice closes without
                // setting a result.
                dialogCommonHelper?.dialogForNotice(
                    CurrentAppResUtils.getString(R.string.tips),
                    CurrentAppResUtils.getString(R.string.rs10470),
                    {
             saveData(checkList)
                    }, {
                        finish()
                    })
            }
        } else {
            // The save button skips the comparison and returns whatever is selected.
            saveData(checkList)
        }

    }

    private fun saveData(checkedList: ArrayList<AssociationFenceRouteBean>) {
        val intent = Intent()
        // The caller gets the picks under "checkList" together with the tag it sent, and RESULT_OK
        // is set even when the list is empty.
        intent.putParcelableArrayListExtra("checkList", checkedList)
        intent.putExtra("tag", tag)
        getViewIF().getMActivity()?.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun clickView(view: View, type: Int) {

    }

    private fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_fence_route_select
    }

}
