/*
 * Declares the typed references for the recharge card record detail layout: an icon and title, a
 * set of TableRow rows each named for one detail (customers, operation type, card type and number,
 * device number, prices, time), the TextViews that hold values, a RecyclerView, a
 * SmartRefreshLayout and the toolbar. A subclass locates these views and passes them in. Static
 * inflate and bind overloads create or attach a binding for
 * R.layout.activity_recharge_card_record_detail, using DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.R;

public abstract class ActivityRechargeCardRecordDetailBinding extends ViewDataBinding {

        @NonNull
        public final ImageView icon;

        /**
         * The TableRow fields refer to whole rows rather than their text. A caller can therefore
         * change a row's visibility as one unit while the value goes into a txt field.
         */
        @NonNull
        public final TableRow layoutCardNum;

        @NonNull
        public final TableRow layoutCardType;

        @NonNull
        public final TableRow layoutChangeIn;

        @NonNull
        public final TableRow layoutChangeOut;

        @NonNull
        public final TableRow layoutCollection;

        @NonNull
        public final TableRow layoutDeviceNum;

        @NonNull
        public final TableRow layoutOperateType;

        @NonNull
        public final TableRow layoutSinglePrice;

        @NonNull
        public final TableRow layoutTargetCustomer;

        @NonNull
        public final TableRow layoutTime;

        @NonNull
        public final TableRow layoutTotalPrice;

        /**
         * Both layoutView and rootView are LinearLayouts. rootView is slot 0 in the subclass,
         * which is the layout root, while layoutView is a named view found inside that tree.
         */
        @NonNull
        public final LinearLayout layoutView;

        @NonNull
        public final TableRow layoutWithholdingCustomers;

        /**
         * Typed as plain View rather than a toolbar class, so any toolbar method calls need a
         * cast.
         */
        @NonNull
        public final View mToolbar;

        @NonNull
        public final RecyclerView recyclerView;

        @NonNull
        public final SmartRefreshLayout refreshLayout;

        @NonNull
        public final LinearLayout rootView;

        @NonNull
        public final TextView title;

        @NonNull
        public final TextView txtCollection;

        @NonNull
        public final TextView txtDeviceNum;

        @NonNull
        public final TextView txtInCustomer;

        @NonNull
        public final TextView txtLicenseNum;

        @NonNull
        public final TextView txtLicenseType;

        @NonNull
        public final TextView txtOperationType;

        @NonNull
        public final TextView txtOutCustomer;

        @NonNull
        public final TextView txtTargetCustomer;

        @NonNull
        public final TextView txtTime;

        @NonNull
        public final TextView txtTotalPrice;

        @NonNull
        public final TextView txtUnitPrice;

        @NonNull
        public final TextView txtWithholdingCustomer;

    /**
     * Takes 31 views in alphabetical order of field name. Twelve of them are TableRows and
     * thirteen are TextViews, so swapping two neighbours of the same type compiles but puts the
     * wrong widget in a field. The subclass must follow this order exactly.
     */
    protected ActivityRechargeCardRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TableRow layoutCardNum
        , TableRow layoutCardType
        , TableRow layoutChangeIn
        , TableRow layoutChangeOut
        , TableRow layoutCollection
        , TableRow layoutDeviceNum
        , TableRow layoutOperateType
        , TableRow layoutSinglePrice
        , TableRow layoutTargetCustomer
        , TableRow layoutTime
        , TableRow layoutTotalPrice
        , LinearLayout layoutView
        , TableRow layoutWithholdingCustomers
        , View mToolbar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , LinearLayout rootView
        , TextView title
        , TextView txtCollection
        , TextView txtDeviceNum
        , TextView txtInCustomer
        , TextView txtLicenseNum
        , TextView txtLicenseType
        , TextView txtOperationType
        , TextView txtOutCustomer
        , TextView txtTargetCustomer
        , TextView txtTime
        , TextView txtTotalPrice
        , TextView txtUnitPrice
        , TextView txtWithholdingCustomer
    ) {
        // _localFieldCount sets the size of the base class's table of observed fields. The
        // subclass passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layoutCardNum = layoutCardNum;
        this.layoutCardType = layoutCardType;
        this.layoutChangeIn = layoutChangeIn;
        this.layoutChangeOut = layoutChangeOut;
        this.layoutCollection = layoutCollection;
        this.layoutDeviceNum = layoutDeviceNum;
        this.layoutOperateType = layoutOperateType;
        this.layoutSinglePrice = layoutSinglePrice;
        this.layoutTargetCustomer = layoutTargetCustomer;
        this.layoutTime = layoutTime;
        this.layoutTotalPrice = layoutTotalPrice;
        this.layoutView = layoutView;
        this.layoutWithholdingCustomers = layoutWithholdingCustomers;
        this.mToolbar = mToolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.title = title;
        this.txtCollection = txtCollection;
        this.txtDeviceNum = txtDeviceNum;
        this.txtInCustomer = txtInCustomer;
        this.txtLicenseNum = txtLicenseNum;
        this.txtLicenseType = txtLicenseType;
        this.txtOperationType = txtOperationType;
        this.txtOutCustomer = txtOutCustomer;
        this.txtTargetCustomer = txtTargetCustomer;
        this.txtTime = txtTime;
        this.txtTotalPrice = txtTotalPrice;
        this.txtUnitPrice = txtUnitPrice;
        this.txtWithholdingCustomer = txtWithholdingCustomer;
    }

    /**
     * Uses the default component. With attachToRoot true, the new tree is added to root. With
     * false, root only supplies layout parameters.
     */
    public static ActivityRechargeCardRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_recharge_card_record_detail,
     * root, attachToRoot, component)
     */
        @Deprecated
        @NonNull
        public static ActivityRechargeCardRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the result typed
        // as this binding.
        return ViewDataBinding.<ActivityRechargeCardRecordDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_card_record_detail, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root gets no layout parameters from a container until it is added
     * to one.
     */
    public static ActivityRechargeCardRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_recharge_card_record_detail,
     * null, false, component)
     */
        @Deprecated
        @NonNull
        public static ActivityRechargeCardRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeCardRecordDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_card_record_detail, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityRechargeCardRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
        @Deprecated
    public static ActivityRechargeCardRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_recharge_card_record_detail.
        return (ActivityRechargeCardRecordDetailBinding)bind(component, view, R.layout.activity_recharge_card_record_detail);
    }
}
