/*
 * Builds bottom-anchored NoticeDialog pickers whose rows come from a RecyclerView wired through
 * initRecyclerViewV. showCardSelectDialog is multi-select: tapping a row flips the checked flag on
 * the shared option list, and only the sure button reads those flags back into id and name lists
 * for the callback. showRoleSelectDialog is single-select: roleOption[0] holds the display names
 * and roleOption[1] the matching values at the same index, and tapping a row dismisses the dialog
 * and returns that pair at once. The constructor's context must be non-null when initRecyclerViewV
 * runs, since it is force-unwrapped there.
 */
package com.ww.tracknew.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.CommonKeyValueBean
import com.ww.iopgps.R
import com.ww.track.utils.recycler.adapter.AppCommonAdapter
import recycler.AdapterBinder
import com.blankj.utilcode.util.ScreenUtils
import ui.NoticeDialog

class DialogManagerHelper(var context: Context?) {

    companion object {
        /**
         * Produces three options with ids "1", "12" and "120" in fixed order. Each is checked only
         * when selectedList contains its id, so a null list leaves all of them unchecked. Example:
         * selectedList ["12"] gives checked false, true, false.
         */
        fun buildOptions(selectedList: List<String>?): ArrayList<CommonKeyValueBean> =
            arrayListOf<CommonKeyValueBean>().apply {
                CommonKeyValueBean("1", ResourceUtils.getString(R.string.rs100454)!!, false)
                    .also { item ->
                        item.checked = if (selectedList != null) {
                            selectedList.contains(item.id)
                        } else false
                    }
                    .also { add(it) }

                CommonKeyValueBean("12", ResourceUtils.getString(R.string.rs100455)!!, false)
                    .also { item ->
                        item.checked = if (selectedList != null) {
                            selectedList.contains(item.id)
                        } else false
                    }
                    .also { add(it) }

                CommonKeyValueBean("120", ResourceUtils.getString(R.string.rs100456)!!, false)
                    .also { item ->
                        item.checked = if (selectedList != null) {
                            selectedList.contains(item.id)
                        } else false
                    }
                    .also { add(it) }
            }
    }

    @SuppressLint("WrongConstant")
    fun showCardSelectDialog(
        selectedList: List<String>?,
        result: (List<String>, List<String>) -> Unit
    ) {
        // The same optionList backs both the row clicks and the sure handler, so toggles made in
        // the list are exactly what sure reads; cancel discards them because nothing is copied out
        // until sure.
        val optionList = buildOptions(selectedList)
        // Declared before assignment so the click lambdas can refer to the dialog that build()
        // returns; they run only after the assignment has happened.
        var dialog: NoticeDialog? = null
        dialog = NoticeDialog.Builder(context, R.style.by_notice_dialog_dark)
            .setLayoutId(R.layout.iter_dialog_card_select)
            .setText3(R.id.title, ResourceUtils.getString(R.string.rs100462))
            .setClickListener(R.id.cancel) { dialog?.dismiss() }
            .setClickListener(R.id.sure) {
                dialog?.dismiss()
                // hand back the ids and names of the checked options
                val idList = ArrayList<String>()
                val nameList = ArrayList<String>()
                // Walks the options in list order, so idList and nameList stay index-aligned; if
                // nothing is checked, both lists are empty and the callback still fires.
                for (item in optionList) {
                    if (item.checked) {
                        idList.add(item.id!!)
                        nameList.add(item.name!!)
                    }
                }
                result(idList, nameList)
            }
            .setDimAmount(0.6f)
            .build()
        // The cast requires the layout to hold a RecyclerView with id recycler_view; a row click
        // flips checked and refreshes only that position instead of the whole list.
        initRecyclerViewV<CommonKeyValueBean>(
            dialog?.getView(R.id.recycler_view) as RecyclerView,
            optionList,
            R.layout.iter_item_card_select,
            binder = { holder, item ->
                holder.setText(R.id.name, item.name)
                holder.getView<ImageView>(R.id.checked).isActivated = item.checked
                holder.addOnClickListener(R.id.root_view)
            },
            itemClick = { _, position, item, adapter ->
                item.checked = !item.checked
                adapter.notifyItemChanged(position)
            }
        )
        dialog?.setGravity(Gravity.BOTTOM)
        dialog?.setWindowWidth(ScreenUtils.getScreenWidth())
        // The translucent-navigation flag is applied inside try, so a failure there is only logged
        // and the dialog is still shown.
        dialog?.window?.run {
            try {
                this.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog?.show()
    }

    fun showRoleSelectDialog(
        roleOption: Array<Array<String>>,
        selectedRole: String?,
        result: (value: String, desc: String) -> Unit
    ) {
        var dialog: NoticeDialog? = null
        dialog = NoticeDialog.Builder(context, R.style.by_notice_dialog_dark)
            .setLayoutId(R.layout.iter_dialog_role_select)
            .setText3(R.id.title, ResourceUtils.getString(R.string.rs10343))
            .setClickListener(R.id.cancel) { dialog?.dismiss() }
            .setDimAmount(0.6f)
            .build()
        // Only the display names go into the adapter list. roleOption[1] is read by position in
        // the binder and the click handler, so both arrays must share length and order.
        val list = ArrayList<String>()
        list.addAll(roleOption[0])
        initRecyclerViewV<String>(
            dialog?.getView(R.id.recycler_view) as RecyclerView,
            list,
            R.layout.iter_item_role_select,
            binder = { holder, item ->
                holder.setText(R.id.name, item)
                holder.getView<TextView>(R.id.name).isSelected = false
                holder.setVisible(R.id.checked, false)
                roleOption[1].forEachIndexed { index, value ->
                    if (TextUtils.equals(selectedRole, value) && index == holder.position) {
                        holder.setVisible(R.id.checked, true)
                        holder.getView<TextView>(R.id.name).isSelected = true
                    }
                }
                holder.addOnClickListener(R.id.root_view)
            },
            itemClick = { _, position, _, _ ->
                dialog?.dismiss()
                result(roleOption[0][position], roleOption[1][position])
            }
        )
        dialog?.setGravity(Gravity.BOTTOM)
        dialog?.setWindowWidth(ScreenUtils.getScreenWidth())
        dialog?.window?.run {
            try {
                this.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        dialog?.show()
    }

    /**
     * Creates and returns an AppCommonAdapter over list. Attachment to recyclerView, with the
     * empty view turned off, happens in setupAdapter through AdapterBinder rather than here.
     */
    fun <T> initRecyclerViewV(
        recyclerView: RecyclerView?,
        list: ArrayList<T>?,
        @LayoutRes layoutId: Int,
        binder: ((MineBaseViewHolder, T) -> Unit)?,
        itemClick: ((View, Int, T, AppCommonAdapter<T>) -> Unit)?
    ): AppCommonAdapter<T> {
        // context is force-unwrapped, so it must be set before any dialog builds its list.
        val commonAdapter = object : AppCommonAdapter<T>(context!!, layoutId, list) {
            override fun bindItem(holder: MineBaseViewHolder, item: T) {
                super.bindItem(holder, item)
                binder?.invoke(holder, item)
            }

            override fun setupAdapter(mContext: Context, adapter: RecyclerView.Adapter<MineBaseViewHolder>) {
                super.setupAdapter(mContext, adapter)
                isUseEmpty(false)
                AdapterBinder.bind(mContext, recyclerView, false, this)
            }

            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                val item = getItem(position)
                // A null item from getItem ends the click here, so itemClick always receives a
                // non-null T.
                if (item == null) return
                itemClick?.invoke(view, position, item, this)
            }

            override fun onEmptyClick() {
                super.onEmptyClick()
            }
        }
        return commonAdapter
    }
}
