/*
 * Generic adapter that turns the quick-adapter callbacks into simpler hooks: convert calls
 * bindItem, and item and child clicks call onItemClick and onChildClick with the view and
 * position. Its constructor turns on the empty view, keeps a self reference, and calls
 * setupAdapter once before the click listeners are registered.
 */
package com.ww.track.utils.recycler.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import recycler.AdapterBinder;

/**
 * 通用类 基础类
 */
public abstract class YFCommonAdapter<T> extends MineBaseQuickAdapter<T, MineBaseViewHolder> {
    /**
     * Reference to this adapter, handed to AdapterBinder in attachRecyclerView.
     */
    public YFCommonAdapter<T> self;

    public YFCommonAdapter(Context mContext, int layoutId, List<T> list) {
        super(mContext, layoutId, list);
        this.isUseEmpty(true);
        this.self = this;

        // setupAdapter is called from this constructor, so subclass overrides run before the
        // subclass's own fields are initialized.
        setupAdapter(mContext, this);
        // 点击处理（子项）
        this.setOnItemChildClickListener(new OnItemChildClickListener() {
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                YFCommonAdapter.this.onChildClick(view, position);
            }
        });
        // 点击处理(item)
        this.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YFCommonAdapter.this.onItemClick(view, position);
            }
        });

    }

    @Override
    public void convert(MineBaseViewHolder holder, T bean) {// 刷新数据
        this.bindItem(holder, bean);
    }

    public abstract void bindItem(MineBaseViewHolder holder, T bean);

    public abstract void setupAdapter(Context context, RecyclerView.Adapter<MineBaseViewHolder> adapter);

    // 子 item 点击事件处理
    public void onChildClick(View view, int position) {
    }

    // 单个点击事件
    public void onItemClick(View view, int position) {
    }


    /**
     * Does nothing for a null RecyclerView; otherwise it hands the stored Context, the view and
     * this adapter to AdapterBinder.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            AdapterBinder.bind(this.mContext, recyclerView, false, self);
        }
    }
}
