/*
 * Runs a picker screen that fetches fence or route entries for one type, lets the user toggle
 * entries, filters them locally by a typed keyword, and hands the selection back to the calling
 * activity. readArguments must run before bindRootView, because the toolbar title, the hint and
 * the request's type come from the values it stores. bindRootView wires the toolbar, search box
 * and adapter, then calls loadRoutes. RouteListCallback fills routes, marks selection from
 * checkedIds, then calls refreshList, which copies matching routes into filteredRoutes for
 * display. Taps change the selected flag on the bean objects themselves, and submitSelection reads
 * that flag back from routes.
 */
package app.association

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ww.appcore.bean.AssociationFenceRouteBean
import com.ww.appcore.bean.BaseBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.blankj.utilcode.util.SizeUtils
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import base.ui.BaseViewModel
import base.ui.ViewContract
import app.text.ViewUtils.isTrue
import com.ww.appcore.utils.KotlinExtra.setViewEnabled
import app.binding.InputListBinding

class AssociationEventFenceRouteSelectViewModel : BaseViewModel<ViewContract<InputListBinding>>() {
    private var binding: InputListBinding? = null
    private var adapter: AppCommonAdapter<AssociationFenceRouteBean>? = null
    private val routes = ArrayList<AssociationFenceRouteBean>()
    /**
     * Holds the same bean objects as routes, so a toggle made through the filtered view is seen
     * when routes is scanned.
     */
    private val filteredRoutes = ArrayList<AssociationFenceRouteBean>()
    /**
     * Comma-separated ids from the caller; each list load applies them to every route, so they are
     * the source of truth for selection after each load.
     */
    private var checkedIds = ""
    /**
     * Null or empty means no filter. It is set trimmed from the search box.
     */
    private var keyword: String? = null
    /**
     * Sent as the only "type" parameter of the list request.
     */
    private var type = ""
    private var title = ""
    /**
     * Never read here except to be echoed back under the "tag" extra, so the caller can tell which
     * picker answered.
     */
    private var tag4 = ""
    private var routeHelper: ConfirmDialogHelper? = null
    /**
     * Defaults to true when the argument is absent, and only chooses the search hint text.
     */
    private var isFence = true

    /**
     * The toolbar's right text, styled as the submit button. updateSelectState enables it only
     * while at least one route is selected.
     */
    @SuppressLint("StaticFieldLeak")
    private var titleView:View?=null

    override fun getLayoutId(): Int = R.layout.activity_association_fence_route_select

    override fun bindRootView(bundle: View?) {
        binding = viewInterface.binding
        val activity = viewInterface.getActivity()
        val binding: InputListBinding? = this.binding
        val toolbarHelper = ToolbarHelper(activity, binding?.toolbar as Toolbar)
         titleView = toolbarHelper.rightText
        if (titleView != null) {
            titleView?.visibility = View.VISIBLE
            (titleView as TextView).text = ResourceUtils.getString(R.string.rs10207)
            (titleView as TextView).setTextColor(getColor2(R.color.color_font_white))
            (titleView as TextView).setBackgroundResource(R.drawable.company_bg_1)
            (titleView as TextView).textSize = 15.0f
            (titleView as TextView).setPadding(
                SizeUtils.dp2px(17.0f),
                SizeUtils.dp2px(5.0f),
                SizeUtils.dp2px(17.0f),
                SizeUtils.dp2px(5.0f)
            )
            // The submit button returns the selection with no confirmation, even when it matches
            // checkedIds.
            titleView?.setOnClickListener { submitSelection(false) }
        }
        // Back must not close the screen directly, so that the callback below can ask before
        // unsaved changes are dropped.
        toolbarHelper.setFinishOnBack(false)
        toolbarHelper.setBackCallback { submitSelection(true) }
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(title)
        clearFilterPlaceholder()
        initHelper()
        updateHint()
        initAdapter()
        bindSearchAndRefresh()
        // Loaded last, because the callback uses the adapter and refreshList, which must exist by
        // then.
        loadRoutes()
    }

    private fun initHelper() {
        this.routeHelper = ConfirmDialogHelper(context)
    }


    /**
     * Scans all routes, not just filteredRoutes, so a selected route hidden by the current search
     * still enables submit.
     */
    private fun updateSelectState() {
        var view = false
        for (route in this.routes) {
            if (route.getMSelected()) {
                view = true
            }
        }
        setViewEnabled(titleView, view)
    }

    /**
     * The input is split on commas, duplicates are removed, then empty parts are dropped. For
     * example, "3,,5,3" gives ["3","5"], and an empty checkedIds gives an empty list.
     */
    private fun parseCheckedIds(): List<String>? {
        val list = checkedIds.split(",")
        return list?.distinct()?.mapNotNull { it.takeIf { it.isNotEmpty() } }
    }

    private fun bindSearchAndRefresh() {
        // A pull to refresh reloads from the server, which resets every selection from checkedIds.
        // Taps made since the last load are lost.
        binding?.refreshLayout?.setOnRefreshListener { this.loadRoutes() }
        binding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit re-filters locally without a new request; selection is kept.
                this@AssociationEventFenceRouteSelectViewModel.keyword = editable?.toString()?.trim()
                refreshList()
            }
        })
    }

    private fun initAdapter() {
        val mContext = context
        this.adapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            mContext,
            binding?.recyclerView,
            filteredRoutes,
            R.layout.adapter_association_select_type,
            {
                holder, item ->
                holder.setText(R.id.name, item.getName())
                holder.setVisible(R.id.checked, item.getMSelected())
                holder.addOnClickListener(R.id.root_view)
                holder.setGone(
                    R.id.line,
                    holder.getPosition() != this.filteredRoutes.size - 1
                )
            },
            {
                view, i, associationRouteBean, baseQuickAdapter ->
                val title1 = baseQuickAdapter.data.get(i)
                if (title1 == null) {
                    return@createSimpleAdapter
                }
                // Flips the flag on the bean itself, then redraws so the check mark follows, and
                // re-evaluates whether submit is enabled.
                title1.setMSelected(!title1.getMSelected())
                adapter?.notifyDataSetChanged()
                updateSelectState()
            })
    }

    private fun updateHint() {
        if (this.isFence) {
            binding?.input?.setHint(ResourceUtils.getString(R.string.rs10143))
        } else {
            binding?.input?.setHint(ResourceUtils.getString(R.string.rs10620))
        }
    }

    protected fun clearFilterPlaceholder() {
    }

    private fun loadRoutes() {
        val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
        hashMap.put("type", this.type)
        showLoading()
        RetrofitProvider.getService()
            .getEventScopeList(hashMap)
            .compose(RxTransformers.applySchedulers<BaseBean<List<AssociationFenceRouteBean>>>(context))
            .subscribe(RouteListCallback(context))
    }

    /**
     * 提交时应该检测一下ID是否发生变化
     */
    fun submitSelection(showConfirm: Boolean) {
        // Collected in the server's list order from all routes, including those filtered out by
        // the search.
        val checkList = ArrayList<AssociationFenceRouteBean>()
        for (bean in routes) {
            if (bean.getMSelected()) {
                checkList.add(bean)
            }
        }
        if (showConfirm) {
            val oldCheckedIds: String = this.checkedIds
            val checkIdList = checkList.map { it.getId() }
            val newCheckIds: String = checkIdList.joinToString(",")
            // The ids are compared as joined strings, so order matters. For example, if checkedIds
            // is "5,3" and the same two routes are selected but loaded as 3 then 5, "3,5" differs
            // and the dialog still appears.
            if (oldCheckedIds == newCheckIds) {
                finishActivity()
            } else {
                val helper = this.routeHelper
                // Confirming returns the new selection. Declining closes the screen without
                // setting a result.
                helper?.showSureDialog(
                        ResourceUtils.getString(R.string.tips),
                        ResourceUtils.getString(R.string.rs10470),
                        { returnResult(checkList) },
                        { finishActivity() }
                    )
            }
        } else {
            returnResult(checkList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    protected fun refreshList() {
        clearFilterPlaceholder()
        this.filteredRoutes.clear()
        for (route in routes) {
            // 本地搜索
            var searchMatched = keyword.isNullOrEmpty()
            if (!searchMatched) {
                val name = route.getName()
                // A plain String.contains, so the match is case-sensitive and finds the keyword
                // anywhere in the name.
                searchMatched = name?.contains(keyword!!).isTrue()
            }

            if (searchMatched) {
                this.filteredRoutes.add(route)
            }
        }

        // The list background is cleared when nothing matches, so the empty state does not sit
        // inside the blue item frame.
        if (filteredRoutes.isEmpty()) {
            this.binding?.recyclerView?.setBackgroundResource(R.color.bg_transparent)
        } else {
            this.binding?.recyclerView?.setBackgroundResource(R.drawable.shape_blue_item_bg)
        }

        adapter?.isUseEmpty(true)
        adapter?.notifyDataSetChanged()
        updateSelectState()
    }

    private fun returnResult(checkList: ArrayList<AssociationFenceRouteBean>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("checkList", checkList)
        intent.putExtra("tag", tag4)
        // -1 is Activity.RESULT_OK. The caller reads the chosen beans under "checkList".
        viewInterface.getActivity().setResult(-1, intent)
        finishActivity()
    }

    fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            // Each key falls back to an empty string. With an empty checkedIds, nothing starts
            // selected.
            checkedIds = bundle.getString("checkedIds", "")
            title = bundle.getString("title", "")
            tag4 = bundle.getString("tag", "")
            isFence = bundle.getBoolean("isFence", true)
            type = bundle.getString("type", "")
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    private inner class RouteListCallback(context: Context?) : NetworkObserver<BaseBean<List<AssociationFenceRouteBean>>>(context,false) {
        public override fun onSuccess(routeListBaseBean: BaseBean<List<AssociationFenceRouteBean>>?) {
            hideLoading()
            val list = routeListBaseBean?.getData()
            finishLoadMore(list, binding?.refreshLayout)
            // From here on, routes is what the selection loop and refreshList read.
            notifyListChanged(list, this@AssociationEventFenceRouteSelectViewModel.routes)
            // Selection is set from checkedIds only when the list loads, so taps not yet returned
            // to the caller survive typing a search.
            val checkedIds = parseCheckedIds()
            for (route in routes) {
                // Every loaded route is set or cleared here, so any earlier flags are overwritten
                // by checkedIds.
                route.setMSelected(checkedIds?.contains(route.getId()).isTrue())
            }
            refreshList()
        }

        public override fun onFailure(errorMsg: String) {
            hideLoading()
            finishRefresh(null, binding?.refreshLayout)
            // On failure, routes is emptied rather than left stale, and refreshList then shows the
            // empty state and disables submit.
            notifyListChanged(ArrayList<AssociationFenceRouteBean>(), routes)
            refreshList()
        }
    }
}
