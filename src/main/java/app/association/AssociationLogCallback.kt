package app.association

import android.annotation.SuppressLint
import android.content.Context
import com.ww.appcore.bean.AssociationLogBean
import com.ww.appcore.bean.BaseBean
import app.association.AssociationLogActivity.Companion.getAdapter
import app.association.AssociationLogActivity.Companion.getBinding
import app.association.AssociationLogActivity.Companion.getLogs
import app.association.AssociationLogActivity.Companion.unregister
import app.net.NetworkObserver

/**
 * Applies one log page to the activity: ends the refresh state, merges the rows into the shared
 * list and redraws.
 */
class AssociationLogCallback(private val activity: AssociationLogActivity, context: Context) :
    NetworkObserver<BaseBean<List<AssociationLogBean>>>(context, false) {
    @SuppressLint("NotifyDataSetChanged")
    override fun onFailure(errorMsg: String) {
        // Matches the registerEvents call made before the request.
        activity.unregister()
        val binding = activity.getBinding()
        activity.finishRefresh(null, binding?.refreshLayout)
        activity.notifyListChanged(
            ArrayList<AssociationLogBean>(),
            activity.getLogs()
        )
        activity.getAdapter()?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(baseBean: BaseBean<List<AssociationLogBean>>?) {
        activity.unregister()
        val data = baseBean?.data
        val binding = activity.getBinding()
        // The received page goes to finishRefresh along with the layout, and null data is passed
        // as it is.
        activity.finishRefresh(data, binding?.refreshLayout)
        activity.notifyListChanged(baseBean?.data, activity.getLogs())
        // A full redraw, since the merge may have cleared or appended rows.
        activity.getAdapter()?.notifyDataSetChanged()
    }

}
