/*
 * Base for list adapters that bind each item through the abstract convertItem and route item and
 * child clicks to overridable hooks that do nothing by default. Construction runs in a fixed
 * order: the parent stores the context and installs the empty view, then this class enables the
 * empty view, stores self, calls setupAdapter, and finally installs the click listeners.
 * setupAdapter can rely on self and mContext being set. bindRecyclerView is the usual call from
 * setupAdapter to attach the adapter to a vertical list.
 */
package com.ww.instructlibrary.utils.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class InstructCommonAdapter<T> extends InstructQuickAdapter<T, MineBaseViewHolder> {
    /**
     * Assigned before setupAdapter runs, so bindRecyclerView can pass this adapter while the
     * constructor is still running.
     */
    public InstructCommonAdapter<T> self;

    public InstructCommonAdapter(Context mContext, int itemLayoutId, List<T> data) {
        super(mContext, itemLayoutId, data);
        isUseEmpty(true);
        self = this;
        // Runs before the subclass constructor body; subclasses attach the adapter here
        setupAdapter(mContext, this);
        InstructCommonAdapter<T> adapter = this;
        setOnItemChildClickListener((adapter2, view, position) -> onChildClickDispatch(adapter, adapter2, view, position));
        setOnItemClickListener((adapter2, view, position) -> onItemClickDispatch(adapter, adapter2, view, position));
    }

    /**
     * The library's adapter argument is ignored; the owner captured at construction receives the
     * callback.
     */
    public static final void onChildClickDispatch(InstructCommonAdapter owner, BaseQuickAdapter baseAdapter, View view, int position) {
        owner.onItemChildClicked(view, position);
    }

    public static final void onItemClickDispatch(InstructCommonAdapter owner, BaseQuickAdapter baseAdapter, View view, int position) {
        owner.onItemClicked(view, position);
    }

    @Override
    public void convert(MineBaseViewHolder holder, T item) {
        convertItem(holder, item);
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null RecyclerView is skipped without error.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            setupRecyclerView(mContext, recyclerView, self);
        }
    }

    public abstract void setupAdapter(Context mContext, RecyclerView.Adapter<MineBaseViewHolder> adapter);

    public abstract void convertItem(MineBaseViewHolder holder, T item);

    public void onItemChildClicked(View view, int position) {
    }

    public void onItemClicked(View view, int position) {
    }
}
