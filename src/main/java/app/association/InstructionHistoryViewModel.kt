/*
 * Shows a paged list of instruction history records for one device, loaded from the history
 * request. bindRootView takes the binding, attaches the empty-view binder and toolbar, then sets
 * up the history list and the refresh layout and starts the first load. Every load goes through
 * loadHistory, which registers events, turns the list view's parameters into string values and
 * subscribes an InstructionHistoryCallback. The callback unregisters events, then replaces or
 * appends the rows depending on its push flag and finishes the matching refresh-layout indicator.
 * readImei has to be called before bindRootView so the list view receives the imei.
 */
package app.association

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ww.appcore.bean.HistoryInstructionsV2
import com.ww.instructlibrary.bean.InstructionRecordBean
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils
import app.binding.BaseInstructHistoryBinding
import app.text.ViewUtils
import util.Logger
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.map.EmptyViewBinder
import app.common.ToolbarHelper
import com.blankj.utilcode.util.ClipboardUtils

class InstructionHistoryViewModel : BaseViewModel<ViewContract<BaseInstructHistoryBinding>>() {

    /**
     * Set in bindRootView from the view contract. It is null before then, so every use goes
     * through ?. and does nothing early.
     */
    private var binding: BaseInstructHistoryBinding? = null

    private var historyPresenter: EmptyViewBinder? = null

    private val logTag = "InstructionViewModel"

    /**
     * Starts as an empty string. readImei replaces it with the bundle value, which is null when
     * the bundle has no "imei" key.
     */
    private var imei: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_instruct_history_v2
    }

    override fun onFirstShow() {
        super.onFirstShow()

    }

    /**
     * The order matters. binding must be set before the toolbar and list setup read it, and
     * initHistoryView runs last because it starts the first request.
     */
    override fun bindRootView(view: View) {
        binding = viewInterface.binding
        historyPresenter =
            EmptyViewBinder(context).attachTo(binding?.rootLayout)

        // The cast throws if placeholderView is not a Toolbar or if binding is null.
        ToolbarHelper(
            viewInterface.activity, binding?.placeholderView as Toolbar
        ).apply {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10108))
        }
        initHistoryView()
    }

    private fun initHistoryView() {
        // If the history view is null this setup block is skipped, but the first load below still
        // runs with a null map, which loadHistory turns into an empty request.
        binding?.instructHistoryView?.apply {
            setEmptyLayoutId(R.layout.item_empty_view_iopgps)
            setItemId(R.layout.v4_layout_history_item)
            // The imei is read at this point, so readImei has to run before bindRootView for the
            // filter to use it.
            setImei(this@InstructionHistoryViewModel.imei)
            initView()
            // Only TextView taps copy text and show the toast; other views return early with no
            // toast.
            setItemClickListener { view, bean: InstructionRecordBean ->
                when (view) {
                    is TextView -> ClipboardUtils.copyText(view.text)
                    else -> return@setItemClickListener
                }
                ToastUtils.showShort(ResourceUtils.getString(R.string.copied))
            }
        }

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more uses the view's next-page parameters and appends; refresh uses
                // first-page parameters and replaces.
                loadHistory(
                    binding?.instructHistoryView?.buildLoadMoreParams(),
                    push = false
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadHistory(
                    binding?.instructHistoryView?.buildRefreshParams(),
                    push = true
                )
            }

        })

        // The first page is loaded once the view and listeners are set up, so the first response
        // lands in a ready list.
        loadHistory(binding?.instructHistoryView?.buildRefreshParams(), push = true)
    }

    /**
     * push is true for a first-page load that replaces the list and false for a load-more that
     * appends. A null map sends an empty parameter map.
     */
    private fun loadHistory(
        map: HashMap<String, Any>?, push: Boolean
    ) {
        // Events are registered for the length of the request. The callback unregisters them on
        // both success and failure.
        registerEvents()

        // Every value is turned into a string because the history request takes string values
        // only.
        val params = (map?.entries ?: emptySet()).associateTo(HashMap()) { mutableEntry ->
            mutableEntry.key to mutableEntry.value.toString()
        }
        // The callback holds this view model, so it reads the binding as it is when the reply
        // arrives, not as it was when the request started.
        RetrofitProvider.getService().getInstructionHistoryV2(params).compose(
            RxTransformers.applySchedulers(context)
        ).subscribe(InstructionHistoryCallback(this, push, context))
    }

    /**
     * A null bundle leaves imei as it was. A bundle without the key sets it to null.
     */
    fun readImei(bundle: Bundle?) {
        if (bundle != null) {
            imei = bundle.getString("imei")
        }
    }

    // Refresh replaces the list, load-more appends to it.
    class InstructionHistoryCallback(
        private val viewModel: InstructionHistoryViewModel, private val push: Boolean, context: Context
    ) : NetworkObserver<HistoryInstructionsV2>(context, false) {

        /**
         * Errors are logged and the refresh or load-more indicator is finished as failed.
         */
        override fun onFailure(errorMsg: String) {
            viewModel.unregisterEvents()
            // push picks which indicator to finish, so a failure ends the same gesture that
            // started the request.
            if (push) viewModel.binding?.refreshLayout?.finishRefresh(false) else viewModel.binding?.refreshLayout?.finishLoadMore(false)
            Logger.log("getInstructionHistory ==>$errorMsg")
        }

        override fun onSuccess(data: HistoryInstructionsV2?) {
            viewModel.unregisterEvents()
            // A null payload skips the list update and indicator handling, leaving the list as it
            // was.
            data?.data?.let {
                when (push) {
                    true -> {
                        // setData replaces all rows with this page.
                        viewModel.binding?.instructHistoryView?.setData(it)
                        viewModel.binding?.refreshLayout?.finishRefresh()
                    }
                    else -> {
                        // The load-more indicator is finished before the rows are appended. The
                        // argument is passed to the library as a delay in milliseconds.
                        viewModel.binding?.refreshLayout?.finishLoadMore(10)
                        viewModel.binding?.instructHistoryView?.appendData(it)
                    }
                }
                // The footer is told whether more pages exist, based on the list view after the
                // new data is added.
                viewModel.binding?.refreshLayout?.setEnableLoadMore(
                    (null != viewModel.binding?.instructHistoryView && viewModel.binding?.instructHistoryView?.hasMore() == true)
                )

            }
        }
    }

}
