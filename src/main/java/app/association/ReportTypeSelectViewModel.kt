/*
 * Loads every report type from the server into allTypes and keeps filteredTypes, the list the
 * adapter shows, as the keyword matches from allTypes. A response, a pull to refresh or a search
 * edit all end in filterTypes, which rebuilds filteredTypes, marks the type whose id equals
 * selectedId and redraws the list. Tapping a row checks it, puts its id, name and tag into the
 * activity result and closes the page. selectedId is read on every filter pass, so an id set by
 * restoreState shows its check mark from the next pass on.
 */
package app.association

import android.annotation.SuppressLint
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
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.CommonKeyValueBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import java.util.Locale

/**
 * 关联-事件类型选择页面
 */
class ReportTypeSelectViewModel : BaseViewModel<ViewContract<RefreshListBaseBinding>>() {

    /**
     * Null until bindRootView runs; the helpers reach views through safe calls, so they do nothing
     * before that.
     */
    private var binding: RefreshListBaseBinding? = null
    private var adapter: AppCommonAdapter<CommonKeyValueBean>? = null
    /**
     * Holds the whole unfiltered response; filterTypes reads from it and does not change its
     * contents.
     */
    private var allTypes = arrayListOf<CommonKeyValueBean>()
    /**
     * Compared with each type's id in filterTypes to find the type to check; it is set only by
     * restoreState.
     */
    private var selectedId = ""
    private var selectedName = ""
    /**
     * Stays null until the first text change. A null or empty keyword lets every type through the
     * filter.
     */
    private var keyword: String? = null
    /**
     * Written by restoreState and sent back as the result's tag extra.
     */
    private var tag6 = ""
    // 根据关键字过滤后的数据
    private var filteredTypes = arrayListOf<CommonKeyValueBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_association_type_select
    }

    override fun bindRootView(rootView: View) {
        binding = viewInterface.binding
        // The cast throws if the binding is null or placeholderView is not a Toolbar, so the
        // layout must supply a Toolbar in that slot.
        val toolbar: Toolbar = binding?.placeholderView as Toolbar
        val toolbarHelper = ToolbarHelper(viewInterface.activity, toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(ResourceUtils.getString(R.string.rs10906))
        setupSwipe()
        setupHeader()
        initSearchHint()
        // The adapter is built before loadTypes, so filterTypes has an adapter to notify when the
        // response arrives.
        initAdapter()
        observeListeners()
        loadTypes()
    }

    override fun onPageShow() {
        super.onPageShow()
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    /**
     * Restores the selected id and name and the caller's tag under the same keys that are returned
     * in the result intent; missing keys fall back to empty strings.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            selectedId = it.getString("typeId", "")
            selectedName = it.getString("typeName", "")
            tag6 = it.getString("tag", "")
        }
    }

    private fun setupSwipe() {
    }

    private fun setupHeader() {
    }

    private fun initSearchHint() {
        binding?.inputText?.hint = ResourceUtils.getString(R.string.rs10911)
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter<CommonKeyValueBean>(
            context,
            binding?.recyclerView,
            filteredTypes,
            R.layout.adapter_association_select_type,
            { baseViewHolder, obj ->
                baseViewHolder.setText(R.id.name, obj.name)
                    .setVisible(R.id.checked, obj.checked)
                // The click on root_view is delivered to the second lambda below, together with
                // the row position.
                baseViewHolder.addOnClickListener(R.id.root_view)
                    .setGone(R.id.line, baseViewHolder.position != filteredTypes.size - 1)
            },
            { view: View, i: Int, item: CommonKeyValueBean, adapter: AppCommonAdapter<CommonKeyValueBean> ->
                val data = adapter.data[i] ?: return@createSimpleAdapter
                // 更新选中状态
                for (bean in filteredTypes) {
                    // Flags are cleared only on the currently filtered items, so a type hidden by
                    // the keyword can stay checked alongside the tapped one.
                    bean.checked = false
                }
                data.checked = true
                // Every row is redrawn so the previous check mark disappears as the new one
                // appears.
                this@ReportTypeSelectViewModel.adapter?.notifyDataSetChanged()

                // 返回结果
                val resultIntent = android.content.Intent().apply {
                    putExtra("typeId", data.id)
                    putExtra("typeName", data.name)
                    // The tag read in restoreState is sent back unchanged so the caller can tell
                    // which request this result answers; it is empty when no state was restored.
                    putExtra("tag", tag6)
                }
                viewInterface.activity.setResult(android.app.Activity.RESULT_OK, resultIntent)
                // The page closes right after setting the result, so one tap both selects a type
                // and returns it.
                finishActivity()
            }
        )
    }

    private fun loadTypes() {
        // The request goes out with an empty parameter map, so the full type list is fetched each
        // time.
        val params = HashMap<String, Any>()
        // showLoading is balanced by hideLoading in both NetCall callbacks.
        showLoading()
        RetrofitProvider.getService().getAllReportKeyValues(params)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(NetCall())
    }

    private inner class NetCall : NetworkObserver<BaseBean<List<CommonKeyValueBean>>>(context, false) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(result: BaseBean<List<CommonKeyValueBean>>?) {
            this@ReportTypeSelectViewModel.hideLoading()
            // 统一处理刷新状态
            this@ReportTypeSelectViewModel.finishRefresh(result?.data, binding?.refreshLayout)
            // allTypes is refilled from the response, and filterTypes must run afterwards because
            // the adapter shows filteredTypes, not allTypes.
            this@ReportTypeSelectViewModel.notifyListChanged(result?.data, allTypes)
            filterTypes()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onFailure(errorMsg: String?) {
            this@ReportTypeSelectViewModel.hideLoading()
            // 统一处理刷新状态
            this@ReportTypeSelectViewModel.finishRefresh(null, binding?.refreshLayout)
            // 响应回来，刷新数据
            this@ReportTypeSelectViewModel.notifyListChanged(mutableListOf(), allTypes)
            filterTypes()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterTypes() {
        // 清空之前的过滤结果
        filteredTypes.clear()
        // 获取需要过滤的数据列表
        val targetList: List<CommonKeyValueBean> = allTypes
        // 创建过滤后的列表
        val mutableList = mutableListOf<CommonKeyValueBean>()
        // 遍历数据列表，根据关键字过滤
        for (types in targetList) {
            // 如果关键字为空，则不进行过滤，直接添加
            var isKeyword = true
            // Both sides are lowercased with Locale.ROOT, so case is ignored without
            // locale-specific case rules. For example, the keyword "ala" keeps "Alarm report". A
            // type with a null name gives null, which is not equal to true, so it is dropped.
            if (!keyword.isNullOrEmpty()) {
                // 过滤名称
                isKeyword = types.name?.lowercase(Locale.ROOT)?.contains(keyword?.lowercase(Locale.ROOT).orEmpty()) == true
            }
            // 添加到过滤列表中
            if (isKeyword) {
                mutableList.add(types)
            }
        }
        // 将过滤后的结果添加到集合中
        filteredTypes.addAll(mutableList)
        // 更新选中状态
        val selected = allTypes.firstOrNull { it.id == selectedId }
        // The restored selection is marked on allTypes, not filteredTypes, so the check mark
        // survives changing the keyword; a selection that is filtered out still keeps its flag and
        // shows again when the keyword matches it.
        selected?.checked = true
        // 如果过滤的数据项为空，则设置背景颜色
        if (filteredTypes.isEmpty()) {
            // An empty result drops the item background so the empty view is not drawn on a blue
            // card.
            binding?.recyclerView?.setBackgroundResource(R.color.bg_transparent)
        } else {
            binding?.recyclerView?.setBackgroundResource(R.drawable.shape_blue_item_bg)
        }
        adapter?.isUseEmpty(true)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The listeners are added after the adapter exists, so the first text change or refresh always
     * has a list to update.
     */
    private fun observeListeners() {
        // refresh_layout
        binding?.refreshLayout?.setOnRefreshListener { // 设置刷新监听器
            // Pull to refresh reloads the whole list; the current keyword is applied again in
            // filterTypes once the response arrives.
            loadTypes()
        }
        // input_text
        binding?.inputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The keyword is trimmed before filtering, so leading or trailing spaces never
                // change which types match.
                keyword = editable?.toString()?.trim()
                // Each edit re-filters the whole allTypes list at once, with no request to the
                // server.
                filterTypes()
            }
        })
    }
}
