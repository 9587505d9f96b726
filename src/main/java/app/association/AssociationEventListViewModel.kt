/*
 * Shows a paged list of association events, fetched with keyword, state and time filters. Each row
 * can be deleted, toggled active, opened for editing or opened to its log. Filter values live in
 * fields that loadList reads on every call. Typing, the editor action, the filter dialog, pull to
 * refresh and load more all write those fields and then call loadList. Each list response carries
 * the keyword it was requested for, so a superseded reply can be recognised. Delete and toggle
 * requests have their own callbacks, which report through toasts and then either reload the list
 * or redraw it from the changed bean.
 */
package app.association

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.AssociationAddBean
import com.ww.appcore.bean.BaseBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.track.widget.SwitchButton
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import com.ww.tracknew.wkactivity.AssociationAddActivity
import com.ww.tracknew.wkactivity.AssociationEventLogListActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.dialog.ReplayFilterDialog
import app.net.RetrofitProvider
import com.ww.appcore.utils.KotlinExtra.extraNumber2Boolean
import com.ww.appcore.utils.KotlinExtra.setViewGone
import com.ww.appcore.utils.KotlinExtra.setViewClickListener
import app.net.NetworkObserver
import app.net.RxTransformers
import app.text.ViewUtils
import app.binding.SearchListBinding
import base.ui.BaseViewModel
import base.ui.ViewContract

class AssociationEventListViewModel : BaseViewModel<ViewContract<SearchListBinding>>() {

    private var binding: SearchListBinding? = null
    /**
     * Bounds set by the filter dialog. loadList treats both 0 and -1 as no bound.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var keyword: String? = null
    /**
     * -1 means no state filter, and the state field is then left out of the request.
     */
    private var state: Int = -1
    private var confirmDialog: ConfirmDialogHelper? = null
    /**
     * Filter dialog. Its result handler is installed once in initListeners, and onFilterClick
     * opens it again with the current keyword.
     */
    private var dataLoader: ReplayFilterDialog? = null
    private var adapter: AppCommonAdapter<AssociationAddBean>? = null
    /**
     * The adapter's backing list. List responses refill it through notifyListChanged.
     */
    private var items = ArrayList<AssociationAddBean>()

    inner class AssociationDeleteCallback(context: Context) : NetworkObserver<BaseBean<String>>(context, false) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onFailure(errorMsg: String) {
            // This pairs with the registerEvents call made in deleteAssociation.
            unregisterEvents()
            ToastUtils.showShort(errorMsg)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(bean: BaseBean<String>?) {
            // On success the refresh layout is triggered, which reloads the list so the deleted
            // row disappears. The loading state is only unregistered on the failure paths here.
            if (bean != null && bean.code == 0) {
                binding?.refreshLayout?.autoRefresh()
                ToastUtils.showShort(ResourceUtils.getString(R.string.rs100468))
            } else {
                unregisterEvents()
                // A non-zero code shows the server's result text as a toast, and the list is not
                // reloaded.
                ToastUtils.showShort(bean?.result.toString())
            }
        }
    }

    /**
     * The row and the requested value are kept so that the reply updates that same bean.
     */
    inner class AssociationToggleCallback(
        private val item: AssociationAddBean,
        private val active: String?,
        context: Context
    ) : NetworkObserver<BaseBean<String>>(context, false) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onFailure(errorMsg: String) {
            unregisterEvents()
            ToastUtils.showShort(errorMsg)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(bean: BaseBean<String>?) {
            // The loading state is unregistered before the code is checked, so it ends on both
            // server outcomes.
            unregisterEvents()
            if (bean != null && bean.code == 0) {
                var msg = ResourceUtils.getString(R.string.rs10497)
                // The new state comes from the requested value, not from the server reply. The
                // code treats a "1" request as active and anything else as "0".
                item.active = "0"
                // Example: a request of "1" sets item.active to "1" with the rs10498 message. A
                // request of "0" leaves it "0" with the rs10497 message.
                if (this.active.extraNumber2Boolean()) {
                    item.active = "1"
                    msg = ResourceUtils.getString(R.string.rs10498)
                }
                // The whole list is redrawn so the SwitchButton rebinds from item.active. This
                // keeps the switch in step with the model even if its visual state was changed by
                // the tap.
                adapter?.notifyDataSetChanged()
                ToastUtils.showShort(msg)
            } else {
                ToastUtils.showShort(bean?.result.toString())
            }
        }
    }

    // Results for a search term that has since been replaced, including by an empty one, are ignored.
    inner class AssociationListCallback(
        private val requestKeyword: String?,
        context: Context
    ) : NetworkObserver<BaseBean<List<AssociationAddBean>>>(context, false) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onFailure(errorMsg: String) {
            adapter?.isUseEmpty(true)
            // This uses the same stale-keyword rule as onSuccess. The empty-state flag is still
            // set before the check, so a dropped error still enables the empty view.
            if (requestKeyword.orEmpty() != keyword.orEmpty()) {
                return
            }
            unregisterEvents()
            finishRefresh(null, binding?.refreshLayout)
            // On failure the list is emptied through the same path as a successful empty result,
            // so old rows never stay under an error.
            notifyListChanged(ArrayList(), items)
            adapter?.notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(bean: BaseBean<List<AssociationAddBean>>?) {
            adapter?.isUseEmpty(true)
            // Results for an older keyword are dropped, also after the box is cleared. A null
            // and an empty keyword count as the same term.
            if (requestKeyword.orEmpty() != keyword.orEmpty()) {
                return
            }
            unregisterEvents()
            val data = bean?.data
            finishRefresh(data, binding?.refreshLayout)
            // This reads bean.data again instead of using data. Both are the same value, and null
            // is passed through for notifyListChanged to handle.
            notifyListChanged(bean?.data, items)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The setup order matters: the toolbar icons go in first, then the helpers, the adapter and
     * the listeners, and the first load runs last.
     */
    override fun bindRootView(root: View) {
        binding = getViewInterface().getBinding()
        val act = getViewInterface().getActivity()
        // The view bound as divider is cast to Toolbar, so the layout must declare a Toolbar under
        // that id.
        val toolbar = binding?.divider as Toolbar
        ToolbarHelper(act, toolbar).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10447))
            // Existing right-side views are cleared first, so rebinding does not stack duplicate
            // add and filter icons.
            rightLayout?.let { rl ->
                rl.removeAllViews()
                setViewGone(rl, true)
                ImageView(getContext()).apply {
                    // setPadding takes raw pixels, so this is 5 px on each side, not dp.
                    setPadding(5, 5, 5, 5)
                    setImageResource(R.mipmap.icon_ww_command_task_add)
                    rl.addView(this)
                    // The add icon opens AssociationAddActivity, and the filter icon opens the
                    // filter dialog after hiding the keyboard.
                    setViewClickListener(this) { onAddClick(it) }
                }
                ImageView(getContext()).apply {
                    setPadding(5, 5, 5, 5)
                    setImageResource(R.drawable.icon_ww_filter)
                    rl.addView(this)
                    setViewClickListener(this) { onFilterClick(it) }
                }
            }
        }
        // The helpers must exist before initListeners, because dataLoader.show and the dialog
        // callbacks use them. The adapter must exist before loadList delivers data.
        initData3()
        initHelpers()
        initExtras()
        initAdapter()
        initListeners()
        // The first load uses the initial keyword, which is null here. No eventName is sent, and
        // isUserAction stays false.
        loadList(keyword)
    }

    private fun onAddClick(v: View) {
        // The add screen opens with no extras and without closing this screen.
        navigateTo(AssociationAddActivity::class.java, false)
    }

    private fun onFilterClick(v: View) {
        binding?.searchInput?.let { KeyboardUtils.hideSoftInput(it) }
        // The filter dialog opens 100 ms after the keyboard is hidden, so it does not show while
        // the soft input is still closing.
        ViewUtils.runDelayed(this, 100) {
            // The dialog is seeded with the current keyword so it starts from the same search
            // term.
            dataLoader?.showWithInput(keyword)
        }
    }

    private fun initListeners() {
        // A filter result replaces the keyword, state and time range together. The search box text
        // is set without firing its watcher, so only the explicit loadList here runs instead of
        // two requests.
        dataLoader?.show { k, s, start, end, _ ->
            keyword = k
            binding?.searchInput?.setTextNoAfterTextChanged(k)
            binding?.searchInput?.clearFocus()
            startTime = start
            state = s
            endTime = end
            // Passing true means a user-driven load, which registers the loading state before the
            // request.
            loadList(keyword, true)
        }
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh and load more both reload with the current keyword. The page values they
                // send come from the base class's getPageNumber and getPageSize.
                showError(1)
                loadList(keyword)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                showLoading()
                loadList(keyword)
            }
        })

        // The editor action passes true, so unlike the text watcher it registers the loading state
        // before the request.
        ViewUtils.setOnEditorActionCallback(this, binding?.searchInput) { text ->
            KeyboardUtils.hideSoftInput(getViewInterface().getActivity())
            // The text is trimmed the same way as in the watcher, so both paths send the same
            // keyword for the same input.
            keyword = text?.trim()
            showError(1)
            loadList(keyword, true)
        }

        binding?.searchInput?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: android.text.Editable?) {
                // Every edit issues a request with no debounce. The keyword check in
                // AssociationListCallback is what drops superseded responses.
                keyword = s?.toString()?.trim()
                showError(1)
                loadList(keyword)
            }
        })
    }

    private fun initAdapter() {
        // Child clicks arrive in the Function4 below with the clicked view, its position, the item
        // and the adapter.
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter(
            getContext(),
            binding?.recyclerView,
            items,
            R.layout.adapter_association_list,
            AssociationItemBinder(),
            object : Function4<View, Int, AssociationAddBean, AppCommonAdapter<AssociationAddBean>, Unit> {
                override fun invoke(
                    view: View,
                    position: Int,
                    item: AssociationAddBean,
                    adapter: AppCommonAdapter<AssociationAddBean>
                ) {
                    // The row is read from the adapter's own data by position, and a null entry
                    // ends the handling.
                    val it = adapter.data[position] ?: return
                    when (view.id) {
                        R.id.cancel -> {
                            // The delete request is sent only from the dialog's first callback.
                            // The second callback does nothing.
                            confirmDialog?.showSureDialog(
                                ResourceUtils.getString(R.string.tips),
                                ResourceUtils.getString(R.string.rs10499),
                                { _ -> deleteAssociation(it.id) },
                                { _ -> }
                            )
                        }
                        R.id.switch_event -> {
                            // This flips the current flag: "1" becomes "0", and any other value,
                            // including null, becomes "1".
                            val active = if (it.active.extraNumber2Boolean()) "0" else "1"
                            // The new value is sent first. item.active changes only once
                            // AssociationToggleCallback sees code 0.
                            toggleActive(it, active)
                        }
                        R.id.log -> {
                            navigateTo(AssociationEventLogListActivity::class.java, false, android.os.Bundle().apply {
                                // The log screen receives the event id under "data".
                                putString("data", it.id)
                            })
                        }
                        R.id.detail -> {
                            // The same screen used for adding is opened with the row's id and
                            // isEdit set to true.
                            navigateTo(AssociationAddActivity::class.java, false, android.os.Bundle().apply {
                                putString("id", it.id)
                                putBoolean("isEdit", true)
                            })
                        }
                    }
                }
            }
        )
    }

    private fun initHelpers() {
        // Both helpers need the view model's context, so they are created inside bindRootView and
        // not at construction.
        confirmDialog = ConfirmDialogHelper(getContext())
        dataLoader = ReplayFilterDialog(getContext())
    }

    private fun deleteAssociation(id: String) {
        // This pairs with the unregisterEvents calls in AssociationDeleteCallback.
        registerEvents()
        RetrofitProvider.getService().deleteEvent(id)
            .compose(RxTransformers.applySchedulers(getContext()))
            .subscribe(AssociationDeleteCallback(getContext()))
    }

    private fun toggleActive(item: AssociationAddBean, active: String?) {
        val params = HashMap<String, Any>().apply {
            // A null active sends an empty update body.
            if (active != null) put("active", active)
        }
        registerEvents()
        RetrofitProvider.getService().updateEventState(item.id.toString(), params)
            .compose(RxTransformers.applySchedulers(getContext()))
            .subscribe(AssociationToggleCallback(item, active, getContext()))
    }

    private fun loadList(keyword: String?, isUserAction: Boolean = false) {
        val params = HashMap<String, Any>().apply {
            // Page number and size are read from the base class on every call, so each request
            // reflects the current paging position.
            put("currentPage", getPageNumber())
            put("pageSize", getPageSize())
            // A time of 0 (the initial value) or -1 means no bound is set, and the field is left
            // out of the request.
            if (startTime != -1L && startTime != 0L) put("startTime", startTime)
            if (endTime != -1L && endTime != 0L) put("endTime", endTime)
            // A state of -1 means no filter, which matches the initial value.
            if (state != -1) put("state", state)
            // A null or empty keyword sends no eventName, so the full list is returned.
            if (!keyword.isNullOrEmpty()) put("eventName", keyword)
        }
        // Only user-driven loads register the loading state. AssociationListCallback unregisters
        // it for every response whose keyword still matches.
        if (isUserAction) registerEvents()
        RetrofitProvider.getService().getEventList(params)
            .compose(RxTransformers.applySchedulers(getContext()))
            .subscribe(AssociationListCallback(keyword, getContext()))
    }

    fun finishRefreshLayout() {
        // This starts the refresh layout's refresh, which calls onRefresh and therefore loadList
        // with the current keyword.
        binding?.refreshLayout?.autoRefresh()
    }

    override fun onPageShow() {
        super.onPageShow()
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun getLayoutId(): Int = R.layout.activity_association_list

    private fun initExtras() {}
    private fun initData3() {}
    fun restoreState(data: Bundle?) {}

    class AssociationItemBinder : Function2<MineBaseViewHolder, AssociationAddBean, Unit> {

        /**
         * Delegates to bind, so an instance can be passed wherever the adapter expects a
         * two-argument function.
         */
        override fun invoke(helper: MineBaseViewHolder, item: AssociationAddBean) {
            bind(helper, item)
        }

        private fun bind(helper: MineBaseViewHolder, item: AssociationAddBean) {
            helper.setText(R.id.name, item.eventName)
            // A conditionType of "3" lists instructions. Any other type lists the alarm type names
            // of its trigger conditions, one per line.
            if (item.conditionType == "3") {
                // Example: instructions [a, b] give two lines, "a" then "b". An empty list gives
                // empty text.
                helper.setText(R.id.condition, item.instructions.joinToString("\n"))
            } else {
                helper.setText(R.id.condition, item.triggerConditions.map { it.alarmTypeName }.joinToString("\n"))
            }
            // The remaining text fields are copied from the bean unchanged on every bind.
            helper.setText(R.id.quantity, item.relatedDevicesNum)
            helper.setText(R.id.updateBy, item.operator)
            helper.setText(R.id.updateTime, item.operationTimeDesc)
            val swc = helper.getView(R.id.switch_event) as SwitchButton
            // The switch is set from item.active on every bind, so recycled views never keep a
            // previous row's state.
            swc.setChecked(item.active.extraNumber2Boolean())
            // The child clicks registered here are the ids handled in onItemChildClick. An id not
            // registered here never reaches that handler.
            helper.addOnClickListener(R.id.cancel)
            helper.addOnClickListener(R.id.switch_event)
            helper.addOnClickListener(R.id.detail)
            helper.addOnClickListener(R.id.log)
        }
    }
}
