/*
 * Base for the app's quick adapters: it stores the Context and installs an empty view while
 * constructing.
 */
package com.ww.track.utils.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.MyBaseQuickAdapter;
import com.ww.iopgps.R;

import java.util.List;

/**
 * Base 基础类重新定义
 */
public abstract class MineBaseQuickAdapter<T, VH extends MineBaseViewHolder>
        extends MyBaseQuickAdapter<T, VH> {
    public MineBaseQuickAdapter(Context context, int res, List<T> list) {
        super(res, list);
        // mContext is set before setEmptyView because createEmptyView, which subclasses override,
        // inflates with it; such overrides run before subclass fields are initialized.
        this.mContext = context;

        this.setEmptyView(this.createEmptyView());
        this.initView();
    }

    public View createEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.getItemViewType();
    }

    public final void initView() {
    }
}
