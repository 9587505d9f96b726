/*
 * Runs the screen that lists the commands available for one device, identified by imei, and sends
 * the one the user picks. bindRootView sets up the toolbar, wires the instruction view through an
 * InstructHandler and then calls getFenceList, which can open a password dialog. Picking an item
 * either opens the send screen with the item's bundle (handleBundle) or asks for confirmation and
 * posts the item's parameter map as JSON (handleData, then setInstruction). registerEvents and
 * unregisterEvents bracket each list or send request. readArguments must run before bindRootView
 * so that imei is set when the instruction view and the requests read it.
 */
package app.association

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.InstructBinding
import app.common.ToolbarHelper
import instruct3.InstructHandler
import util.Logger
import app.map.EmptyViewBinder
import app.net.NetworkObserver
import app.net.RetrofitProvider
import app.net.RxTransformers
import com.ww.track.aop.annotation.SingleClick as AvoidRepeatClick
import base.ui.BaseViewModel
import base.ui.ViewContract
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.InstructionResultBean
import com.ww.appcore.bean.InstructionsBeanV2
import com.ww.instructlibrary.bean.InstructBean
import com.ww.iopgps.R
import com.ww.track.utils.LanguageUtils
import com.ww.tracknew.utils.InstructDialogManager
import com.ww.tracknew.utils.ResourceUtils
import com.ww.tracknew.wkactivity.InstructionHistoryActivityV2
import com.ww.tracknew.wkactivity.InstructionSendActivityV2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import ui.NoticeDialog

class InstructionViewModel : BaseViewModel<ViewContract<InstructBinding>>() {
    var tag8 = "InstructionViewModel"
    private var binding: InstructBinding? = null
    /**
     * Set only by readArguments. Passed to the instruction view, the history screen, the list
     * request and the response dialog; it stays "" when no bundle was given.
     */
    private var imei: String? = ""
    private var emptyView: EmptyViewBinder? = null
    /**
     * Null until setupInstructView creates it. getFenceList and setInstruction both use it
     * afterwards.
     */
    private var instructionSender: InstructDialogManager? = null

    override fun getLayoutId(): Int = R.layout.activity_instruct_v2


    override fun onFirstShow() {
        super.onFirstShow()
    }


    override fun bindRootView(view: View) {
        binding = viewInterface.getBinding()
        emptyView = EmptyViewBinder(context).attachTo(binding?.container)

        val toolbarHelper = ToolbarHelper(viewInterface.activity, binding?.divider as Toolbar)
        toolbarHelper.showBackButton(true)
        toolbarHelper.setTitle(ResourceUtils.getString(R.string.instructions_issued))
        // The history button reads imei when it is clicked, not when the button is set up.
        toolbarHelper.setRightButton(R.mipmap.icon_ww_bluetooth_instruct_history) {
            val bundle = Bundle()
            bundle.putString("imei", imei)
            navigateTo(InstructionHistoryActivityV2::class.java, false, bundle)
        }

        // setupInstructView must run first, since it creates instructionSender; if getFenceList
        // ran first, its success callback would find it null and show no dialog.
        setupInstructView()
        getFenceList()

    }

    private fun showSureDialog(title: String?, content: String?, sureLister: View.OnClickListener) {
        var dialog: NoticeDialog? = null

        // The confirm lambda reads the variable dialog when it is clicked, and by then the
        // variable holds the returned dialog, so dismiss reaches it.
        dialog = NoticeDialogDemoV3.companion.showConfirmDialog(
            context,
            R.style.by_notice_dialog_dark,
            title,
            content,
            ResourceUtils.getString(R.string.rs10254),
            ResourceUtils.getString(R.string.rs10259),
            R.color.by_dialog_sure, R.color.by_dialog_cancel,
            R.drawable.ww_selector_sure_style, R.drawable.by_selector_cancel_style,
            { v: View? ->
                dialog?.dismiss()
                // The dialog is dismissed before the caller's action runs, so anything that action
                // opens does not sit under the dialog.
                sureLister.onClick(v)
            }, null, R.layout.by_dialog_sure
        )

        dialog?.applyWindowAnimations(R.style.AnimCenter)

    }

    private fun getFenceList() {
        val paramsMap = HashMap<String, String>()

        // Sent with an empty parameter map. The response's Boolean decides whether the
        // modify-password dialog appears.
        RetrofitProvider.getService().checkSimplePassword(paramsMap)
            .compose(RxTransformers.applySchedulers<BaseBean<Boolean>>(context))
            .subscribe(object : NetworkObserver<BaseBean<Boolean>>(context, false) {
                // The dialog opens only when the response code is 0 and data is true; any other
                // code, or false, does nothing, and a failure is only logged.
                override fun onSuccess(data: BaseBean<Boolean>) = data.let { bean ->
                    if (bean.code == 0) {
                        val flag = data.data!!
                        if (flag) {
                            instructionSender?.showModifyPasswordDialog()
                        }
                    }
                }


                override fun onFailure(errorMsg: String) {
                    Logger.log("getFenceList ==>$errorMsg")
                }
            })
    }

    private fun setupInstructView() {
        instructionSender = InstructDialogManager(context)
        binding?.instructView?.apply {
            setImei(this@InstructionViewModel.imei)
            setRootLayoutIdSameViewId(R.layout.v5_instruct_view_instructions)
            hideHistory()
            setData(null)
            getInstructionList()
        }

        binding?.instructView?.setItemRenderInterface(object : InstructHandler {


            override fun handleCallback(
                item: InstructBean,
                index: Int,
                subIndex: Int,
                mode: String?,
                map: java.util.HashMap<String, Any>,
                result: (Boolean) -> Unit,
            ): Boolean {
                return false
            }


            override fun handleSettings(map: java.util.HashMap<String, Any>): Boolean = false

            override fun handleSimple(
                item: InstructBean,
                index: Int,
            ): Boolean = false


            override fun handleViewHolder(
                holder: MineBaseViewHolder,
                item: InstructBean,
                index: Int,
            ): Boolean {
                return false
            }

            override fun handleBundle(
                item: InstructBean,
                pos: Int,
                viewType: Int,
                bundle: Bundle,
            ): Boolean {
                // Copies the view's bundle into a new one, so adding the title leaves the caller's
                // bundle unchanged.
                val newBundle = Bundle()
                newBundle.putAll(bundle)
                newBundle.putString("title",item.name);
                navigateTo(InstructionSendActivityV2::class.java,false,newBundle)

                return true
            }


            override fun handleData(
                item: InstructBean,
                pos: Int,
                viewType: Int,
                map: java.util.HashMap<String, Any>,
            ): Boolean {
                val title = ResourceUtils.getString(R.string.tips)

                // For an item named "Restart" this gives the sure text, a space, then "Restart?".
                val content = ResourceUtils.getString(R.string.sure) + " " + item.name + "?"

                // The item's map is sent only after the user confirms; cancelling sends nothing.
                showSureDialog(title, content) { view: View? ->
                    setInstruction(item.name, map)
                }
                return true
            }

            override fun handleCheck(item: InstructBean, index: Int): Boolean = false

            // Opens history for the imei the view passes in, which may differ from this model's
            // field.
            override fun onError(imei: String?) {
                val bundle = Bundle()
                bundle.putString("imei", imei)
                navigateTo(InstructionHistoryActivityV2::class.java, false, bundle)
            }
        })
    }


    private fun getInstructionList() {
        // Every path through the observer below calls unregisterEvents, so the two calls stay
        // paired.
        registerEvents()


        val language = LanguageUtils.getLanguageToApi()

        RetrofitProvider.getService().getInstructionsByImei(imei, language).compose(
            RxTransformers.applySchedulers(
                context
            )
        ).subscribe(object :
            NetworkObserver<InstructionsBeanV2?>(context, false) {
            override fun onSuccess(v: InstructionsBeanV2?) {
                unregisterEvents()
                emptyView?.setEmptyViewVisibility(View.GONE)
                // A null response or a null or empty list shows the empty view and hides the
                // instruction view.
                if (v?.beanList == null || v.beanList.isEmpty()) {
                    emptyView?.setEmptyViewVisibility(View.VISIBLE)
                    binding?.instructView?.setVisibility(View.GONE);
                } else {
                    binding?.instructView?.setVisibility(View.VISIBLE)
                }
                // setData still runs with an empty list, so the view drops any earlier items.
                v?.let {
                    binding?.instructView?.setData(it.beanList)
                }
            }

            // On failure the list is hidden in favor of the empty view, and the message is only
            // logged, with no toast.
            override fun onFailure(errorMsg: String) {
                unregisterEvents()
                binding?.instructView?.setVisibility(View.GONE)
                emptyView?.setEmptyViewVisibility(View.VISIBLE)
                Logger.log("getInstructionList ==>$errorMsg")
            }
        })
    }


    // Repeated clicks within a short interval are dropped by the click aspect.
    @AvoidRepeatClick
    private fun setInstruction(name: String?, map: HashMap<String, Any>?) {
        val language = LanguageUtils.getLanguageToApi()

        val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()

        // Gson writes a null map as the text null, so the body is then not a JSON object.
        val body = Gson().toJson(map)

        val requestBody = body.toRequestBody(mediaType)

        registerEvents()
        RetrofitProvider.getService().sendInstructionWithResponse(language, requestBody)
            .compose(RxTransformers.applySchedulers(context))
            .subscribe(object : NetworkObserver<InstructionResultBean?>(context, false) {
                override fun onSuccess(v: InstructionResultBean?) {
                    unregisterEvents()
                    // A null response ends here after unregisterEvents, with no message to the
                    // user.
                    if (v == null) return
                    // Two levels of code are checked: resultBean.code first, then the code in
                    // data. Only when both are 0 is the response dialog shown with data.value.
                    v.resultBean?.let {
                        if (it.code == 0) {
                            // An outer code 0 with no data shows the rs10029 text followed by a
                            // full-width "！" and stops.
                            val resultBean = v.data ?: run {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.rs10029) + "！")
                                return
                            }
                            val result = resultBean.value
                            if (resultBean.code == 0) {
                                instructionSender!!.showResponseDialog(name, imei, result, false)
                            } else {
                                // When the inner code is nonzero, its value is shown as the error
                                // text.
                                ToastUtils.showShort(result)
                            }
                        } else {
                            // A nonzero outer code shows the outer result text, and data is not
                            // read.
                            ToastUtils.showShort(it.result)
                        }
                    }



                }


                override fun onFailure(errorMsg: String) {
                    unregisterEvents()
                    Logger.log("setInstruction ==>$errorMsg")
                    // The raw error message is shown to the user as well as logged.
                    ToastUtils.showShort(errorMsg)
                }
            })


    }


    /**
     * A null bundle keeps imei as "". A bundle without the "imei" key sets it to null.
     */
    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            imei = it.getString("imei")
        }


    }


}
