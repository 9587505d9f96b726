/*
 * Concrete adapter on top of YFCommonAdapter that inflates its own empty-state layout, gives no-op
 * item binding and setup, and forwards clicks on the empty view to the overridable onEmptyClick.
 */
package com.ww.track.utils.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ww.iopgps.R;

import java.util.ArrayList;

public class AppCommonAdapter<T> extends YFCommonAdapter<T> {
    public AppCommonAdapter(Context mContext, int layoutId, ArrayList<T> list) {
        super(mContext, layoutId, list);

        // The empty view already exists because the base constructor called createEmptyView; a
        // null layout simply gets no listener.
        View emptyView1 = getEmptyLayout();
        if (emptyView1 != null) {
            emptyView1.setOnClickListener(v -> AppCommonAdapter.handleEmptyClick(this, v));
        }

    }

    @Override
    public View createEmptyView() {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.item_empty_bg_white_core,
                null);
        return inflate;
    }

    @Override
    public void bindItem(MineBaseViewHolder holder, T bean) {
    }

    @Override
    public void setupAdapter(Context mContext, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
    }

    /**
     * Static bridge used by the click lambda; it ignores the clicked view and calls onEmptyClick
     * on the given adapter.
     */
    public static final void handleEmptyClick(AppCommonAdapter adapter, View v) {
        adapter.onEmptyClick();
    }

    // 空视图点击，子类按需重写
    public void onEmptyClick() {
    }
}
