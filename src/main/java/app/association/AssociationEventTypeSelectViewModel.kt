/*
 * Shows a single-choice list of association event types and returns the tapped one to the caller.
 * restoreArguments reads the excluded ids, the preselected id and a tag. bindRootView then builds
 * the adapter over filteredTypes and loads every type from the server into allTypes. filterTypes
 * rebuilds filteredTypes from allTypes after each load and each keyword change, using include to
 * apply the keyword and exclusion rules and to restore the preselected mark. Tapping a row marks
 * it, sets RESULT_OK with its id, name and the tag, and finishes the activity.
 */
package app.association

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.RefreshListBaseBinding
import app.common.ToolbarHelper
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.text.ViewUtils.isTrue
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.appcore.bean.AssociationTypeBean
import com.ww.appcore.bean.BaseBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper

/**
 * 关联对象类型选择列表
 */
class AssociationEventTypeSelectViewModel : BaseViewModel<ViewContract<RefreshListBaseBinding>>() {

    var binding: RefreshListBaseBinding? =null

    override fun bindRootView(view: View) {
        // binding must be assigned first, because the toolbar setup and every init step below read
        // it.
        binding = viewInterface.binding// 绑定后再赋值
        // placeholderView is cast to Toolbar, so the layout must supply a Toolbar there, and
        // binding must already be set.
        ToolbarHelper(viewInterface.activity,binding?.placeholderView as Toolbar).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10457))
        }
        initBeforeLoad()
        initHeader()
        initFooter()
        initAdapter()
        bindListeners()
        loadData()
    }

    override fun onPageShow() {
        super.onPageShow()
    }
    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun getLayoutId():Int{
        return R.layout.activity_association_type_select
    }

    /**
     * Readable from outside but set only by the text watcher. It is null until the first edit, and
     * include treats null like an empty keyword.
     */
    var keyword: String? = null
        private set
    private var adapter: AppCommonAdapter<AssociationTypeBean>? = null
    /**
     * Holds every type from the last load, unfiltered; only the load callbacks change it, while
     * filterTypes just reads it.
     */
    private var allTypes: ArrayList<AssociationTypeBean> = arrayListOf()
    /**
     * Comma-separated ids set by restoreArguments; splitOtherTypes turns them into the list that
     * include checks.
     */
    private var otherCheckedTypes: String? = ""
    /**
     * Id of the type that each filter pass marks as checked.
     */
    private var lastCheckedType: String? = ""
    /**
     * Passed back unchanged in the result Intent under "tag".
     */
    private var tag11: String? = ""
    private fun initBeforeLoad() {

    }

    private fun initHeader() {

    }

    private fun initFooter() {

    }

    /**
     * The adapter's backing list, which filterTypes rebuilds from allTypes.
     */
    private var filteredTypes: ArrayList<AssociationTypeBean> = arrayListOf()

    private fun bindListeners() {
        // Reloads the full list from the server, and the current keyword is applied again once the
        // data arrives.
        binding?.refreshLayout?.setOnRefreshListener {
           loadData()
        }

        binding?.inputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Surrounding spaces are ignored. An empty field gives "", which include treats
                // the same as no keyword.
                keyword = s?.toString()?.trim()?.toString()
                filterTypes()
            }
        })

    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter(context, binding?.recyclerView, filteredTypes,
                R.layout.adapter_association_select_type,
                { holder, item ->
                    holder.setText(R.id.name, item.name)
                    holder.setVisible(R.id.checked, item.mSelected)
                    holder.addOnClickListener(R.id.root_view)
                    holder.setGone(R.id.line, holder.position != filteredTypes.size - 1)
                },
                clickListener@{ _, position, _, adapter ->
                    val clickedItem = adapter.data[position]
                            ?: return@clickListener
                    // 单选：只选中当前项
                    for (item in filteredTypes) {
                        item.mSelected = false
                    }
                    clickedItem.mSelected = true
                    // this.adapter names the field, because adapter alone inside this lambda
                    // refers to the lambda parameter.
                    this.adapter?.notifyDataSetChanged()

                    // 返回结果：typeId + typeName + tag
                    val data = Intent()
                    data.putExtra("typeId", clickedItem.id)
                    data.putExtra("typeName", clickedItem.name)
                    data.putExtra("tag", tag11)

                    // The result is set before finishActivity so that the caller receives it with
                    // the chosen id, name and tag.
                    viewInterface.activity.setResult(Activity.RESULT_OK, data)
                    finishActivity()
                })
    }

    fun loadData() {
        // No parameters are sent, so the keyword and exclusions are applied locally to the full
        // list and not on the server.
        val params = HashMap<String, Any>()
        // Both callback paths call hideLoading, so each load pairs one showLoading with one
        // hideLoading.
        showLoading()
        RetrofitProvider.getService().getEventTypes(params)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(TypeListCallback(context))
    }

    /**
     * Declared inner so its callbacks can reach binding, allTypes and filterTypes of this view
     * model.
     */
    private inner class TypeListCallback(context: Context) : NetworkObserver<BaseBean<List<AssociationTypeBean>>>(context,false) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(bean: BaseBean<List<AssociationTypeBean>>?) {
            hideLoading()
            finishRefresh(bean?.data, binding?.refreshLayout)
            // allTypes must be updated before filterTypes, because the visible list is always
            // derived from allTypes.
            notifyListChanged(bean?.data, allTypes)
            filterTypes()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onFailure(errorMsg: String) {
            hideLoading()
            finishRefresh(null, binding?.refreshLayout)
            // On error the full list is emptied, so stale types from an earlier load are not shown
            // or filtered.
            notifyListChanged(arrayListOf(), allTypes)
            filterTypes()
        }
    }

    private fun splitOtherTypes(): List<String>? {
        // Blank segments are discarded, so "3,,5" gives ["3", "5"] and "" gives an empty list
        // rather than [""].
        return otherCheckedTypes?.split(",")?.filter { it.isNotEmpty() }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterTypes() {
        // Rebuilds filteredTypes in place instead of replacing it, because the adapter was created
        // over this same list instance.
        val otherTypes: List<String>? = splitOtherTypes()

        filteredTypes.clear()
        for (type in allTypes) {
            if (include(type, otherTypes, keyword)) {
                filteredTypes.add(type)
            }
        }

        // With no visible rows the list background is made transparent, so the empty view is not
        // drawn over the item background shape.
        if (filteredTypes.isEmpty()) {
            binding?.recyclerView?.setBackgroundResource(R.color.bg_transparent)
        } else {
            binding?.recyclerView?.setBackgroundResource(R.drawable.shape_blue_item_bg)
        }
        adapter?.isUseEmpty(true)
        adapter?.notifyDataSetChanged()
    }

    private fun include(type: AssociationTypeBean, otherTypes: List<String>?, keyword: String?): Boolean {
        // Runs for every type on each filter pass. Besides deciding visibility, it resets
        // mSelected so that only the type whose id equals lastCheckedType shows as checked,
        // whatever was tapped before.
        val isKeyEmpty = keyword.isNullOrEmpty()

        // 先清空再根据 lastCheckedType 回填
        type.mSelected = false
        if (type.id == lastCheckedType) {
            type.mSelected = true
        }

        // 1) keyword 不为空时：名称包含 keyword 才保留
        val keyOk = isKeyEmpty || type.name?.contains(keyword!!, ignoreCase = false).isTrue()
        if (!keyOk) return false

        // 2) otherTypes 过滤逻辑
        val isOther0 = otherTypes?.contains("0").isTrue()

        // When otherTypes contains "0", only the type with id "0" is kept. Otherwise ids listed in
        // otherTypes are dropped, and so is "0".
        val typeOk = if (isOther0) {
            type.id == "0"
        } else {
            val notInOther = !otherTypes?.contains(type.id).isTrue()
            // For example, with otherTypes ["3","5"] type "3" is dropped, "7" is kept and "0" is
            // dropped. With ["0","3"] only type "0" is kept.
            if (otherTypes != null && type.id == "0") false else notInOther
        }

        // A null or empty otherTypes disables the id filter entirely, so only the keyword decides.
        // For example, otherCheckedTypes "" keeps every type whose name matches.
        return if (otherTypes.isNullOrEmpty()) true else typeOk
    }

    /**
     * A null bundle keeps the "" defaults for all three fields. The values should be set before
     * the first load completes, because every filter pass reads them.
     */
    fun restoreArguments(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Missing keys fall back to "", which means no excluded types, no preselection and an
            // empty tag.
            otherCheckedTypes = savedInstanceState.getString("otherCheckedType", "")
            lastCheckedType = savedInstanceState.getString("lastCheckedType", "")
            tag11 = savedInstanceState.getString("tag", "")
        }

    }

}
