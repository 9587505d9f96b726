/*
 * Builds and drives a bottom-sheet dialog that lists login accounts in a paged, refreshable list
 * and offers per-account password reset and password change. setAccountList must run before
 * showDialog, because it creates the dialog, finds its views and binds the adapter to the shared
 * accounts list. Refresh and load-more both go through loadAccounts, which fetches the page at
 * pageNo from the repository and then updates the load-more switch and stops the refresh
 * indicators. The list and the adapter share one ArrayList, so each change to accounts is followed
 * by a notify call.
 */
package com.ww.tracknew.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ww.appcore.bean.AccountLoginBean
import com.ww.iopgps.R
import com.ww.track.activity.ModifyPasswordActivity
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import com.ww.track.widget.MaxSizeHeightRecyclerView
import app.vehicle.repository.VehicleRepository
import util.PreferenceHelper
import com.ww.appcore.utils.loading.LoadingInterface
import com.blankj.utilcode.util.ScreenUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import ui.NoticeDialog
import recycler.AdapterBinder
import dialog.AlertDialog2

class DialogLoginAccountHelper(mContext: Context) {
    private val accountRepository = VehicleRepository(mContext)
    /**
     * Backing list handed directly to the adapter; mutating it without notifying the adapter
     * leaves the list on screen stale.
     */
    val accounts = ArrayList<AccountLoginBean>()
    private var dialog: NoticeDialog? = null
    private var rootView: View? = null
    private var recyclerView: MaxSizeHeightRecyclerView? = null
    private var adapter: AppCommonAdapter<AccountLoginBean>? = null
    var searchKey: String? = null
    var loadingDialog: LoadingInterface? = null

    var refreshLayout: SmartRefreshLayout? = null
    var context: Context? = mContext
    /**
     * 1-based page index sent to the repository; reset to 1 on refresh and incremented before each
     * load-more.
     */
    private var pageNo = 1
    var pageSize = 20

    @SuppressLint("WrongConstant")
    fun setAccountList(
            list: List<AccountLoginBean>?
    ): DialogLoginAccountHelper {
        // Each call replaces the accounts and builds a new dialog, so views and listeners from an
        // earlier call are no longer referenced by this helper.
        accounts.clear();
        if (list != null) {
            accounts.addAll(list);
        }
        dialog = NoticeDialog.Builder(context, R.style.by_notice_dialog_dark)
            .setLayoutId(R.layout.iter_dialog_account_login)
            .setDimAmount(0.6f)//设置遮罩透明度
            .setWindowAnimations(R.style.AnimBottom)
            .build()
        dialog?.setClickListener(
                R.id.close
        ) { dialog?.dismiss() }
        // Unchecked cast: a missing or differently typed view here throws instead of leaving
        // recyclerView null.
        recyclerView = dialog?.getView(R.id.recycler_view) as MaxSizeHeightRecyclerView
        rootView = dialog?.getView(R.id.root_view);
        recyclerView?.setDefaultMaxSize(-1);
        adapter = initRecyclerViewV(recyclerView, accounts, R.layout.iter_item_org_login_info,
            { holder, bean ->
                holder.setText(R.id.name, bean.account)
                holder.addOnClickListener(R.id.reset)

                holder.addOnClickListener(R.id.update)

            }, { view, position, bean, adapter ->
                when (view.id) {
                    R.id.reset -> {
                        resetPassword(bean.userId, bean.account);
                    }
                    R.id.update -> {
                        openModifyPassword(bean.userId, bean.account)
                    }
                }
                // Runs after either button's action, even for a view id that matches neither
                // branch.
                adapter.notifyItemChanged(position);
            })
        refreshLayout = dialog?.getView(R.id.refresh_layout) as SmartRefreshLayout
        if (refreshLayout != null) {
            refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page number advances before the request; a failed load passes null, so
                    // accounts keep their old contents.
                    pageNo += 1
                    loadAccounts {
                        if (it != null) {
                            accounts.addAll(it)
                            adapter?.notifyDataSetChanged();
                        }
                    }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNo = 1;
                    loadAccounts {
                        if (it != null) {
                            // Cleared only once a non-null page arrives, so a failed refresh keeps
                            // the old list visible.
                            accounts.clear();
                            accounts.addAll(it)
                            adapter?.notifyDataSetChanged();
                        }
                    };
                }
            });
        }
        dialog?.run {
            setGravity(Gravity.BOTTOM);//对齐方式
            setWindowWidth(ScreenUtils.getScreenWidth())//window width:
            val window = this.window
            if (window != null) {
                try {
                    // Wrapped in try/catch so a window that rejects the flag only logs a stack
                    // trace and the dialog still builds.
                    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    fun openModifyPassword(userId: String?, account: String?) {
        // Marks whether the chosen account is the one stored as the current login name; this is
        // passed to the password screen as isLoginAccount.
        val equals = TextUtils.equals(account, PreferenceHelper.getInstance().getString("accountName"));
        // A null userId opens nothing.
        if (userId != null) {
            val bundle = Bundle();
            bundle.putString("realUserId", userId)
            bundle.putBoolean("isLoginAccount", equals)
            AppActions.startActivityWithOptions(context, ModifyPasswordActivity::class.java, false, bundle);
        }
    }

    /**
     * The callback runs only when the dialog's right-hand button is pressed; dismissing the dialog
     * any other way does nothing.
     */
    fun showConfirm(message: String?, result: () -> Unit) {
        AlertDialog2(context).build().setTitle(
            ResourceUtils.getString(
                R.string.tips
            )
        )
            .setMessage(message)
            .setRightListener {
                result()
            }.show();
    }

    private fun updateLoadMoreState(list: List<AccountLoginBean>?) {
        // A failed or empty response leaves load-more enabled so the user can retry.
        if (list == null) {
            refreshLayout?.setEnableLoadMore(true)
            return;
        }
        // A short page means the last page: with pageSize 20, a page of 15 disables load-more and
        // a page of 20 keeps it enabled.
        if (list.size < pageSize) {
            refreshLayout?.setEnableLoadMore(false)
        } else {
            refreshLayout?.setEnableLoadMore(true)
        }
    }


    /**
     * 停止刷新和加载
     */
    private fun finishLoading() {
        // Both are called so that whichever gesture started the request stops its indicator.
        refreshLayout?.finishRefresh();
        refreshLayout?.finishLoadMore();
    }

    fun <T> initRecyclerViewV(
        view: RecyclerView?,
        list: ArrayList<T>,
        layoutId: Int,
        binder: ((holder: MineBaseViewHolder, data: T) -> Unit)?,
        itemClick: ((View, Int, T, AppCommonAdapter<T>) -> Unit)?
    ): AppCommonAdapter<T> {
        // Requires a non-null context; a null one throws here.
        return object : AppCommonAdapter<T>(context!!, layoutId, list) {

            override fun bindItem(holder: MineBaseViewHolder, data: T) {
                super.bindItem(holder, data)
                binder?.invoke(holder, data)
            }

            override fun setupAdapter(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                super.setupAdapter(mContext, adapter)
                isUseEmpty(false);
                AdapterBinder.bind(mContext, view, false, this)
            }

            override fun onChildClick(view: View, position: Int) {
                super.onChildClick(view, position)
                // Clicks on a position with no item are dropped before itemClick is invoked.
                val item = getItem(position) ?: return
                itemClick?.invoke(view, position, item, this)
            }

            override fun onEmptyClick() {
                super.onEmptyClick()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadAccounts(resetPage:Boolean = false ,result: (List<AccountLoginBean>?) -> Unit) {
        // resetPage lets callers outside the refresh listener restart from page 1 without touching
        // pageNo directly.
        if(resetPage){
            pageNo = 1;
        }
        accountRepository.getAccountLogins(
            searchKey, pageNo.toString(), pageSize.toString()
        ) { code, data, message ->
            if (code == 0 && data != null) {
                val list = data.data as List<AccountLoginBean>?
                if(list != null){
                    result(list);
                }
                updateLoadMoreState(data.data as List<AccountLoginBean>?);
            } else {
                result(null)
                updateLoadMoreState(null);
            }
            // Runs on success and failure alike, so the refresh/load-more spinners always stop
            // after a response.
            finishLoading();
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun deleteAccount(userId: String?, account: String?) {
        if (loadingDialog != null) {
            loadingDialog?.showLoading();
        }
        // The repository call is made only for a non-null userId; the loading indicator is
        // dismissed inside its callback.
        if (userId != null) {
            accountRepository.getUserData(userId) { code, data, message ->
                if (loadingDialog != null) {
                    loadingDialog?.dismissLoading();
                }
                if (code == 0) {

                    if (TextUtils.equals(account, PreferenceHelper.getInstance().getString("accountName"))) {
                        // Logs out only when the affected account is the stored login name; the
                        // cast requires context to be an Activity and throws otherwise.
                        AppActions.logoutFromActivity(context as Activity);
                    }
                    ToastUtils.showShort(ResourceUtils.getString(R.string.rs10038))
                } else {
                    ToastUtils.showShort(message)
                }

            }
        }
    }

    /**
     * Shows a confirmation whose message is filled from a string resource with one fixed argument;
     * confirming passes the same userId and account on to deleteAccount.
     */
    fun resetPassword(userId: String?, account: String?) {
        AlertDialog2(context).build().setTitle(
            ResourceUtils.getString(
                R.string.tips
            )
        )
            .setMessage(
                String.format(
                    ResourceUtils.getString(
                        R.string.rs10339
                    )!!, "Aa123456%"
                )
            )
            .setRightListener {
                deleteAccount(userId, account)
            }.show();
    }

    @SuppressLint("NotifyDataSetChanged")
    public fun showDialog() {
        // Sizes the list once, after the first layout pass, when at least one row has a measured
        // height.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 最多按10条的高度显示
                var count = accounts.size
                // Caps the visible rows at 10; for example, 14 accounts with 120 px rows give 10 ×
                // 120 = 1200 px, and the rest scroll.
                if(count >= 10){
                    count = 10;
                }
                val view: View? = recyclerView!!.getChildAt(0)
                // With no laid-out child (for example an empty list) the height stays as the
                // layout set it.
                if (view != null) {
                    val itemHeight: Int = view.height
                    val height: Int = itemHeight * count
                    val layoutParams = recyclerView!!.layoutParams
                    layoutParams.height = height
                    recyclerView!!.layoutParams = layoutParams
                }
                // 移除监听
                rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
        // Without a prior setAccountList, dialog and rootView are null and this method does
        // nothing.
        dialog?.show()
        adapter?.notifyDataSetChanged()
    }
}
