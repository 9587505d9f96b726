/*
 * Adds three helpers to BaseViewHolder: child click listeners that forward to the adapter's
 * item-child listener, a visibility setter, and a background setter that can be chained.
 */
package com.ixbevel.utilslibrary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 列表 ViewHolder：子控件点击转给适配器的 OnItemChildClickListener，setGone 的参数表示是否显示
 */
public class MineBaseViewHolder extends BaseViewHolder {

    public MineBaseViewHolder(View view) {
        super(view);
    }

    public MineBaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            getView(id).setOnClickListener(v -> {
                // The adapter and position are looked up at click time, so the listener follows
                // whatever the holder is bound to at that moment.
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) getBindingAdapter();
                int position = getBindingAdapterPosition();
                // The click is dropped for a holder that is no longer bound (NO_POSITION), when
                // there is no adapter, or when no listener is set.
                if (position != RecyclerView.NO_POSITION && adapter != null && adapter.getOnItemChildClickListener() != null) {
                    // Header views shift adapter positions, so the header count is subtracted.
                    // With one header, adapter position 3 is reported as data position 2.
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }

    @Override
    public MineBaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public MineBaseViewHolder setBackgroundRes(int viewId, int res) {
        setBackgroundResource(viewId, res);
        return this;
    }
}
