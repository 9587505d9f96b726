/*
 * Sends a list of IMEIs to the server, splits the reply into correct and failed entries, and when
 * there are failures shows a dialog listing them. Confirming copies the failed IMEIs to the
 * clipboard and passes both IMEI lists to the caller's loading callback. The usual order is
 * checkImei, then show with the lists it returns. setErrorList followed by resetEditTextView
 * writes failed IMEIs back into an input field. The list field backs the dialog's adapter,
 * errorList holds plain strings for the input, and reset clears both.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.appcore.bean.BaseBean
import com.ww.appcore.bean.ImeiCheckResultBean
import com.ww.appcore.bean.SuccessErrorImeiBean
import com.ww.appcore.net.utils.BaseObserver
import com.ww.appcore.net.utils.RetrofitUtil
import com.ww.appcore.utils.KotlinExtra
import com.ww.track.R
import com.ww.track.utils.DeviceHelper
import com.ww.track.utils.recycler.adapter.YFCommonAdapter
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class DialogImeiErrorHelper(val mContent: Context?) {
    private var list = ArrayList<SuccessErrorImeiBean>()
    private var errorList = ArrayList<String>()

    private var recyclerView: RecyclerView? = null
    private var commonAdapter: YFCommonAdapter<SuccessErrorImeiBean>? = null
    private var noticeDialog: NoticeDialog? = null

    fun reset() {
        list.clear()
        errorList.clear()
    }

    fun show(errorList: List<SuccessErrorImeiBean>?, successList: List<SuccessErrorImeiBean>?, loading: (requestList: List<String>, fList: List<String>) -> Unit) {
        // With an empty error list no dialog is shown, and loading runs at once with the
        // successful IMEIs and an empty failed list.
        if (KotlinExtra.isTrue(errorList?.isEmpty())) {
            val requestList = arrayListOf<String>()
            val fList = arrayListOf<String>()
            errorList?.forEach {
                fList.add(it.imei)
            }
            successList?.forEach {
                requestList.add(it.imei)
            }

            loading(requestList, fList)
        } else {
            // The list is refilled in place because it is the same instance the adapter reads.
            errorList?.let {
                list.clear()
                list.addAll(it)
            }
            // Any earlier dialog is closed first so that repeated calls never stack dialogs.
            noticeDialog?.dismiss()
            // On confirm both IMEI lists are rebuilt from the arguments, the failed ones are
            // joined by DeviceHelper and copied, a toast is shown, and then loading runs.
            noticeDialog = NoticeDialog.Builder(mContent).setDimAmount(0.7f).setLayoutId(R.layout.dialog_device_error).setOnclickListener(R.id.btn_sure) {
                noticeDialog?.dismiss()

                val requestList = arrayListOf<String>()
                val fList = arrayListOf<String>()
                errorList?.forEach {
                    fList.add(it.imei)
                }
                successList?.forEach {
                    requestList.add(it.imei)
                }
                ClipboardUtils.copyText(DeviceHelper.deviceList2Str(fList))
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))

                loading(requestList, fList)
            }.setOnclickListener(R.id.btn_cancel) {
                noticeDialog?.dismiss()
            }.create()

            noticeDialog?.apply {
                // Views are looked up on the newly created dialog, so recyclerView points at a
                // fresh view on each show.
                recyclerView = getViewT<RecyclerView?>(R.id.recycler_view)
                setText(R.id.correct, CurrentAppResUtils.getString(R.string.rs10429) + ": " + KotlinExtra.countExtra(successList))
                setText(R.id.fail, CurrentAppResUtils.getString(R.string.rs10122) + ": " + KotlinExtra.countExtra(errorList))
            }

            recyclerView?.apply {
                val layoutParams = this.layoutParams
                // More than four errors fixes the height at 240dp so the list scrolls. For
                // example, 5 errors give 240dp and 3 errors give wrap_content.
                if (KotlinExtra.countExtra(errorList) > 4) {
                    layoutParams.height = SizeUtils.dp2px(240f)
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                this.layoutParams = layoutParams
            }

            // The adapter is rebuilt on every show because the RecyclerView belongs to the new
            // dialog.
            initRecyclerView()
            commonAdapter?.notifyDataSetChanged() //刷新
            noticeDialog?.show()
        }
    }

    private fun initRecyclerView() {
        // Tapping a row's root_view copies only that row's IMEI.
        commonAdapter = RecyclerViewAdapterHelper.initRecyclerViewV(
            mContent, recyclerView, list,
            R.layout.adapter_device_error_info,
            { holder, bean ->
                holder.setText(R.id.imei, bean.imei)
                holder.setText(R.id.msg, bean.msg)

                //点击view 也触发事件
                holder.addOnClickListener(R.id.root_view)
            },
            { _, _, bean, _ ->
                ClipboardUtils.copyText(bean.imei)
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
            }
        )
    }

    fun checkImei(imeiList: List<String>?, type: String?, deviceType: String?, result: (isSuccess: Boolean, correctImeiList: List<SuccessErrorImeiBean>, errorImeiList: List<SuccessErrorImeiBean>, message: String?) -> Unit) {
        // Clears leftovers from the previous check before the request starts.
        reset()
        netForCheck(imeiList, type, deviceType) { isSuccess: Boolean, correctImeiList: List<SuccessErrorImeiBean>, errorImeiList: List<SuccessErrorImeiBean>, message: String? ->
            result(isSuccess, correctImeiList, errorImeiList, message)
        }
    }

    //返回检查后的数据
    private fun netForCheck(imeiList: List<String>?, type: String?, deviceType: String?, result: (isSuccess: Boolean, correctImeiList: List<SuccessErrorImeiBean>, errorImeiList: List<SuccessErrorImeiBean>, message: String?) -> Unit) {
        val queryMap = HashMap<String, String>()
        // deviceType is sent as a query parameter only when it is non-null; otherwise the map
        // stays empty.
        deviceType?.let { queryMap["deviceType"] = it }

        // The body is imeiList serialized by Gson as a JSON array.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(imeiList))
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // callbacks can touch views.
        RetrofitUtil.getNetSrvice().checkImei(
            body, type, queryMap
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseBean<ImeiCheckResultBean>?>() {
                // Each error group carries one message and a set of IMEIs, and every IMEI becomes
                // its own bean with that message. For example, a group with message M and three
                // IMEIs yields three beans. Successful IMEIs get an empty message.
                override fun onSuccess(data: BaseBean<ImeiCheckResultBean>?) {
                    if (data?.data != null) {
                        val successList = data.data?.successDevices
                        val errorList = data.data?.errorDevices

                        val tempSuccess = arrayListOf<SuccessErrorImeiBean>()
                        successList?.forEach { code ->
                            tempSuccess.add(SuccessErrorImeiBean(code.imei.toString(), ""))
                        }

                        val tempError = arrayListOf<SuccessErrorImeiBean>()
                        errorList?.forEach { code ->
                            val errorMsg = code.errorMessage
                            code.imeiSet.forEach {
                                tempError.add(SuccessErrorImeiBean(it, errorMsg))
                            }
                        }

                        result(true, tempSuccess, tempError, null)
                    } else {
                        // With no data payload the call counts as failed and the server's result
                        // field is passed on as the message.
                        result(false, arrayListOf(), arrayListOf(), data?.result)
                    }
                }

                override fun onFailure(errorMsg: String) {
                    result(false, arrayListOf(), arrayListOf(), errorMsg)
                }
            })
    }

    /**
     * Stores the strings that resetEditTextView writes back into the input.
     */
    fun setErrorList(fList: List<String>) {
        errorList.clear()
        errorList.addAll(fList)
    }

    fun resetEditTextView(view: EditText?) {
        // Uses the same DeviceHelper join format as the clipboard copy in show.
        val result = DeviceHelper.deviceList2Str(errorList)
        view?.setText(result)
    }
}
