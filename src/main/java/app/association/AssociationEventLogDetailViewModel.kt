/*
 * Shows one association change log in a read-only detail screen. readArguments stores the
 * parcelable log and the json string, and bindRootView then sets up the toolbar, creates the
 * AssociationChangeTable and calls bindLog. bindLog hands both table views and the json to that
 * helper and copies the log's text fields into the layout. readArguments has to run before
 * bindRootView for anything to appear, because bindLog is only called from there.
 */
package app.association

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.BaseTableDetailBinding
import app.common.ToolbarHelper
import com.ww.appcore.utils.KotlinExtra.setViewTextOrEmpty
import dalvevia.AssociationChangeTable
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.appcore.bean.AssociationListBean
import com.ww.appcore.bean.AssociationLogBean
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils

/**
 * Shows one association change log: before and after tables built from the json argument, plus the
 * log's name, conditions, device count, operator and time.
 */
class AssociationEventLogDetailViewModel : BaseViewModel<ViewContract<BaseTableDetailBinding?>>() {
    /**
     * Assigned from the view interface at the start of bindRootView, before any step that reads
     * views.
     */
    private var binding: BaseTableDetailBinding? = null

    private var logHelper: AssociationChangeTable?= null
    private var log: AssociationLogBean? = null
    private var position = -1
    /**
     * Stays empty until readArguments runs; if the bundle lacks "json", getString returns null and
     * that null is passed to bind.
     */
    private var json: String? = ""
    private var associations = ArrayList<AssociationListBean>()

    override fun onPageShow() {
        super.onPageShow()
    }

    override fun bindRootView(rootView: View?) {
        binding = viewInterface.binding
        // The toolbar is cast to Toolbar without a null check, so binding and its toolbar view
        // must already exist when this runs.
        ToolbarHelper(viewInterface.activity, binding?.toolbar as Toolbar).run {
            showBackButton(true)
            setTitle(ResourceUtils.getString(R.string.rs10447))
        }

        initLayout()
        initAdapter()
        initViewState()
        initOptions()
        initActions()
        bindLog()
    }

    private fun initActions() {

    }

    private fun initOptions() {

    }

    private fun initViewState() {

    }

    private fun initAdapter() {
        // Must be created before bindLog, which runs last in bindRootView and skips the tables if
        // this is null.
        logHelper = AssociationChangeTable(context)
    }

    private fun initLayout() {

    }

    private fun bindLog() {
        // The list screen puts the log's diff under the "json" key, so the tables are built from
        // that string while the text fields below come from the parcelable.
        logHelper?.bind(binding?.modifyBeforeTable, binding?.modifyAfterTable, json)
        // Without a "data" parcel the text fields are left unchanged.
        log?.run {
            setViewTextOrEmpty(binding?.nameText, eventName)
            // Each trigger condition appears on its own line.
            setViewTextOrEmpty(binding?.conditionText, triggerConditionDesc?.joinToString("\n"))
            setViewTextOrEmpty(binding?.quantityText, relatedDevicesNum)
            setViewTextOrEmpty(binding?.updatedByText, operator)
            setViewTextOrEmpty(binding?.updatedTimeText, operationTimeDesc)
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    override fun getLayoutId(): Int = R.layout.activity_association_log_detail

    /**
     * Only fills the fields; values read after bindRootView has run are not shown until bindLog is
     * called again.
     */
    fun readArguments(bundle: Bundle?) {
        // A null bundle leaves log null and json at its empty default, so only the tables are
        // bound and the text fields keep their layout values.
        bundle?.run {
            log = getParcelable("data")
            json = getString("json")
        }
    }
}
