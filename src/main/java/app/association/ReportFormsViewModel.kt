/*
 * Builds the report export form. The user picks a report type in a separate activity, devices
 * through the device box, an export format from a single-choice dialog and a time range from range
 * buttons. bindRootView wires the binding, toolbar, time selectors, pickers and login-dependent
 * defaults, and the picked values land in ReportFormsState, selectedImeis, startMillis and
 * endMillis. onItemClick dispatches the form's taps by index, and the export and email actions run
 * validateInput first. Export sends a JSON task to addReportTask through a repeat-click check and
 * opens the records list on success, while email hands the same values to SendEmailActivity.
 */
package app.association

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.TimeSelectBaseBinding
import app.common.ToolbarHelper
import app.dialog.SingleChoiceDialog
import app.net.ApiObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.recharge.CardRechargeViewModel
import app.track.aspect.AvoidRepeatClickAspect
import app.vehicle.repository.VehicleRepository
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ww.appcore.bean.CommonKeyValueBean
import com.ww.appcore.bean.EmailTaskBean
import com.ww.iopgps.R
import com.ww.track.activity.SendEmailActivity
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.wkactivity.ReportFormsRecordActivity
import com.ww.tracknew.wkactivity.ReportTypeSelectActivity
import java.text.SimpleDateFormat
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import option.SelectOption
import settings2.CacheHelper

class ReportFormsViewModel : BaseViewModel<ViewContract<TimeSelectBaseBinding?>?>() {

    /**
     * Bound to the layout as binding.listener, so each ObservableField update reaches the views;
     * reportType and exportType hold ids, while typeName and exportTypeName hold the labels shown.
     */
    class ReportFormsState {
        val reportType = ObservableField<String>("")
        val typeName = ObservableField<String>("")
        val imei = ObservableField<String>("")
        val exportType = ObservableField<String>("")
        val exportTypeName = ObservableField<String>("")
        val multiDevice = ObservableField<Boolean>(false)
    }

    /**
     * Receives the addReportTask response; both outcomes unregister the events that
     * netForExportTask registered just before the request.
     */
    class ExportCallback(private val viewModel: ReportFormsViewModel) : ApiObserver<EmailTaskBean>() {
        override fun onFailure(errorMsg: String?) {
            viewModel.unregisterEvents()
            ToastUtils.showShort(errorMsg)
        }

        override fun onSuccess(t: EmailTaskBean?) {
            viewModel.unregisterEvents()
            // Success needs a non-null bean and a result code of exactly 0; any other code, or a
            // null bean, shows the server's result text instead.
            if (t != null && t.resultStatusBean?.code == 0){
                t.data.reportTaskId
                // Opens the same records list as the toolbar button, with an empty bundle.
                viewModel.navigateTo(ReportFormsRecordActivity::class.java,false,Bundle())
            }else{
                ToastUtils.showShort(t?.resultStatusBean?.result)
            }
        }
    }

    private var binding : TimeSelectBaseBinding? = null
    /**
     * Despite its name, this launches the report type selector and routes the result to
     * onTypeSelected; it is lateinit, so setupPickers must assign it before onItemClick with index
     * 0 uses it.
     */
    private lateinit var exportLauncher : ActivityResultLauncher<Intent>
    /**
     * Both times are in milliseconds, written by the time button callback; setDefaultIndex(0) in
     * setupTimeSelectors fills them during bindRootView.
     */
    private var startMillis = 0L
    private var endMillis = 0L
    private var exportTypePicker : SingleChoiceDialog<CommonKeyValueBean>? = null
    private lateinit var deviceSelector: VehicleRepository
    private lateinit var viewModel : CardRechargeViewModel
    private val state = ReportFormsState()
    private var imei = ""
    /**
     * The device list sent with both export and email, filled either from the device login default
     * or from the device select callback.
     */
    private val selectedImeis = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_report_forms
    }

    override fun bindRootView(rootView: View) {
        binding = viewInterface?.binding
        binding?.listener = state
        binding?.model = this
        loadImei()
        viewInterface?.activity?.let {
            // dividerView is used as the toolbar, and its right button opens the records list.
            val toolbarHelper = ToolbarHelper(it,binding?.dividerView as Toolbar)
            toolbarHelper.showBackButton(true)
            toolbarHelper.setTitle(ResourceUtils.getString(R.string.rs10906))
            toolbarHelper.setRightButton(R.mipmap.icon_ww_record){openRecords()}
        }
        setupTimeSelectors()
        // setupViewModels has to run before setupPickers, or exportTypePicker would still be null
        // and the picker would never be bound.
        setupViewModels()
        setupPickers()
        // A device login is locked to its own IMEI with multi-device selection off. An account
        // login starts with no devices chosen, so validateInput rejects it until some are picked.
        if (CacheHelper.isDeviceLogin()){
            state.multiDevice.set(false)
            state.imei.set(CacheHelper.getDeviceImei())
            // If getDeviceImei returns null, state.imei becomes null and selectedImeis stays
            // empty, so validateInput rejects the form at the device check.
            CacheHelper.getDeviceImei()?.let { selectedImeis.add(it) }
        }else{
            state.multiDevice.set(true)
        }
    }

    private fun loadImei() {
        imei = CacheHelper.getAccountId()
    }

    private fun setupPickers() {
        // Registration happens during bindRootView because the Activity Result API requires
        // launchers to be registered before the activity is started.
        exportLauncher = (viewInterface?.activity as FragmentActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
             onTypeSelected(it)
        }
        // The form takes its devices from the picker and the scanner only, so the box is not typed in.
        binding?.deviceEditText?.getEditText()?.isFocusable = false
        binding?.deviceEditText?.setDeviceSelectCallback {
            // Each callback replaces the whole selection. state.imei is the comma-joined form,
            // used only for display and the non-empty check.
            selectedImeis.clear()
            selectedImeis.addAll(it)
            state.imei.set(it.joinToString(","))
        }
        val types = ArrayList<SelectOption<CommonKeyValueBean>>()
        // PDF is added first, so the dialog lists it above Excel; ids "3" and "1" are the same
        // codes the records list shows as PDF and Excel.
        CommonKeyValueBean("3", ResourceUtils.getString(R.string.string_pdf)).let {
            types.add(SelectOption<CommonKeyValueBean>(it,it.id,it.name))
        }
        CommonKeyValueBean("1", ResourceUtils.getString(R.string.string_excel)).let {
            types.add(SelectOption<CommonKeyValueBean>(it,it.id,it.name))
        }
        // A pick stores the option's value id as exportType and its label as exportTypeName; a
        // null option sets both to null.
        exportTypePicker?.bind(types){ option, _ ->
            state.exportType.set(option?.value)
            state.exportTypeName.set(option?.label)
        }
        // PDF (id "3") is marked selected by default. exportTypePicker is created in
        // setupViewModels, which runs before this method, so it is not null here.
        exportTypePicker?.markSelected("3", true, null)
    }

    private fun onTypeSelected(result: ActivityResult?) {
        // Any result other than RESULT_OK, such as backing out of the selector, leaves the
        // previous report type unchanged.
        if (result?.resultCode == Activity.RESULT_OK){
            // The selector returns the same "typeId" and "typeName" keys that onItemClick sends to
            // it, so the current choice goes out and comes back under one naming.
            state.reportType.set(result.data?.getStringExtra("typeId"))
            state.typeName.set(result.data?.getStringExtra("typeName"))
        }
    }

    private fun setupViewModels() {
        viewModel = ViewModelProvider(viewInterface?.activity!!).get(CardRechargeViewModel::class.java)
        deviceSelector = VehicleRepository(context)
        exportTypePicker = SingleChoiceDialog<CommonKeyValueBean>(context)
    }

    private fun setupTimeSelectors() {
        binding?.timeSelectView?.setStartLabel(ResourceUtils.getString(R.string.rs10255) + ":")
        binding?.timeSelectView?.setEndLabel(ResourceUtils.getString(R.string.rs10256) + ":")
        binding?.timeSelectButton?.setButtonTexts(R.string.rs10232, R.string.time_yesterday, R.string.rs10234, R.string.rs10235)
        // dayCount is ignored; every button press or view change overwrites both times together.
        binding?.timeSelectButton?.setTimeChangeCallback(binding?.timeSelectView) { start, end, dayCount ->
            startMillis = start
            endMillis = end
        }
        // Setting the default index first selects the first range button; the callback above then
        // fills startMillis and endMillis.
        binding?.timeSelectButton?.setDefaultIndex(0)
    }

    fun restoreState(savedInstanceState: Bundle?) {
    }

    fun validateInput() :Boolean{
        // Checks run in a fixed order (report type, then devices, then time range), and only the
        // first failing one is shown to the user.
        if (state.reportType.get().isNullOrEmpty()){
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10909))
            return false
        }else if (state.imei.get().isNullOrEmpty()){
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10375))
            return false
        }else if (binding?.timeSelectView?.let { it.startMills >= it.endMills } == true){
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10055))
            return false
        }
        return true
    }

    /**
     * Index 0 opens the type selector, 1 the device picker, 2 the format dialog, 3 the export and
     * 4 the email export; any other index does nothing.
     */
    fun onItemClick(v: View, whichType: Int) {
        when(whichType){
            0 -> {
                var bundle = Bundle()
                bundle.putString("typeName",state.typeName.get())
                bundle.putString("typeId",state.reportType.get())
                startActivityWithLauncher(ReportTypeSelectActivity::class.java, bundle,exportLauncher)
            }
            // The chosen devices come back through the callback set in setupPickers, not as a
            // return value here.
            1 -> binding?.deviceEditText?.openDeviceSelect()
            // The current exportType is passed as the preselected value, so the dialog reopens on
            // the last pick.
            2 -> exportTypePicker?.showSingleChoice(ResourceUtils.getString(R.string.rs10908),state.exportType.get())
            3 -> if (validateInput()) onExportClick()
            // Email export passes the same seconds-based range and device list to
            // SendEmailActivity instead of creating the task here.
            4 -> if (validateInput()) return openEmail()
        }
    }

    private fun openEmail() {
        var bundle = Bundle()
        // Division truncates, so 1699999999500 ms is sent as "1699999999".
        bundle.putString("startTime",(startMillis / 1000).toString() + "")
        bundle.putString("endTime",(endMillis / 1000).toString() + "")
        bundle.putStringArrayList("imeiList",selectedImeis)
        bundle.putString("reportType",state.reportType.get())
        bundle.putString("exportType",state.exportType.get())
        navigateTo(SendEmailActivity::class.java,false,bundle)
    }

    @SuppressLint("SimpleDateFormat")
    private fun onExportClick() {
        // The export only runs through the repeat-click check, which is handed a join point built
        // from the static tracer set up in the companion object.
        checkRepeatClickAspect(Factory.makeJP(tracer, this, this) as ProceedingJoinPoint)
    }

    // Only runs the export when the repeat-click aspect allows the click
    private fun checkRepeatClickAspect(joinPoint: ProceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件")
        // When the aspect refuses the click, nothing is sent and the user sees no message; only a
        // log line is written.
        if (AvoidRepeatClickAspect.getInstance().isClickAllowed){
            netForExportTask(joinPoint)
        }else{
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短")
        }
    }

    private fun openRecords() {
        // This is the same destination that a successful export opens.
        navigateTo(ReportFormsRecordActivity::class.java,false,Bundle())
    }

    private fun netForExportTask(join : JoinPoint){
        // The task carries the stored app language and the device's default time zone id, such as
        // "Europe/Berlin", alongside the seconds-based range.
        val system = LanguageUtils.getStoredLanguage()
        val params = JsonObject()
        params.addProperty("reportType",state.reportType.get())
        // The task name is the current local time to the second, so two exports within one second
        // share a name.
        params.addProperty("taskName",SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()))
        params.addProperty("lang",system)
        params.addProperty("zoneId",TimeZone.getDefault().id)
        params.addProperty("emailAddress","")
        params.addProperty("taskType","1")
        // Both times go to the server in whole seconds: startMillis 1700000000999 becomes
        // 1700000000, dropping the milliseconds.
        params.addProperty("queryStartTime",startMillis / 1000)
        params.addProperty("queryEndTime",endMillis / 1000)
        params.addProperty("needEmail","0")
        params.addProperty("exeNow","1")
        params.addProperty("exportType",state.exportType.get())
        val list = JsonArray()
        selectedImeis.forEach { list.add(it) }
        params.add("deviceList",list)
        // The JSON body is the params object as built here; deviceList keeps the order of
        // selectedImeis, so an empty selection sends an empty array.
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), params.toString())
        // Events are registered before the request, and both callbacks in ExportCallback
        // unregister them, so every outcome undoes this step.
        registerEvents()
        // Each request gets a new ExportCallback holding this view model, so whichever outcome
        // arrives can unregister the events registered just above.
        RetrofitProvider.getService().addReportTask(requestBody).compose(RxTransformers.applySchedulers(context)).subscribe(ExportCallback(this))
    }

    companion object {
        // Static join point describing netForExportTask for the repeat-click aspect
        private var tracer: JoinPoint.StaticPart? = null

        /**
         * The init block runs once, when the companion is initialised, so tracer is set before any
         * onExportClick builds a join point from it.
         */
        init {
            initTracer()
        }

        private fun initTracer() {
            // The factory records the source file name and class that the static join point
            // reports as its location.
            val factory = Factory("ReportFormsViewModel.kt", ReportFormsViewModel::class.java)
            // The signature describes netForExportTask with modifier flags "12" and source line
            // 264. The aspect uses it only as the join point passed to checkRepeatClickAspect.
            tracer = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("12", "netForExportTask",
                    "com.ww.tracknew.wkactivity.viewmodel.ReportFormsViewModel", "", "", "", "void"), 264
            )
        }
    }


}
