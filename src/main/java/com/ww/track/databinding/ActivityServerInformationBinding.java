/*
 * Declares the view references for the server information layout and one bindable variable,
 * mMData, of type ServerInformationViewModel.Data. The views include a copy button, a RadioGroup,
 * IP and domain-name RadioButtons, labels and values for the address and port, and a device model
 * row. Static inflate and bind overloads create a binding for
 * R.layout.activity_server_information, falling back to DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the views and the body of setMData.
 */
package com.ww.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ww.track.R;
import com.ww.tracknew.wkactivity.viewmodel.ServerInformationViewModel;

public abstract class ActivityServerInformationBinding extends ViewDataBinding {

        @NonNull
        public final TextView btnCopy;

        @NonNull
        public final RadioButton btnDomainName;

        @NonNull
        public final RadioButton btnIp;

        @NonNull
        public final TextView labelDeviceModel;

        @NonNull
        public final LinearLayout layoutDeviceModel;

        @NonNull
        public final View mToolbar;

        @NonNull
        public final RadioGroup rg;

        @NonNull
        public final TextView txtDeviceModel;

        @NonNull
        public final TextView txtIp;

        @NonNull
        public final TextView txtIpLabel;

        @NonNull
        public final TextView txtPort;

        @NonNull
        public final TextView txtPortLabel;

    /**
     * Parameters are in alphabetical field order, and many of them are TextViews. The subclass
     * must pass them in exactly this order, or text ends up in the wrong widget with no compile
     * error.
     */
    protected ActivityServerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCopy
        , RadioButton btnDomainName
        , RadioButton btnIp
        , TextView labelDeviceModel
        , LinearLayout layoutDeviceModel
        , View mToolbar
        , RadioGroup rg
        , TextView txtDeviceModel
        , TextView txtIp
        , TextView txtIpLabel
        , TextView txtPort
        , TextView txtPortLabel
    ) {
        // _localFieldCount sets the size of the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnDomainName = btnDomainName;
        this.btnIp = btnIp;
        this.labelDeviceModel = labelDeviceModel;
        this.layoutDeviceModel = layoutDeviceModel;
        this.mToolbar = mToolbar;
        this.rg = rg;
        this.txtDeviceModel = txtDeviceModel;
        this.txtIp = txtIp;
        this.txtIpLabel = txtIpLabel;
        this.txtPort = txtPort;
        this.txtPortLabel = txtPortLabel;
    }

        /**
         * This method is abstract. The concrete binding supplies its body, so how a new Data value
         * reaches the views is defined there.
         */
        public abstract void setMData( ServerInformationViewModel.Data MData);

        /**
         * Returns mMData as it is. The value is nullable, so callers must check for null.
         */
        @Nullable
        public ServerInformationViewModel.Data getMData() {
          return mMData;
        }


        @Bindable
        protected ServerInformationViewModel.Data mMData;

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ActivityServerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_server_information,
     * root, attachToRoot, component)
     */
        @Deprecated
        @NonNull
        public static ActivityServerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityServerInformationBinding>inflateInternal(inflater, R.layout.activity_server_information, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, using the default component.
     */
    public static ActivityServerInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_server_information,
     * null, false, component)
     */
        @Deprecated
        @NonNull
        public static ActivityServerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityServerInformationBinding>inflateInternal(inflater, R.layout.activity_server_information, null, false, component);
    }
    public static ActivityServerInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
        @Deprecated
    public static ActivityServerInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // This cast holds only for a view inflated from activity_server_information.
        return (ActivityServerInformationBinding)bind(component, view, R.layout.activity_server_information);
    }
}
