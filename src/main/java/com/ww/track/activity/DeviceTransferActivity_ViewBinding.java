/*
 * Binds DeviceTransferActivity's toolbar, company text, device input and expiry text, and sends
 * clicks on the company, expiry and save views to moveToAdd through debouncing listeners. unbind
 * reverses this and can run only once.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;

public class DeviceTransferActivity_ViewBinding implements Unbinder {
    public DeviceTransferActivity target;

    public View companyValueView;
    public View expireDateView;
    public View saveView;

    /**
     * Required lookups fail at bind time if the layout lacks an id. The description strings name
     * the field or method in that failure.
     */
    public DeviceTransferActivity_ViewBinding(final DeviceTransferActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // One lookup serves both the tvCompanyValue field and the click listener, and the view is
        // kept so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
        target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
        companyValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moveToAdd(v);
            }
        });
        target.deviceInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'deviceInput'", QuicklyAddDeviceEditTextView.class);
        view = Utils.findRequiredView(source, R.id.expire_date, "field 'expireDate' and method 'moveToAdd'");
        target.expireDate = Utils.castView(view, R.id.expire_date, "field 'expireDate'", TextView.class);
        expireDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moveToAdd(v);
            }
        });
        // Save has a listener but no field, so only saveView keeps it.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moveToAdd(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceTransferActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.tvCompanyValue = null;
        target.deviceInput = null;
        target.expireDate = null;

        // Detaching the listeners stops them from calling moveToAdd on a released activity.
        this.companyValueView.setOnClickListener(null);
        this.companyValueView = null;
        this.expireDateView.setOnClickListener(null);
        this.expireDateView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
