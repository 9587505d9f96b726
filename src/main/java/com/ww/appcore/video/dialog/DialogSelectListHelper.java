/*
 * Builds and shows a bottom-anchored single-choice dialog over a list of CommonKeyValue entries.
 * showSelectDialog creates a NoticeDialog, checks the entry at the given index, and wires the
 * dialog's RecyclerView through createAdapter. Tapping a row clears every entry's checked flag,
 * checks the tapped one, dismisses the dialog and hands the entry to the caller's callback. The
 * dialog field holds the most recent dialog, so each call replaces the previous reference. Checked
 * flags are changed in the caller's own list objects, so they persist after the dialog closes.
 */
package com.ww.appcore.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ww.appcore.R;
import com.ww.appcore.adapter.AppCoreCommonAdapter;
import com.ww.appcore.video.bean.CommonKeyValue;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.ww.appcore.net.callback.OnHttpResultListener;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import ui.NoticeDialog;

import recycler.AdapterBinder;

public final 
class DialogSelectListHelper {

    public Context context;
      public NoticeDialog dialog;

    public DialogSelectListHelper(Context context) {
        this.context = context;

    }

    /**
     * Throws if context is null. Each row's text, selected state, activated state and check-mark
     * visibility come from the entry's checked flag, and root_view is registered as a child click
     * so that taps arrive in onChildClick.
     */
    public final <T> AppCoreCommonAdapter<CommonKeyValue<T>> createAdapter(RecyclerView recyclerView, ArrayList<CommonKeyValue<T>> data, OnHttpResultListener<CommonKeyValue<T>> resultListener) {
        Context context = this.context;
        Objects.requireNonNull(context);
        return new AppCoreCommonAdapter<CommonKeyValue<T>>(context, R.layout.item_single_select_core, data) {
            @Override
            public void setupItemBinders(Context ctx, RecyclerView.Adapter adapter) {
                isUseEmpty(false);
                AdapterBinder.bind(ctx, recyclerView, false, adapter);
            }
            @Override
            public void onChildClick(View view, int position) {
                super.onChildClick(view, position);
                CommonKeyValue item = getItem(position);
                if (item == null) {
                    return;
                }
                List<CommonKeyValue<T>> data = getData();

                // Clears every entry so at most one stays checked; if item belongs to data it is
                // cleared here too, and the toggle below then checks it.
                for (CommonKeyValue bean : data) {
                    bean.setChecked(false);
                }
                item.setChecked(!item.getChecked());
                // Redraws all rows so the previously checked row loses its highlight before the
                // listener is called.
                notifyDataSetChanged();
                resultListener.onResult(item);
            }

            
            @Override
            public void onItemClick(final View view, int position) {
                super.onItemClick(view, position);
            }

            @Override
            public void convertItem(MineBaseViewHolder lhodler, CommonKeyValue<T> item) {
                int content_id=R.id.content;
                lhodler.setText(content_id, item.getValue());
                lhodler.getView(content_id).setSelected(item.getChecked());
                int root_view_id=R.id.root_view;
                lhodler.getView(root_view_id).setActivated(item.getChecked());
                lhodler.setVisible(R.id.selected, item.getChecked());
                lhodler.addOnClickListener(root_view_id);
            }
            public boolean enabled = true;
        };
    }


    /**
     * An indexSelected outside the list, such as -1, checks nothing, because getOrNull returns
     * null. Entries other than the one at indexSelected keep whatever checked flag they already
     * carry.
     */
    public final <T> void showSelectDialog(int indexSelected, String title, ArrayList<CommonKeyValue<T> > list, final Function1<? super CommonKeyValue<T> , Unit> result) {
        int i_width=ScreenUtils.getScreenWidth();
        // In landscape the dialog takes two thirds of the screen width: a 2400 px wide screen
        // gives 1600. In portrait it takes the full width.
        i_width= (ScreenUtils.isLandscape()) ? (ScreenUtils.getScreenWidth()* 2) / 3 :  i_width;
        int content_layout=R.layout.item_dialog_single_list2_core;
        dialog = new NoticeDialog.Builder(this.context).setLayoutId(content_layout).setCanceledOnTouchOutside2(true).setWidth( i_width).setDimAmount(0.4f).build();

        CommonKeyValue value = (CommonKeyValue) CollectionsKt.getOrNull((List) list, indexSelected);
        if (value != null) {
            value.setChecked(true);
        }
        NoticeDialog nd = dialog;
        if (nd != null) {
            nd.applyWindowAnimations( R.style.AnimBottom);
            // Gravity.BOTTOM matches the bottom slide animation.
            nd.setGravity(Gravity.BOTTOM);
            nd.setViewText( R.id.title, title);
            // Dismisses before invoking result, so the callback runs with the dialog already
            // closed.
            createAdapter((RecyclerView) nd.getViewAs( R.id.recyclerView), list, (it) -> {
                nd.dismiss();
                result.invoke(it);
            });
            nd.setClickListener(R.id.cancel, (it) -> {
                nd.dismiss();
            });
            // Only dismisses the dialog; the choice is delivered by row taps, not by this button.
            nd.setClickListener(R.id.sure, (it) -> {
                nd.dismiss();
                list.isEmpty();
            });
        }
        Dialog nd1 = dialog;
        if (nd1 != null) {
            nd1.show();
        }
    }

}
