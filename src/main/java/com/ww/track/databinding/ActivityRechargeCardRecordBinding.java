/*
 * Declares the typed view references for the recharge card record layout and the static ways to
 * get a binding, either by inflating a fresh tree or by binding one already inflated. Every entry
 * point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_recharge_card_record. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once by the constructor,
 * which a subclass calls with views it has located by id.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;
import com.ww.track.widget.MineEditText;

public abstract class ActivityRechargeCardRecordBinding extends ViewDataBinding {

        /**
         * Typed as plain View, so code that needs a specific widget's methods must cast it.
         */
        @NonNull
        public final View empty;

        @NonNull
        public final MineEditText input;

        @NonNull
        public final LinearLayout layoutSearch;

        @NonNull
        public final View mToolbar;

        @NonNull
        public final RecyclerView recyclerView;

        @NonNull
        public final RecyclerView recyclerViewSearch;

        @NonNull
        public final SmartRefreshLayout refreshLayout;

        @NonNull
        public final LinearLayout rootView;

        @NonNull
        public final TextView total;

    /**
     * Parameters come in alphabetical order of field name, not layout order. The subclass must
     * pass views in this same order, because swapping two views of the same type, such as
     * recyclerView and recyclerViewSearch, still compiles.
     */
    protected ActivityRechargeCardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View empty
        , MineEditText input
        , LinearLayout layoutSearch
        , View mToolbar
        , RecyclerView recyclerView
        , RecyclerView recyclerViewSearch
        , SmartRefreshLayout refreshLayout
        , LinearLayout rootView
        , TextView total
    ) {
        // _localFieldCount sets the size of the base class's table of observed fields. The
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.input = input;
        this.layoutSearch = layoutSearch;
        this.mToolbar = mToolbar;
        this.recyclerView = recyclerView;
        this.recyclerViewSearch = recyclerViewSearch;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.total = total;
    }

    /**
     * With attachToRoot true, the new tree is added to root. With false, a non-null root only
     * supplies layout parameters.
     */
    public static ActivityRechargeCardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_recharge_card_record,
     * root, attachToRoot, component)
     */
        @Deprecated
        @NonNull
        public static ActivityRechargeCardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeCardRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_card_record, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until it is
     * added to one.
     */
    public static ActivityRechargeCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_recharge_card_record,
     * null, false, component)
     */
        @Deprecated
        @NonNull
        public static ActivityRechargeCardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeCardRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_card_record, null, false, component);
    }
    /**
     * The view must come from activity_recharge_card_record, since the two-argument overload casts
     * the result to this type.
     */
    public static ActivityRechargeCardRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
        @Deprecated
    public static ActivityRechargeCardRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRechargeCardRecordBinding)bind(component, view, R.layout.activity_recharge_card_record);
    }
}
