/*
 * Builds AppCommonAdapter instances as anonymous subclasses whose behaviour comes from lambdas.
 * One binder runs after the base bindItem, one click handler handles child clicks, and one
 * optional setup callback can take over binding the adapter to the RecyclerView. createAdapter and
 * createSimpleAdapter supply a fixed empty-view layout. createAdapterWithDefaults mimics Kotlin
 * default arguments with a bit mask. Every path ends in createAdapterWithLayout, which is the only
 * method that builds the adapter.
 */
package com.ww.tracknew.utils.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ww.iopgps.R;
import com.ww.track.utils.recycler.adapter.AppCommonAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

import app.text.ViewUtils;

import recycler.AdapterBinder;

public final class RecyclerViewAdapterHelper {
    public static final RecyclerViewAdapterHelper INSTANCE = new RecyclerViewAdapterHelper();

    public static final <T> AppCommonAdapter<T> createAdapter(Context context, RecyclerView recyclerView, ArrayList<T> list, int i, Function2<? super MineBaseViewHolder, ? super T, Unit> function2, Function4<? super View, ? super Integer, ? super T, ? super AppCommonAdapter<T>, Unit> itemClickListener, Function3<? super Context, ? super RecyclerView, ? super AppCommonAdapter<T>, Boolean> function3Callback) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Passes the fixed empty-view layout as i2, and keeps all three callbacks exactly as
        // given.
        return createAdapterWithLayout(context, recyclerView, list, i, R.layout.item_bluetooth_empty_bg_white_track, function2, itemClickListener, function3Callback);
    }

    
    public static final <T> AppCommonAdapter<T> createAdapterWithLayout(Context context, RecyclerView recyclerView, ArrayList<T> list, int i, int i2, Function2<? super MineBaseViewHolder, ? super T, Unit> function2, Function4<? super View, ? super Integer, ? super T, ? super AppCommonAdapter<T>, Unit> itemClickListener, Function3<? super Context, ? super RecyclerView, ? super AppCommonAdapter<T>, Boolean> function3Callback) {
        Intrinsics.checkNotNullParameter(list, "list");
        // A null context throws NullPointerException here, before any adapter is built.
        Intrinsics.checkNotNull(context);
        return new AppCommonAdapter<T>(context, i, list) {
            @Override
            public void bindItem(MineBaseViewHolder holderApp, T item) {
                Intrinsics.checkNotNullParameter(holderApp, "holder");
                // The base binding runs first, so the custom binder can overwrite anything the
                // base set on the holder.
                super.bindItem(holderApp, item);
                Function2<? super MineBaseViewHolder, ? super T, Unit> function22 = function2;
                if (function22 != null) {
                    function22.invoke(holderApp, item);
                }
            }

            @Override
            public void setupAdapter(Context mContext, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
                Intrinsics.checkNotNullParameter(mContext, "mContext");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                super.setupAdapter(mContext, adapter);
                isUseEmpty(false);
                // The default AdapterBinder.bind runs unless ViewUtils.isTrue accepts the
                // callback's result. A missing callback passes null instead of a result.
                if (!ViewUtils.INSTANCE.isTrue(function3Callback != null ? function3Callback.invoke(mContext, recyclerView, this) : null)) {
                    AdapterBinder.bind(mContext, recyclerView, false, this);
                }
            }

            
            @SuppressLint("InflateParams")
            @Override
            public View createEmptyView() {
                // The layout i2 is inflated with no parent, so its root layout params are not
                // resolved against any container.
                return LayoutInflater.from(context).inflate(i2, null);
            }

            @Override
            public void onChildClick(View view, int index) {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onChildClick(view, index);
                T item = getItem(index);
                // A null item stops the dispatch here, so the click listener never receives a null
                // item.
                if (item == null) {
                    return;
                }
                Function4<? super View, ? super Integer, ? super T, ? super AppCommonAdapter<T>, Unit> itemClickListener2 = itemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.invoke(view, index, item, this);
                }
            }

            @Override
            public void onEmptyClick() {
                super.onEmptyClick();
            }
        };
    }

    public static final <T> AppCommonAdapter<T> createSimpleAdapter(Context context, RecyclerView recyclerView, ArrayList<T> arrayList, int i, Function2<? super MineBaseViewHolder, ? super T, Unit> function2, Function4<? super View, ? super Integer, ? super T, ? super AppCommonAdapter<T>, Unit> itemClickListener) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // The mask 128 nulls only the setup callback, because 128 & 32 and 128 & 64 are both 0.
        // The binder and the click listener therefore pass through unchanged.
        return createAdapterWithDefaults(context, recyclerView, arrayList, i, R.layout.item_bluetooth_empty_bg_white_track, function2, itemClickListener, null, 128, null);
    }

    public static AppCommonAdapter createAdapterWithDefaults(Context context, RecyclerView recyclerView, ArrayList arrayList, int i, int i2, Function2 function2, Function4 itemClickListener, Function3 function3Callback, int i3, Object obj) {
        // Each set bit replaces an optional argument with null: 32 for the binder, 64 for the
        // click listener and 128 for the setup callback.
        return createAdapterWithLayout(context, recyclerView, arrayList, i, i2, (i3 & 32) != 0 ? null : function2, (i3 & 64) != 0 ? null : itemClickListener, (i3 & 128) != 0 ? null : function3Callback);
    }
}
