/*
 * Butter Knife binding for DataReportActivity. The constructor looks up each required view in
 * source, stores it in the activity's public fields, and routes taps on the date, type and send
 * views to the activity's click method. unbind undoes all of it, and it can run only once.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Keeps the three clickable views so that unbind can detach their listeners after the activity's
 * fields are cleared.
 */
public class DataReportActivity_ViewBinding implements Unbinder {
    public DataReportActivity target;

    public View dateView;
    public View typeView;
    public View sendView;

    public DataReportActivity_ViewBinding(DataReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LFRecyclerView.class);
        // The date view is both a field and a click target, so it is found once, cast for the
        // field, and given a listener.
        View view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'click'");
        target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
        dateView = view;
        // DebouncingOnClickListener filters out rapid repeated taps before doClick forwards the
        // view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'click'");
        target.type = Utils.castView(view2, R.id.type, "field 'type'", TextView.class);
        typeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.total_mileage = Utils.findRequiredViewAsType(source, R.id.total_mileage, "field 'total_mileage'", TextView.class);
        target.total_during = Utils.findRequiredViewAsType(source, R.id.total_during, "field 'total_during'", TextView.class);
        target.over_speed = Utils.findRequiredViewAsType(source, R.id.over_speed, "field 'over_speed'", TextView.class);
        target.stay_mileage = Utils.findRequiredViewAsType(source, R.id.stay_mileage, "field 'stay_mileage'", TextView.class);
        target.acc_on_during = Utils.findRequiredViewAsType(source, R.id.acc_on_during, "field 'acc_on_during'", TextView.class);
        target.acc_off_during = Utils.findRequiredViewAsType(source, R.id.acc_off_during, "field 'acc_off_during'", TextView.class);
        target.layoutTotal = Utils.findRequiredView(source, R.id.layout_total, "field 'layoutTotal'");
        // The send view has no field on the activity; it is bound only for its click.
        View view3 = Utils.findRequiredView(source, R.id.send, "method 'click'");
        sendView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataReportActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.date = null;
        target.type = null;
        target.total_mileage = null;
        target.total_during = null;
        target.over_speed = null;
        target.stay_mileage = null;
        target.acc_on_during = null;
        target.acc_off_during = null;
        target.layoutTotal = null;

        // Detaching the listeners removes the views' last references to the activity through these
        // anonymous listener objects.
        dateView.setOnClickListener(null);
        dateView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        sendView.setOnClickListener(null);
        sendView = null;

    }
}
