/*
 * Base single-layout adapter over MyBaseQuickAdapter that stores the context and installs a
 * white-background empty view during construction.
 */
package com.ixbevel.utilslibrary.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.MyBaseQuickAdapter;
import com.ixbevel.utilslibrary.R;

import java.util.List;

/**
 * 列表适配器基类，带空布局
 */
public abstract class MineBaseQuickAdapter<T, VH extends MineBaseViewHolder>
    extends MyBaseQuickAdapter<T, VH> {

  public MineBaseQuickAdapter(Context mContext, int layoutResId, List<T> data) {
    super(layoutResId, data);
    // Assigned before setEmptyView because createEmptyView inflates through mContext, so the
    // inflater gets the caller's context.
    this.mContext = mContext;
    setEmptyView(createEmptyView());
    initLayout();
  }

  public View createEmptyView(){
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null);
    return view;
  }

  /**
   * Final and empty, so subclasses cannot hook in here.
   */
  public final void initLayout() {

  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    super.onBindViewHolder(holder,position);
    holder.getItemViewType();
  }
}
