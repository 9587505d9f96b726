/*
 * Edits a weekly set of time ranges and returns it to the calling activity. readArguments turns
 * the EffectiveTime parcelable into a map keyed "1" to "7" (Monday to Sunday) and reads the title
 * and edit flag; bindRootView then passes that map to the drag time view. Saving turns the view's
 * current map back into an EffectiveTime and finishes with RESULT_OK under the "data" extra.
 * readArguments has to run before bindRootView, because the toolbar title, the initial data and
 * the edit mode are read only there.
 */
package app.association

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.DragTimeBinding
import app.common.ToolbarHelper
import app.dialog.ConfirmDialogHelper
import app.text.ViewUtils
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ww.appcore.bean.EffectiveTime
import com.ww.appcore.bean.TimeBean
import com.ww.iopgps.R
import com.ww.tracknew.utils.ResourceUtils

class TimeSelectViewModel : BaseViewModel<ViewContract<DragTimeBinding>>() {
    private var binding: DragTimeBinding? = null

    private var title = ""
    /**
     * Snapshot taken from the arguments. It seeds the drag view and is the baseline handleExit
     * compares against.
     */
    private var timeData: HashMap<String, ArrayList<TimeBean?>?>? = null
    /**
     * Defaults to true when the "isEdit" argument is absent.
     */
    private var editable: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_customer_time_select


    override fun onFirstShow() {

        super.onFirstShow()

    }

    override fun onPageShow() {
        super.onPageShow()
    }


    override fun bindRootView(view: View) {
        binding = viewInterface.getBinding()

        val toolbarHelper = ToolbarHelper(viewInterface.activity, binding?.toolbar as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(title);

        binding?.dragTimeView?.setData(timeData)
        binding?.dragTimeView?.setEdit(editable)

        initViews()
        initConfirmDialog()
        initData()
        initClickListeners()

        ViewUtils.setViewsVisible(this, editable, binding?.operateLayout)



    }


    private var confirmDialog: ConfirmDialogHelper? = null




    private fun initClickListeners() {
        binding?.sureText?.setOnClickListener { _ ->
            val dragData=binding?.dragTimeView?.getData()
            // Saves whatever the view holds now, even if nothing was changed.
            returnResult(timeMap2Efftime(dragData))
        }

        // Reset passes null to the view, leaving timeData untouched, so a later handleExit sees a
        // change if the original was not null.
        binding?.restText?.setOnClickListener { view ->
            binding?.dragTimeView?.setData(null)

        }

    }

    /**
     * In read-only mode it finishes at once without a result. In edit mode it asks for
     * confirmation only when the view's data differs from the snapshot.
     */
    fun handleExit(flag:Boolean){
        if (!editable){
            finishActivity()
            return
        }else{
            // Change is detected by comparing toString output, so it depends on the map's
            // iteration order and on how TimeBean prints itself. A null on both sides counts as
            // unchanged.
            if (binding?.dragTimeView?.getData()?.toString() != timeData?.toString()) {
                confirmDialog?.showSureDialog(
                    ResourceUtils.getString(R.string.tips),
                    ResourceUtils.getString(R.string.rs10470),
                    { view ->
                        val dragData=binding?.dragTimeView?.getData()
                        returnResult(timeMap2Efftime(dragData))
                    },
                    {
                        // Declining finishes without setResult, so the edits are discarded.
                        finishActivity()
                        return@showSureDialog
                    })
            } else {
                finishActivity()
            }
        }
    }


    private fun initConfirmDialog() {
        confirmDialog = ConfirmDialogHelper(context)
    }


    /**
     * Each key fills one weekday; for {"1": [a], "3": [b]} only monday and wednesday are set, and
     * the other days keep EffectiveTime's defaults. A null map gives null.
     */
    private fun timeMap2Efftime(map: HashMap<String, ArrayList<TimeBean?>?>?): EffectiveTime? {
        return map?.let {
            val efftime = EffectiveTime()
            it["1"]?.let {
                efftime.monday = it
            }

            it["2"]?.let {
                efftime.tuesday = it
            }
            it["3"]?.let {
                efftime.wednesday = it
            }

            it["4"]?.let {
                efftime.thursday = it
            }

            it["5"]?.let {
                efftime.friday = it
            }

            it["6"]?.let {
                efftime.saturday = it
            }

            it["7"]?.let {
                efftime.sunday = it
            }
            efftime
        }
    }


    /**
     * A null efftime still ends with RESULT_OK, only without the "data" extra.
     */
    private fun returnResult(efftime: EffectiveTime?) {

        val data = Intent()
        efftime?.let {
            data.putExtra("data", it)
        }
        viewInterface.activity.setResult(Activity.RESULT_OK, data);
        finishActivity()
    }

    /**
     * Inverse of timeMap2Efftime: null days get no key, so a week with only a friday list gives a
     * map holding just "5".
     */
    fun Efftime2TimeMap(efftime: EffectiveTime?): HashMap<String, ArrayList<TimeBean?>?>? {
        return efftime?.let {
            val map = HashMap<String, ArrayList<TimeBean?>?>()
            it.monday?.let {
                map["1"] = it
            }

            it.tuesday?.let {
                map["2"] = it
            }
            it.wednesday?.let {
                map["3"] = it
            }

            it.thursday?.let {
                map["4"] = it
            }

            it.friday?.let {
                map["5"] = it
            }

            it.saturday?.let {
                map["6"] = it
            }

            it.sunday?.let {
                map["7"] = it
            }
            map
        }
    }


    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            // Without a "data" parcelable, timeData stays null and the view starts empty.
            var efftime = it.getParcelable<EffectiveTime?>("data")
            editable = it.getBoolean("isEdit", true)
            efftime?.let {
                timeData = Efftime2TimeMap(it)
            }
            // A missing title falls back to "".
            title = it.getString("title", "");
        }

    }


    private fun initData() {}

    private fun initViews() {}


}
