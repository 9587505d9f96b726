/*
 * Settles one association event log request on the view model, with both callbacks running the
 * same sequence: unregister, end the refresh, merge rows into the shared list, then redraw the
 * adapter.
 */
package app.association

import android.annotation.SuppressLint
import android.content.Context
import com.ww.appcore.bean.AssociationLogBean
import com.ww.appcore.bean.BaseBean
import app.association.AssociationEventLogListViewModel.Companion.getAdapter
import app.association.AssociationEventLogListViewModel.Companion.getBinding
import app.association.AssociationEventLogListViewModel.Companion.getLogs
import app.association.AssociationEventLogListViewModel.Companion.unregister
import app.net.NetworkObserver

/**
 * Applies one log page to the view model: ends the refresh state, merges the rows into the shared
 * list and redraws.
 */
class AssociationLogCallback(private val viewModel: AssociationEventLogListViewModel, context: Context) :
    NetworkObserver<BaseBean<List<AssociationLogBean>>>(context, false) {
    /**
     * The lint suppression covers the full-list notifyDataSetChanged call below.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onFailure(errorMsg: String) {
        viewModel.unregister()
        val binding = viewModel.getBinding()
        viewModel.finishRefresh(null, binding?.refreshLayout)
        // Failure merges an empty page with the current logs, so the list update and redraw run
        // just as on success.
        viewModel.notifyListChanged(
            ArrayList<AssociationLogBean>(),
            viewModel.getLogs()
        )
        viewModel.getAdapter()?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(baseBean: BaseBean<List<AssociationLogBean>>?) {
        viewModel.unregister()
        // The data is null when either the response or its data is null, and it is passed
        // unchanged to both steps.
        val data = baseBean?.data
        val binding = viewModel.getBinding()
        viewModel.finishRefresh(data, binding?.refreshLayout)
        viewModel.notifyListChanged(baseBean?.data, viewModel.getLogs())
        // When getAdapter returns null, the safe call skips the redraw.
        viewModel.getAdapter()?.notifyDataSetChanged()
    }

}
