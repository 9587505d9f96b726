/*
 * A base for list adapters built on BaseQuickAdapter with a fixed item layout. It exposes a public
 * context field and an isUseEmpty switch for the empty view.
 */
package com.ixbevel.utilslibrary;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器基类：保存上下文，并提供空布局开关
 */
public abstract class MyBaseQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * Never assigned here, so it stays null unless a subclass or caller sets it.
     */
    public Context mContext;

    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void isUseEmpty(boolean useEmpty) {
        setUseEmpty(useEmpty);
    }
}
