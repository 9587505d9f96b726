/*
 * Base for multi-type RecyclerView adapters on BaseMultiItemQuickAdapter, whose items implement
 * AdapterItem so each reports its own view type. The constructor stores the context, calls the
 * setupAdapter hook, lets the subclass register item binders, routes clicks to the overridable
 * onItemClick and onChildClick, then installs an empty view that starts hidden. Binding flows from
 * convert to the subclass's bindItem.
 */
package com.ixbevel.utilslibrary.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 多类型列表适配器基类，带空布局和点击回调
 */
public abstract class AppCommonMultiAdapter<T extends AppCommonMultiAdapter.AdapterItem>
        extends BaseMultiItemQuickAdapter<T, MineBaseViewHolder> {

    public Context mContext;

    public void isUseEmpty(boolean useEmpty) {
        setUseEmpty(useEmpty);
    }

    public AppCommonMultiAdapter(Context mContext, List<? extends T> list) {
        super((List<T>) (List) list);
        this.mContext = mContext;
        // setupAdapter and initItemBinders run inside the constructor, so subclass field
        // initializers have not run yet when they execute.
        setupAdapter();
        initItemBinders(mContext, this);
        initListener();
        // mContext must already be set here, because createEmptyView inflates through it.
        setEmptyView(createEmptyView());
        isUseEmpty(false);
    }

    public void onChildClick(View view, int position) {
    }

    public void onItemClick(View view, int position) {
    }

    public View createEmptyView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_bg_white, null);
        return view;
    }

    private void initListener() {

        setOnItemChildClickListener((adapter, view, position) -> {
            onChildClick(view, position);
        });

        setOnItemClickListener((adapter, view, position) -> {
            onItemClick(view, position);
        });
    }

    public void setupAdapter() {
    }

    public abstract void initItemBinders(Context context, RecyclerView.Adapter<MineBaseViewHolder> adapter);

    @Override
    public void convert(MineBaseViewHolder helper, T item) {
        bindItem(helper, item);
    }

    public abstract void bindItem(MineBaseViewHolder helper, T item);

    public interface AdapterItem extends MultiItemEntity {
    }
}
