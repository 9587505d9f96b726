/*
 * Shows a detail dialog either as a list of name entries or as an HTML page in a web view. Each
 * show call dismisses any open dialog and builds a new one, so the recycler view and adapter are
 * rebound to the fresh layout every time. Tapping a list entry copies its name to the clipboard.
 */
package com.ww.tracknew.utils.dialog

import android.content.Context
import android.util.Base64
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevel.dialoglibrary.NoticeDialog
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.CommonKeyValueBean
import com.ww.appcore.utils.KotlinExtra.countExtra
import com.ww.track.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.track.widget.CommonAdWebView
import com.ww.tracknew.utils.CurrentAppResUtils
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper

/**
 * 以列表或html形式显示关联日志详情
 */
class DialogAssociationLogDetailHelper(val mContext: Context) {

    private var noticeDialog: NoticeDialog? = null
    private var recyclerView: RecyclerView? = null

    private var commonAdapter: AppCommonAdapter<CommonKeyValueBean>? = null
    /**
     * Backing list handed to the adapter; it is refilled in place rather than replaced.
     */
    private val list = arrayListOf<CommonKeyValueBean>()


    fun showContent(list: List<CommonKeyValueBean>?) {

        // A null argument keeps the entries from the previous call.
        if (list != null) {
            this.list.clear()
            this.list.addAll(list)
        }

        noticeDialog?.dismiss()
        noticeDialog = NoticeDialog.Builder(mContext)
            .setDimAmount(0.7f)
            .setLayoutId(R.layout.dialog_association_log_detail_list)
            .setOnclickListener(R.id.btn_sure) {
                noticeDialog?.dismiss()
            }
            .create()
        noticeDialog?.apply {
            recyclerView = getViewT(R.id.recycler_view)
        }
        recyclerView?.apply {
            val layoutParams = layoutParams
            // Six or more entries cap the height at 240dp so the list scrolls, while five or fewer
            // let it wrap its content.
            if (list.countExtra() > 5) {
                layoutParams.height = SizeUtils.dp2px(240f)
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            this.layoutParams = layoutParams
        }
        // Must follow the lookup above, since the adapter attaches to the recycler view of the
        // newly created dialog.
        initRecyclerView()
        commonAdapter?.notifyDataSetChanged()
        noticeDialog?.show()
    }

    fun showHtml(html: String?) {
        noticeDialog?.dismiss()
        noticeDialog = NoticeDialog.Builder(mContext)
            .setDimAmount(0.7f)
            .setLayoutId(R.layout.dialog_association_log_detail_html)
            .setOnclickListener(R.id.btn_sure) {
                noticeDialog?.dismiss()
            }
            .create()
        noticeDialog?.apply {
            val webView = getViewT<CommonAdWebView>(com.ww.iopgps.R.id.web_view)
            html?.apply {
                // The UTF-8 bytes go in as Base64 so characters such as '#' or '%' in the markup
                // are not read as URL syntax; a null html leaves the view empty.
                val data = Base64.encodeToString(encodeToByteArray(), Base64.DEFAULT)
                webView.loadData(data, "text/html; charset=utf-8", "base64")
            }
            val layoutParams = webView.layoutParams
            // The web view always gets a fixed 240dp height, whatever the content length.
            layoutParams.height = SizeUtils.dp2px(240f)
            webView.layoutParams = layoutParams
        }
        noticeDialog?.show()
    }


    private fun initRecyclerView() {
        commonAdapter = RecyclerViewAdapterHelper.createSimpleAdapter<CommonKeyValueBean>(
            mContext,
            recyclerView,
            list,
            R.layout.adapter_association_list_info,
            { holder, bean ->
                holder.setText(R.id.imei, bean.name)
                holder.addOnClickListener(R.id.root_view)
            },
            { view, position, bean, adapter ->
                ClipboardUtils.copyText(bean.name)
                ToastUtils.showShort(CurrentAppResUtils.getString(R.string.copied))
            }
        )
    }
}
