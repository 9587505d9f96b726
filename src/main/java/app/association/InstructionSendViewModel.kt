/*
 * Drives a screen that sends one instruction to one device. parseIntent has to run before
 * bindRootView, because bindRootView gives the stored title to the toolbar and the stored intent
 * to the instruction view. When that view needs a list choice or a time, InstructionDialogListener
 * opens a dialog and hands the pick back through SelectCallback or TimeCallback. When the view
 * reports its settings, setInstruction builds an AspectJ join point and checkRepeatClick sends the
 * map only if the click aspect allows it. doSetInstruction posts the map as JSON, and
 * SendResultCallback turns the reply into a dialog or a toast.
 */
package app.association

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.InstructSendBinding
import app.common.ToolbarHelper
import app.datepick.dialog.DatePickDialogs
import app.dialog.theme.DialogTheme
import app.map.EmptyViewBinder
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import app.track.aspect.AvoidRepeatClickAspect
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.InstructionResultBean
import com.ww.instructlibrary.v3.view.InstructSendView
import com.ww.iopgps.R
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.utils.InstructDialogManager
import com.ww.tracknew.utils.ResourceUtils
import listener.ItemFilter
import instruct3.ItemLoader
import util.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import option.SelectOption
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import widget.loop.OnItemSelectedListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import java.util.ArrayList
import java.util.HashMap

class InstructionSendViewModel : BaseViewModel<ViewContract<InstructSendBinding>>(){

    private val TAG = "InstructionViewModel"
    /**
     * Stays null until bindRootView runs, which is why every use goes through a safe call.
     */
    var binding: InstructSendBinding? = null
    var viewHelper:EmptyViewBinder? = null
    //指令弹窗及数据存储管理器
    private var dataSaver: InstructDialogManager? = null

    /**
     * Set only by parseIntent. If that was never called, initInstructView passes null to
     * loadFromIntent.
     */
    private var intent: Intent? = null
    //下发指令到哪一台设备
    private var imei: String? = ""
    //标题
    private var title: String? = ""

    override fun bindRootView(view: View) {
        binding = viewInterface.getBinding()
        viewHelper =  EmptyViewBinder(context).attachTo(binding?.contentLayout)

        val toolbarHelper = ToolbarHelper(viewInterface.getActivity(), binding?.divider as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(title)
        toolbarHelper.rightText.visibility = View.VISIBLE
        toolbarHelper.rightText.text= ResourceUtils.getString(R.string.send)
        // The send action sits in the toolbar's right text and only asks the instruction view to
        // submit; the settings come back through dialogListener.
        toolbarHelper.rightText.setOnClickListener { binding?.instructSendView?.submitInstruct() }
        initInstructView()
    }

    //初始化指令界面
    private fun initInstructView() {
        // Created before the view is shown. SendResultCallback dereferences it with !! on a
        // successful reply, so it must exist before any instruction is sent.
        dataSaver = InstructDialogManager(context)
        // Loads the instruction setup from the intent, registers the listener, then shows the view
        // with a filter that returns false for every holder.
        binding?.instructSendView?.loadFromIntent(intent)?.setCallback(dialogListener)?.show(InstructSendViewFilter)
    }

    //-----------------------------------------------------------------------------------------
    //                           指令列表填充器的接口
    //-----------------------------------------------------------------------------------------
    private val dialogListener=  InstructionDialogListener(this@InstructionSendViewModel)

    class InstructionDialogListener(private val viewModel: InstructionSendViewModel) : ItemLoader{

        // Forwards the collected values with the screen title as the instruction name, then
        // reports the event as handled.
        override fun handleSettings(map: HashMap<String, Any>): Boolean {
            viewModel.setInstruction(viewModel.title, map)
            return true
        }

        // Casts the list to SelectOption<Any> and the result to (Any) -> Unit without checks, so
        // the view must pass SelectOption items. The picked item reaches result through
        // SelectCallback.
        override fun <T> loadList(title: String?, selectList: ArrayList<T>, result: (T) -> Unit): Boolean {
            NoticeDialogDemoV3.companion.showListDialog(viewModel.context, R.style.by_notice_dialog_dark, selectList as ArrayList<SelectOption<Any>>, R.layout.by_item_single_list, DialogTheme().apply {
                buttonText = title
                titleText = ResourceUtils.getString(R.string.cancle)
            }, {}, SelectCallback(result as (Any) -> Unit))
            return true
        }

        // id is the picker's starting value. The button labels are set before the dialog is
        // created so that the dialog uses them. The six flags go to the picker as its type array.
        override fun loadById(id: Long, result: (Long) -> Unit): Boolean {
            LanguageDatePick.setLanguageBtn(R.string.replay_time_confirm, R.string.replay_time_cancel)
            val type = arrayOf(false, false, false, true, true, false)
            val form = DatePickDialogs.factory
            form.createDatePickDialogByTypes(viewModel.context, id, type, TimeCallback(result))
            return true
        }
    }
    
    /**
     * Adapts the picker's listener to a lambda and passes the selected value through unchanged.
     */
    class TimeCallback constructor(private val callback: (Long) -> Unit): OnItemSelectedListener {
        @SuppressLint("SimpleDateFormat", "NotifyDataSetChanged")
        override fun onSelected(value: Long) { callback(value) }
    }

    class SelectCallback constructor(private val callback: (Any) -> Unit): ItemFilter<SelectOption<Any>> {
        /**
         * Hands every accepted item to the callback and always answers false.
         */
        override fun accept(item: SelectOption<Any>): Boolean { callback(item); return false }
    }

    private object InstructSendViewFilter: (InstructSendView.ViewHolderRefs) -> Boolean {
        override fun invoke(it: InstructSendView.ViewHolderRefs): Boolean {
            return false
        }
    }

    //-----------------------------------------------------------------------------------------
    //                                     指令相关
    //-----------------------------------------------------------------------------------------
    companion object {

        /**
         * Static description of setInstruction's execution. It is assigned once when the companion
         * initializes, before any instance can call setInstruction.
         */
        @JvmStatic lateinit var joinPoint: JoinPoint.StaticPart
        @JvmStatic
        private fun initJoinPoint() {
            val instance = Factory("InstructionSendViewModel.kt", InstructionSendViewModel::class.java)
            joinPoint = instance.makeSJP("method-execution", instance.makeMethodSig("12", "setInstruction", "com.ww.tracknew.wkactivity.viewmodel.InstructionSendViewModel", "java.lang.String:java.util.HashMap", "name:map", "", "void"), 130)
        }

        init {
            initJoinPoint()
        }
    }

    /**
     * 设置指令的入口
     * map：指令上传值
     */
    private fun setInstruction(name: String?, map: HashMap<String, Any>) {
            val point = joinPoint
            // Binds this as both the caller and the target and carries name and map as the
            // arguments. The same object is then passed both as the plain point and, cast, as the
            // proceeding point.
            val around = Factory.makeJP(point, this, this, name, map)
            val t = around
            checkRepeatClick(this, name, map, around, AvoidRepeatClickAspect.getInstance(), t as ProceedingJoinPoint)
    }

    /**
     * 发送指令到server
     */
    private fun doSetInstruction(name: String?, map: HashMap<String,Any>, point: JoinPoint){
        //获取当前语言
        val language = LanguageUtils.getLanguageToApi()
        // The whole map becomes the JSON body. The language from LanguageUtils travels with it as
        // a separate argument.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), Gson().toJson(map))
        // The loading indicator shown here is dismissed in both onSuccess and onFailure of
        // SendResultCallback.
        showLoading()
        RetrofitProvider.getService()
                .sendInstructionWithResponse(language, body)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(SendResultCallback(this@InstructionSendViewModel, name, context))
    }

    private fun checkRepeatClick(
            viewModel: InstructionSendViewModel,
            name: String?,
            map: HashMap<String, Any>,
            point: JoinPoint,
            aspect: AvoidRepeatClickAspect,
            around: ProceedingJoinPoint
    ) {
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件")
        // When the aspect refuses, the request is dropped and only a log line is left, so a second
        // tap within its interval sends nothing.
        if (aspect.isClickAllowed()) {
            viewModel.doSetInstruction(name, map, around)
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短")
        }
    }

    /**
     * Missing "imei" or "title" extras leave the fields null. imei is later shown in the response
     * dialog.
     */
    fun parseIntent(intent: Intent?) {
        this.intent = intent
        //获取从上一级传递进来的数据
        imei = this.intent?.getStringExtra("imei")
        title = this.intent?.getStringExtra("title")
    }

    override fun onFirstShow() {
        super.onFirstShow()
    }

    class SendResultCallback constructor(
        private val viewModel: InstructionSendViewModel,
        private val name: String?, context: Context
    ): NetworkObserver<InstructionResultBean>(context,false) {

        /**
         * The loading indicator is dismissed first. A null result or resultBean then ends
         * silently. With resultBean.code 0 and data {code 0, value "ok"}, the response dialog
         * shows "ok". With data.code 1 and value "busy", only a toast "busy" appears. Null data
         * shows a toast with R.string.rs10029 followed by "！". A nonzero resultBean.code shows
         * resultBean.result in a toast.
         */
        override fun onSuccess(result: InstructionResultBean?) {
            viewModel.dismissLoading()
            if (result!=null){
                val resultBean = result.resultBean
                if (resultBean != null) {
                    if (resultBean.code==0){
                        if (result.data!=null){
                            val msg = result.data.value
                            if (result.data.code==0){
                                viewModel.dataSaver!!.showResponseDialog(name, viewModel.imei, msg, false)
                            }else{
                                ToastUtils.showShort(msg)
                            }
                        }else{
                            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10029)+ "！")
                        }
                    }else{
                        ToastUtils.showShort(resultBean.result)
                    }
                }
            }
        }

        /**
         * The same message is written to the log and shown in a toast after the loading indicator
         * is dismissed.
         */
        override fun onFailure(errorMsg: String) {
            viewModel.dismissLoading()
            Logger.log("setInstruction ==>$errorMsg")
            ToastUtils.showShort(errorMsg)
        }
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_instruct_send_v2
    }
}
