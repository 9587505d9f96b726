/*
 * Shows the routes returned by getEventScopeList as a searchable multi-select list and hands the
 * ticked ones back to the calling activity. readArguments supplies the ids that start checked and
 * the title. bindRootView then builds the toolbar, dialog, adapter and listeners before starting
 * the first load. RouteListCallback fills allRoutes, ticks the routes whose id is in checkedIds
 * and calls filterRoutes, which copies the routes matching the keyword into filteredRoutes, the
 * list the adapter draws. Both lists hold the same route objects, so the mSelected flag set by a
 * tap is what onDoneClicked later collects from allRoutes.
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
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.AssociationFenceRouteBean
import com.ww.appcore.bean.BaseBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.blankj.utilcode.util.SizeUtils as DensityUtils
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.binding.BaseInputListBinding
import app.text.ViewUtils.isTrue
import com.ww.appcore.utils.KotlinExtra.setViewEnabled

/**
 * bindRootView puts title on the toolbar, so readArguments has to run before it for the title to
 * appear.
 */
class HomeListSettingMultiSearchSelectViewModel : BaseViewModel<ViewContract<BaseInputListBinding>>() {
    var binding: BaseInputListBinding? = null
    private var keyword: String? = null
    var confirmDialog: ConfirmDialogHelper? = null

    @SuppressLint("StaticFieldLeak")
    private var confirmView: View? = null
    private var adapter: AppCommonAdapter<AssociationFenceRouteBean>? = null
    /**
     * Keeps every route from the latest load, and is the only list scanned when the selection is
     * collected or the Done button state is worked out.
     */
    private val allRoutes: ArrayList<AssociationFenceRouteBean> = ArrayList()
    /**
     * Comma-separated ids of the routes that start ticked, and the baseline that a back press
     * compares against.
     */
    private var checkedIds: String? = ""
    var title: String? = ""
    /**
     * The adapter's backing list, rebuilt from allRoutes on every keyword change and every load or
     * failure.
     */
    private val filteredRoutes: ArrayList<AssociationFenceRouteBean> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_common_muliti_select_search

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun onPageShow() {
        super.onPageShow()
    }

    override fun bindRootView(rootView: View) {
        binding = viewInterface.binding
        val pageActivity = viewInterface.activity
        val optionsMenuHelper =
            ToolbarHelper(pageActivity, binding?.divider as Toolbar) //工具条
        // When the helper has no right text view, no Done button is set up and confirmView stays
        // null.
        val menuItems = optionsMenuHelper.rightText
        if (menuItems != null) {
            confirmView = menuItems
            menuItems.visibility = View.VISIBLE
            menuItems.text =
                ResourceUtils.getString(R.string.rs10207)
            menuItems.setTextColor(getColor2(R.color.color_font_white))
            menuItems.setBackgroundResource(R.drawable.company_bg_1)
            menuItems.setTextSize(15.0f)
            menuItems.setPadding(
                DensityUtils.dp2px(17.0f),
                DensityUtils.dp2px(5.0f),
                DensityUtils.dp2px(17.0f),
                DensityUtils.dp2px(5.0f)
            )
            // Done passes false, so the selection is returned without the unsaved-changes check.
            menuItems.setOnClickListener { v: View? -> onDoneClicked(false) }
        }
        // Back must not close the page by itself, so that onDoneClicked can compare selections and
        // ask before discarding changes.
        optionsMenuHelper.setFinishOnBack(false)
        optionsMenuHelper.setBackCallback { onDoneClicked(true) }
        optionsMenuHelper.showBackButton(true)
        optionsMenuHelper.setTitle(title)
        resetData()
        initDialog()
        initViews()
        // The adapter must exist before loadRoutes, because the callback calls filterRoutes, which
        // notifies it.
        initAdapter()
        initListeners()
        loadRoutes()
    }

    /**
     * This scans allRoutes, not filteredRoutes, so a selection hidden by the current keyword still
     * enables the confirm button.
     */
    private fun updateConfirmState() {
        var hasChecked = false
        for (item in allRoutes) {
            if (item.mSelected) {
                hasChecked = true
            }
        }
        setViewEnabled(confirmView, hasChecked)
    }

    private fun parseCheckedIds(): List<String>? {
        // A null checkedIds gives a null list rather than an empty one.
        val tokens = checkedIds?.split(",")
        // Empty tokens are dropped. An empty checkedIds gives an empty list, and "1,,2" gives
        // ["1", "2"].
        return tokens?.filter { s -> s.isNotEmpty() }
    }

    private fun initListeners() {
        // A pull-to-refresh reloads from the server, and the success callback re-ticks routes from
        // checkedIds, so ticks made in the list before the refresh are replaced.
        binding?.refreshLayout?.setOnRefreshListener {
            loadRoutes()
        }
        binding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The keyword is trimmed, so typing "  Ro " filters the same as "Ro"; every edit
                // refilters at once.
                keyword = editable?.toString()?.trim()
                filterRoutes()
            }
        })
    }

    private fun initAdapter() {
        val context = context
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            context,
            binding?.recyclerView,
            filteredRoutes,
            R.layout.adapter_association_select_type,
            { holder: MineBaseViewHolder, bean: AssociationFenceRouteBean ->
                holder.setText(R.id.name, bean.name)
                val box = bean.mSelected
                holder.setVisible(R.id.checked, box)
                holder.addOnClickListener(R.id.root_view)
                // The divider shows on every row except the last, judged against the current size
                // of filteredRoutes.
                holder.setGone(R.id.line, holder.position != filteredRoutes.size - 1)
            }
        ) { view: View, position: Int, bean: AssociationFenceRouteBean, adapter: AppCommonAdapter<AssociationFenceRouteBean> ->
            val item = adapter.data[position] ?: return@createSimpleAdapter
            item.mSelected = !item.mSelected
            // The whole list is redrawn because only the checked mark of one row changed and no
            // item-level notify is used.
            this@HomeListSettingMultiSearchSelectViewModel.adapter?.notifyDataSetChanged()
            updateConfirmState()
        }
    }

    fun initDialog() {
        confirmDialog = ConfirmDialogHelper(context)
    }

    /**
     * 加载安全区域列表
     */
    private fun loadRoutes() {
        // The request is sent with an empty parameter map.
        val params = HashMap<String, Any>()

        // This is paired with unregisterEvents in both callback branches of RouteListCallback.
        registerEvents()
        // withLoading ties a loading indicator to the request, and RouteListCallback handles both
        // success and failure.
        RetrofitProvider.getService().getEventScopeList(params)
            .compose(RxTransformers.withLoading(context))
            .subscribe(RouteListCallback(context))
    }

    private fun onDoneClicked(isBackEvent: Boolean) {
        // The result keeps allRoutes order and includes ticked routes that the current keyword
        // hides.
        val result = java.util.ArrayList<AssociationFenceRouteBean>()
        for (item in allRoutes) {
            if (item.mSelected) {
                result.add(item)
            }
        }
        if (isBackEvent) {
            // The comparison is a plain string match against checkedIds, with ids joined in
            // allRoutes order. So "3,1" against a result of "1,3" still counts as changed and
            // shows the dialog.
            if (checkedIds == result.map { obj: AssociationFenceRouteBean -> obj.id }
                    .joinToString(",")) {
                // An unchanged selection closes the page without setting a result.
                finishActivity()
            } else {
                // The dialog's first callback returns the current selection; the second closes
                // without setting a result.
                confirmDialog?.showSureDialog(
                    ResourceUtils.getString(R.string.tips),
                    ResourceUtils.getString(R.string.rs10470),
                    { finishWithResult(result) }) { finishActivity() }
            }
        } else {
            // Done returns the current selection without comparing it to checkedIds.
            finishWithResult(result)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterRoutes() {
        resetData()

        //列表进行赋值
        filteredRoutes.clear()
        for (route in allRoutes) {
            // Selection is set from checkedIds only when data loads, so toggles made in the list
            // survive keyword changes.
            // A blank or missing keyword keeps every route. Otherwise the match is a
            // case-sensitive substring test on the name, and routes with no name are dropped.
            if (keyword == null || keyword!!.isEmpty() || route.name?.contains(keyword!!).isTrue()) {
                // With keyword "Ro", a route named "Route A" is kept and one named "route b" is
                // dropped.
                filteredRoutes.add(route)
            }
        }
        // The blue item background is drawn only when there are rows to show.
        if (filteredRoutes.isEmpty()) {
            binding?.recyclerView?.setBackgroundResource(R.color.bg_transparent)
        } else {
            binding?.recyclerView?.setBackgroundResource(R.drawable.shape_blue_item_bg)
        }
        // isUseEmpty lets the adapter show its empty view when filteredRoutes has no rows.
        adapter?.isUseEmpty(true)
        adapter?.notifyDataSetChanged()
        // The Done button state is refreshed after every filter pass, so it also follows each load
        // and failure.
        updateConfirmState()
    }

    private fun finishWithResult(result: ArrayList<AssociationFenceRouteBean>) {
        val data = Intent()
        // Callers read the selected routes back under this key.
        data.putParcelableArrayListExtra("checkList", result)
        // RESULT_OK is set only on this path.
        viewInterface.activity.setResult(Activity.RESULT_OK, data)
        finishActivity()
    }

    fun readArguments(arguments: Bundle?) {
        if (arguments != null) {
            // A missing key leaves the empty-string default, which parses to no checked ids.
            checkedIds = arguments.getString("checkedIds", "")
            title = arguments.getString("title", "")
        }
    }

    private fun initViews() {}
    private fun resetData() {}

    inner class RouteListCallback(context: Context?) :
        NetworkObserver<BaseBean<List<AssociationFenceRouteBean>>?>(context, false) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(response: BaseBean<List<AssociationFenceRouteBean>>?) {
            unregisterEvents()
            finishLoadMore(response?.data, binding?.refreshLayout)
            notifyListChanged(response?.data, allRoutes)
            // checkedIds is parsed again on every successful load.
            val checkList = parseCheckedIds()
            for (route in allRoutes) {
                // Every route's flag is overwritten. With checkedIds "5,7", the routes with id 5
                // and 7 are ticked and all others are cleared.
                route.mSelected = checkList?.contains(route.id).isTrue()
            }
            // Filtering runs after allRoutes is replaced, so the checked marks from checkedIds and
            // the current keyword apply to the fresh data.
            filterRoutes()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onFailure(errorMsg: String) {
            unregisterEvents()
            finishRefresh(null, binding?.refreshLayout)
            // On error, allRoutes is emptied so that routes from an earlier load are not shown
            // alongside the failure.
            notifyListChanged(ArrayList(), allRoutes)
            filterRoutes()
        }
    }

}
