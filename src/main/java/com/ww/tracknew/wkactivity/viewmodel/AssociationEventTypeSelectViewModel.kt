/*
 * Shows a searchable list of association types fetched from the server and returns the tapped type
 * to the calling activity as a result. The network call fills the full list in cacheList.
 * processData then rebuilds arrayList, which the adapter displays, from cacheList using the search
 * text and the types in otherCheckedType. setParams supplies those filter values and the
 * preselected id, so it should run before the first processData.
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

import com.ww.appcore.bean.AssociationTypeBean
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.databinding.ActivityAssociationTypeSelectBinding
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper

//协同事情列表

class AssociationEventTypeSelectViewModel : AppViewModel<ViewInterface<ActivityAssociationTypeSelectBinding>>() {

    var dataBinding: ActivityAssociationTypeSelectBinding? = null
    private var registerForActivityResult: ActivityResultLauncher<Intent>? = null


    /**
     * Full, unfiltered list from the server; processData only reads it, so every search or refresh
     * starts again from the complete set.
     */
    var cacheList: ArrayList<AssociationTypeBean> = ArrayList()
    private var commonAdapter: AppCommonAdapter<AssociationTypeBean>? = null
    private var otherCheckedType = ""
    private var lastCheckedType = ""

    private var tag: String = ""

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never reassigned,
     * so the adapter keeps seeing the same object.
     */
    private var arrayList: ArrayList<AssociationTypeBean> = ArrayList()

    private var searchContent: String? = null

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        ToolBarManager(viewIF.mActivity, dataBinding?.mToolbar as Toolbar).run {
            showBackIcon(true)
            setTitle(CurrentAppResUtils.getString(R.string.rs10457))
        }
        // The adapter must exist before the request below, because its callbacks end in
        // processData, which notifies commonAdapter.
        loadData()
        initUtils()
        initView()
        initRecyclerView()
        initListener()
        netForAssociationTypeList()
    }

    private fun initListener() {
        dataBinding?.refreshLayout?.setOnRefreshListener {
            netForAssociationTypeList()
        }

        dataBinding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every edit re-runs the whole filter on cacheList; the text is trimmed, so input of
            // only spaces counts as no search.
            override fun afterTextChanged(text: Editable?) {
                searchContent = text?.toString()?.trim()
                processData()
            }
        })
    }

    /**
     * A null bundle leaves the earlier values, which start as empty strings; a missing key also
     * gives an empty string.
     */
    fun setParams(bundle: Bundle?) {
        bundle?.apply {
            otherCheckedType = this.getString("otherCheckedType", "")
            lastCheckedType = this.getString("lastCheckedType", "")
            tag = this.getString("tag", "")
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initRecyclerView() {
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV(mContext, dataBinding?.recyclerView, arrayList,
                R.layout.adapter_association_select_type, { helper, item ->
            helper.setText(R.id.name, item.name)
            helper.setVisible(R.id.checked, item.mSelected)
            helper.addOnClickListener(R.id.root_view)
            // Passes whether this row is not the last one, so the divider is treated differently
            // only for the final row.
            helper.setGone(R.id.line, helper.position != this.arrayList.size - 1)
        }, { _, position, _, adapter ->
            val bean = adapter.data[position] ?: return@initRecyclerViewV

            // Only one row stays marked. The result carries the id, name and the tag given in
            // setParams, and the page closes right after.
            for (i in arrayList) {
                i.mSelected = false
            }
            bean.mSelected = true
            commonAdapter?.notifyDataSetChanged()
            val intent = Intent()
            intent.apply {
                putExtra("typeId", bean.id)
                putExtra("typeName", bean.name)
                putExtra("tag", tag)
            }
            viewIF.mActivity.setResult(Activity.RESULT_OK, intent)
            finish()
        })
    }

    private fun processData() {
        val checkedTypeList = getOtherType()

        arrayList.clear()


        for (i in cacheList) {
            // Selection is rebuilt on each pass: only the item whose id equals lastCheckedType
            // stays marked, whatever was tapped before.
            i.mSelected = false

            if (i.id == lastCheckedType) {
                i.mSelected = true
            }

            var canAdd = false

            if (searchContent.isNullOrEmpty()) {
                canAdd = true
            } else {
                // Plain case-sensitive substring match on the name; an item with a null name never
                // matches a non-empty search.
                if (KotlinExtra.isTrue(i.name?.contains(searchContent!!))) {
                    canAdd = true
                }
            }

            if (canAdd) {

                // With otherCheckedType "0,2", only the item with id "0" passes. With "3,5", items
                // 3 and 5 and the id "0" item are dropped, while id 4 passes.
                if (KotlinExtra.isTrue(checkedTypeList?.contains("0"))) {
                    canAdd = i.id == "0"
                } else {
                    canAdd = !KotlinExtra.isTrue(checkedTypeList?.contains(i.id))

                    if (checkedTypeList != null && i.id == "0") {
                        canAdd = false
                    }
                }
                // An empty list, for example from an empty otherCheckedType, undoes the rules
                // above, so every item that matches the search is shown.
                if (checkedTypeList.isNullOrEmpty()) {
                    canAdd = true
                }

                if (canAdd) {
                    arrayList.add(i)
                }
            }
        }

        // The blue item background is used only when rows exist; an empty list gets a transparent
        // background.
        if (arrayList.isEmpty()) {
            dataBinding?.recyclerView?.setBackgroundResource(R.color.bg_transparent)
        } else {
            dataBinding?.recyclerView?.setBackgroundResource(R.drawable.shape_blue_item_bg)
        }

        commonAdapter?.isUseEmpty(true)
        commonAdapter?.notifyDataSetChanged()

    }


    private fun getOtherType(): List<String>? {
        // Empty pieces are dropped, so "" or ",," gives an empty list rather than a list holding
        // "".
        return otherCheckedType?.split(",")?.toList()?.filter { it.isNotEmpty() }
    }


    private fun netForAssociationTypeList() {
        val map = HashMap<String, Any>()
        showLoadingDelayQuick()
        RetrofitUtil.netSrvice.associationTypeList(map)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(object : ProgDiagObserver<BaseBean<List<AssociationTypeBean>>>(mContext, false) {
                    override fun onSuccess(data: BaseBean<List<AssociationTypeBean>>?) {
                        hideLoading()
                        // The response list and cacheList both go to adapterProcessData before
                        // re-filtering, so the shown rows always come from cacheList.
                        finishRefreshWithoutPage(data?.data, dataBinding?.refreshLayout)
                        adapterProcessData(data?.data, cacheList)
                        processData()
                    }

                    override fun onFailure(errorMsg: String) {
                        hideLoading()
                        finishRefresh(null, dataBinding?.refreshLayout)
                        // On failure an empty list is passed in the same way, and processData
                        // still runs, so the search and selection rules apply to whatever
                        // cacheList then holds.
                        adapterProcessData(arrayListOf(), cacheList)
                        processData()
                    }
                })
    }

    //        首次加载数据
    private fun loadData() {
    }

    //        初始化工具
    private fun initUtils() {
    }

    //        初始化布局
    private fun initView() {
    }

    fun clickView(view: View, type: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_type_select
    }
}
