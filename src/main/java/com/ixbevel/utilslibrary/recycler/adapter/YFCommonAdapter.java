/*
 * Single-layout adapter that, unlike its parent, shows the empty view when there is no data,
 * forwards item and child clicks to overridable no-op hooks, and delegates row binding from
 * convert to the subclass's convertItem. attachRecyclerView hands this adapter and a RecyclerView
 * to AdapterBinder.bind.
 */
package com.ixbevel.utilslibrary.recycler.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;

import java.util.List;

import recycler.AdapterBinder;

/**
 * 通用单布局列表适配器，显示空布局并带点击回调
 */
public abstract class YFCommonAdapter<T> extends MineBaseQuickAdapter<T, MineBaseViewHolder> {

  public YFCommonAdapter<T> self;

  public YFCommonAdapter(Context mContext, int layoutResId, List<T> data) {
    super(mContext, layoutResId, data);
    isUseEmpty(true);
    self = this;
    // Called from the constructor, so subclass field initializers have not run yet.
    setupItemBinders(mContext,this);
    initListener();
  }

  public void onChildClick(View view, int position) {
  }

  public void onItemClick(View view, int position) {
  }

  private void initListener() {

    setOnItemChildClickListener((adapter, view, position) -> {
      onChildClick(view, position);
    });

    setOnItemClickListener((adapter, view, position) -> {
      onItemClick(view, position);
    });
  }


  public abstract void setupItemBinders(Context context, RecyclerView.Adapter<MineBaseViewHolder> adapter);


  @Override
  public void convert(MineBaseViewHolder helper, T item) {
    convertItem(helper, item);
  }

  public abstract void convertItem(MineBaseViewHolder helper, T item);

  public void attachRecyclerView(RecyclerView mRecycler) {
    // A null RecyclerView is ignored and nothing is bound.
    if (mRecycler != null) {
      AdapterBinder.bind(mContext,mRecycler,false,self);
    }
  }

}
