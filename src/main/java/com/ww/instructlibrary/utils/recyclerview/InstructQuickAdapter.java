/*
 * Adapter base that stores the context and installs a default empty view at construction;
 * setEmptyViewLayout replaces that view with one inflated from a given layout.
 */
package com.ww.instructlibrary.utils.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.MyBaseQuickAdapter;
import com.ixbevel.utilslibrary.R;

import java.util.List;

public abstract class InstructQuickAdapter<T, VH extends MineBaseViewHolder> extends MyBaseQuickAdapter<T, VH> {

    public InstructQuickAdapter(Context mContext, int itemLayoutId, List<T> data) {
        super(itemLayoutId, data);
        // mContext is assigned first because creating the default empty view inflates with it.
        this.mContext = mContext;
        setEmptyView(createDefaultEmptyView());
        init();
    }

    public void setEmptyViewLayout(int layoutRes) {
        // Inflating with a null parent means the root layout's own layout parameters are not
        // applied.
        setEmptyView(LayoutInflater.from(mContext).inflate(layoutRes, null));
    }

    public View createDefaultEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.getItemViewType();
    }

    public final void init() {
    }

}
