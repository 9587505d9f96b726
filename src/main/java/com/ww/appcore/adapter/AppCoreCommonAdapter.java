/*
 * Generic RecyclerView adapter built on YFCommonAdapter that inflates its own empty-state layout
 * and turns taps on the base class's empty layout into an onEmptyClick call. The constructor wires
 * that click only when getEmptyLayout returns a view. Item binding is left empty here, so
 * subclasses supply it.
 */
package com.ww.appcore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter;
import com.ww.appcore.R;

import java.util.ArrayList;

public class AppCoreCommonAdapter<T> extends YFCommonAdapter<T> {
    public AppCoreCommonAdapter(Context context, int layoutId, ArrayList<T> data) {
        super(context, layoutId, data);
        // The listener is attached once, at construction; if the base class returns null here,
        // taps on the empty view do nothing.
        View it = getEmptyLayout();
        if (it != null) {
            it.setOnClickListener(view -> AppCoreCommonAdapter.dispatchEmptyClick(this, view));
        }
    }

    /**
     * Static bridge used by the constructor's lambda; it forwards to the adapter's onEmptyClick,
     * so overriding onEmptyClick changes what a tap does.
     */
    public static final void dispatchEmptyClick(AppCoreCommonAdapter adapter, View view) {
        adapter.onEmptyClick();
    }

    @Override // com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
    public View createEmptyView() {
        // Inflated with no parent, so layout_ attributes on the layout's root are ignored and the
        // container it is added to decides its size.
        View rootView = LayoutInflater.from(this.mContext).inflate(R.layout.item_empty_bg_white_core, null);
        return rootView;
    }

    // Hook for subclasses; called when the empty view is tapped.
    public void onEmptyClick() {
    }

    @Override // com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
    public void setupItemBinders(Context mContext, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
    }

    @Override // com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter
    public void convertItem(MineBaseViewHolder holder, T item) {
    }
}
