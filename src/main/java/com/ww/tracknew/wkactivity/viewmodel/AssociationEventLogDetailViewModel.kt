/*
 * Shows the details of one association event log entry: the event name, trigger conditions,
 * related device count, operator and operation time, plus a before/after view of the change. The
 * entry arrives through setParams as a parcelable bean under "data" and a change string under
 * "json", which are the keys the log list screen writes when its detail button is tapped.
 * onViewAttached sets up the toolbar, creates the change helper and then renders, so setParams has
 * to run before the view is attached for anything to appear.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ww.appcore.bean.AssociationAddBean
import com.ww.appcore.bean.AssociationListBean
import com.ww.appcore.bean.AssociationLogBean
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.appcore.utils.KotlinExtra.setViewTextOrEmpty
import com.ww.track.R
import com.ww.track.databinding.ActivityAssociationLogDetailBinding
import com.ww.track.utils.ToolBarManager
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.associationevent.AssociationEventChangeHelper

class AssociationEventLogDetailViewModel : AppViewModel<ViewInterface<ActivityAssociationLogDetailBinding>>() {
    private var dataBinding: ActivityAssociationLogDetailBinding? = null

    private var commonAdapter: AppCommonAdapter<AssociationListBean>? = null
    private var arrayList = ArrayList<AssociationListBean>()
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var searchContent: String? = null
    private var eventStatus = -1

    private var logData: AssociationLogBean? = null
    /**
     * Starts as an empty string, but setParams overwrites it with whatever getString returns for
     * "json", which is null when the key is absent.
     */
    private var diff: String? = ""
    private var associationEventChangeHelper: AssociationEventChangeHelper? = null

    override fun onViewAttached(view: View) {
        dataBinding = viewIF.binding
        val toolBarManager =
            ToolBarManager(viewIF.mActivity as Activity, dataBinding?.mToolbar as Toolbar)
        toolBarManager.showBackIcon(true)
        toolBarManager.setTitle(CurrentAppResUtils.getString(R.string.rs10447))
        // renderView must follow initUtils, because the change helper is created there and a null
        // helper makes the safe call skip the before/after rendering.
        loadData()
        initUtils()
        initView()
        initRecyclerView()
        initListener()
        renderView()
    }

    private fun renderView() {
        // The helper is given both target views and the raw diff string, and no other code here
        // reads diff.
        associationEventChangeHelper?.init(
            dataBinding?.modifyBefore,
            dataBinding?.modifyAfter,
            diff
        )

        logData?.let {
            setViewTextOrEmpty(dataBinding?.name, it.eventName)
            // Trigger conditions are a list, shown one per line; a null list is passed on as null.
            setViewTextOrEmpty(dataBinding?.condition, it.triggerConditionDesc?.joinToString("\n"))
            setViewTextOrEmpty(dataBinding?.quantity, it.relatedDevicesNum)
            setViewTextOrEmpty(dataBinding?.updateBy, it.operator)
            setViewTextOrEmpty(dataBinding?.updateTime, it.operationTimeDesc)
        }
    }

    private fun initUtils() {
        associationEventChangeHelper = AssociationEventChangeHelper(mContext)
    }

    private fun loadData() {}

    private fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_association_log_detail
    }

    fun clickView(view: View, type: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only renderView reads these values, and it runs during onViewAttached, so values set after
     * the view is attached are not shown.
     */
    fun setParams(bundle: Bundle?) {
        bundle?.let {
            logData = it.getParcelable<AssociationLogBean?>("data")
            diff = it.getString("json")
        }
    }

    private fun initRecyclerView() {
    }

    private fun initListener() {

    }

    /**
     * Adds "name" to the request only when a search text is given; the loading indicator is shown
     * only when isLoading is true and is hidden on success.
     */
    private fun netForAssociationTypeList(searchContent: String? = null, isLoading: Boolean = false) {
        val params = java.util.HashMap<String, Any>()
        searchContent?.let {
            params["name"] = it
        }

        if (isLoading) {
            showLoadingDelayQuick()
        }
        val observable = RetrofitUtil.getNetSrvice().associationEventList(params)
            .compose(RxHelper.observableIO2Main(mContext))
        observable.subscribe(object : ProgDiagObserver<BaseBean<List<AssociationAddBean>>>(mContext, false) {
            override fun onSuccess(data: BaseBean<List<AssociationAddBean>>?) {
                hideLoading()
            }

            override fun onFailure(errorMsg: String) {
            }

        })
    }


}
