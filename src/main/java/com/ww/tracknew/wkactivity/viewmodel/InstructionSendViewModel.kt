/*
 * View model for a screen that sends an instruction to one device. setParams stores the launching
 * intent's "imei" and "title" extras, so it must run before onViewAttached. onViewAttached reads
 * the title for the toolbar and hands the intent to the send view. The send view calls back
 * through itemInstructSendInterface to open time or list pickers, or to submit a parameter map.
 * setInstruction posts that map as JSON and passes the reply to InstructResponseHelper or shows it
 * as a toast.
 */
package com.ww.tracknew.wkactivity.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.ixbevel.dialoglibrary.demo.DialogFuncOption
import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3
import com.ixbevel.dialoglibrary.interfaces.ItemSelectInterface
import com.google.gson.Gson
import com.ww.appcore.bean.InstructionResultBean
import com.ww.appcore.net.utils.ProgDiagObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.net.utils.RxHelper
import com.ww.datepicklibrary.demo.DatePickDialog
import com.ww.datepicklibrary.interfaces.OnDateSelectListener
import com.ww.datepicklibrary.utils.LanguageDatePick
import com.ww.instructbaselibrary.interfaces.ItemInstructSendInterface
import com.ww.track.R
import com.ww.track.aop.annotation.SingleClick
import com.ww.track.databinding.ActivityInstructSendV2Binding
import com.ww.track.utils.LanguageUtils
import com.ww.track.utils.ToolBarManager
import com.ww.tracknew.baseviewmodel.activity.AppViewModel
import com.ww.tracknew.baseviewmodel.activity.ViewInterface
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.EmptyViewHelper
import com.ww.tracknew.utils.InstructResponseHelper
import com.blankj.utilcode.util.ToastUtils
import com.welrodor.utils.common.LogUtils
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

//指令发送
class InstructionSendViewModel : AppViewModel<ViewInterface<ActivityInstructSendV2Binding>>() {
    private var TAG = "InstructionViewModel"

    private var mIntent: Intent? = null
    private var dataBinding: ActivityInstructSendV2Binding? = null
    /**
     * Null when the intent has no "imei" extra; setInstruction passes it unchanged to
     * showResponse.
     */
    var imei: String? = ""
    private var title: String? = ""
    /**
     * Created in initView. setInstruction dereferences it with !!, so a send before onViewAttached
     * would throw.
     */
    internal var instructResponseHelper: InstructResponseHelper? = null
    private var emptyViewHelper: EmptyViewHelper? = null

    @SingleClick
    private fun setInstruction(name: String?, map: HashMap<String, Any>) {
        showLoadingDelayQuick()
        RetrofitUtil.getNetSrvice().setInstructionResponse(LanguageUtils.getLanguageToApi(), RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(map)))
            .compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : ProgDiagObserver<InstructionResultBean?>(mContext, false) {

                override fun onSuccess(data: InstructionResultBean?) {
                    hideLoading()
                    // A null reply, or a reply without resultBean, only hides the loader and shows
                    // nothing.
                    if (data == null) return
                    if (data.resultBean != null) {
                        if (data.resultBean!!.code == 0) {
                            if (data.data != null) {
                                val value = data.data!!.value
                                // An inner code of 0 counts as success and value goes to the
                                // helper with dialog display off. Any other code shows value
                                // itself as the toast text.
                                if (data.data!!.code == 0) {
                                    val isShowDialog = false
                                    instructResponseHelper!!.showResponse(
                                        name,
                                        imei,
                                        value,
                                        isShowDialog
                                    )
                                } else {
                                    ToastUtils.showShort(value)
                                }
                            } else {
                                // The outer call succeeded but no data came back, so a fixed
                                // string resource followed by a full-width exclamation mark is
                                // shown.
                                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.rs10029) + "！")
                            }
                        } else {
                            ToastUtils.showShort(data.resultBean!!.result)
                        }
                    }
                }

                // The loader is hidden on both paths, so a failed request does not leave it on
                // screen.
                override fun onFailure(errorMsg: String) {
                    hideLoading()
                    LogUtils.e("setInstruction ==>" + errorMsg)
                    ToastUtils.showShort(errorMsg)
                }
            })
    }

    /**
     * mIntent is kept whole because initView passes it to the send view's setData.
     */
    fun setParams(bundle: Intent?) {
        mIntent = bundle
        imei = bundle?.getStringExtra("imei")
        title = mIntent?.getStringExtra("title")
    }

    override fun onViewAttached(view: View) {
        dataBinding = getViewIF().binding
        // The empty view is attached to the binding's root view, cast to ViewGroup.
        emptyViewHelper =
            EmptyViewHelper(mContext).addEmptyView(dataBinding?.rootView as ViewGroup?)
        val toolbarManager =
            ToolBarManager(
                getViewIF().mActivity as Activity,
                dataBinding?.mToolbar as Toolbar
            )
        toolbarManager.showBackIcon(true)
        toolbarManager.title = title
        toolbarManager.rightTextView.visibility = View.VISIBLE
        toolbarManager.rightTextView.text = CurrentAppResUtils.getString(R.string.send)
        // The toolbar "send" text only asks the send view to send. The request is made once that
        // view calls sendInstruct back with its map.
        toolbarManager.rightTextView.setOnClickListener {
            dataBinding?.instructSendView?.sendInstruction()
        }
        initView()
    }

    private fun initView() {
        instructResponseHelper = InstructResponseHelper(mContext)
        // Safe calls skip the whole chain if the binding or the send view is null. The lambda
        // given to show returns false.
        dataBinding?.instructSendView?.setData(mIntent)?.setItemInstructSendInterface(itemInstructSendInterface)?.show {
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override val layoutId: Int
        get() = R.layout.activity_instruct_send_v2

    private val itemInstructSendInterface = object : ItemInstructSendInterface {
        override fun operateTimeDialog(defaultMills: Long, result: (Long) -> Unit): Boolean {
            // Sets the confirm and cancel labels on LanguageDatePick before each picker is shown.
            LanguageDatePick.setLanguageBtn(
                R.string.replay_time_confirm,
                R.string.replay_time_cancel
            )
            DatePickDialog.show(
                mContext,
                defaultMills,
                arrayOf(
                    false,
                    false,
                    false,
                    true,
                    true,
                    false
                ),
                object : OnDateSelectListener {
                    override fun onSelectDate(timeMills: Long) {
                        // The picked time in milliseconds goes straight back to the send view's
                        // callback.
                        result(timeMills)
                    }
                }
            )
            // Every callback in this object returns true once its dialog is shown or its request
            // is started.
            return true
        }

        override fun <T> operateListDialog(title: String?, selectList: java.util.ArrayList<T>, result: (T) -> Unit): Boolean {
            NoticeDialogDemoV3.showListDialog(
                mContext, R.style.by_notice_dialog_dark,
                selectList, 0,
                DialogFuncOption().apply {
                    titleTxt = title
                    leftTxt = CurrentAppResUtils.getString(R.string.cancle)
                },
                { view ->

                }, ItemSelectInterface {
                    // The chosen element is returned as the same type T the send view supplied.
                    result(it)
                    false
                })
            return true
        }

        override fun sendInstruct(map: HashMap<String, Any>): Boolean {
            // The screen title doubles as the instruction name shown by the response helper.
            setInstruction(title, map)
            return true
        }
    }
}
