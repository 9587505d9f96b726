/*
 * Connects one data report list row's layout to the view fields of DataReportAdapter.AlarmHolder,
 * and disconnects them later. The constructor looks up every id in the inflated row and stores
 * each match in the holder's public fields. unbind() later sets the same fields to null, and it
 * may run only once per binding instance. The holder's own constructor does not call this class;
 * it goes through ButterKnife.bind, which looks this class up by its name.
 */
package com.ww.track.adapter;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class DataReportAdapter$AlarmHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it becomes null once unbind() has run, and the second call to
     * unbind() checks for that.
     */
    public DataReportAdapter.AlarmHolder target;

    /**
     * Each lookup searches the descendants of source for a resource id and casts the result. If a
     * view is missing or has the wrong type, the call throws an exception whose message includes
     * the quoted field description, so changing the layout XML can break binding at runtime.
     */
    public DataReportAdapter$AlarmHolder_ViewBinding(DataReportAdapter.AlarmHolder target, View source) {
        this.target = target;

        // The four TableLayout sections, together with layout_oil further down, are the containers
        // whose visibility DataReportAdapter switches by report type.
        target.layout_mile = Utils.findRequiredViewAsType(source, R.id.layout_mile, "field 'layout_mile'", TableLayout.class);
        target.layout_daily = Utils.findRequiredViewAsType(source, R.id.layout_daily, "field 'layout_daily'", TableLayout.class);
        target.layout_stay = Utils.findRequiredViewAsType(source, R.id.layout_stay, "field 'layout_stay'", TableLayout.class);
        target.layout_acc = Utils.findRequiredViewAsType(source, R.id.layout_acc, "field 'layout_acc'", TableLayout.class);
        target.mile_date = Utils.findRequiredViewAsType(source, R.id.mile_date, "field 'mile_date'", TextView.class);
        target.mile_mile = Utils.findRequiredViewAsType(source, R.id.mile_mile, "field 'mile_mile'", TextView.class);
        target.mile_overspeed_num = Utils.findRequiredViewAsType(source, R.id.mile_overspeed_num, "field 'mile_overspeed_num'", TextView.class);
        target.mile_stay_num = Utils.findRequiredViewAsType(source, R.id.mile_stay_num, "field 'mile_stay_num'", TextView.class);
        target.date_daily = Utils.findRequiredViewAsType(source, R.id.date_daily, "field 'date_daily'", TextView.class);
        target.location_time_daily = Utils.findRequiredViewAsType(source, R.id.location_time_daily, "field 'location_time_daily'", TextView.class);
        target.sign_time_daily = Utils.findRequiredViewAsType(source, R.id.sign_time_daily, "field 'sign_time_daily'", TextView.class);
        target.mile_daily = Utils.findRequiredViewAsType(source, R.id.mile_daily, "field 'mile_daily'", TextView.class);
        target.during_daily = Utils.findRequiredViewAsType(source, R.id.during_daily, "field 'during_daily'", TextView.class);
        target.acc_daily = Utils.findRequiredViewAsType(source, R.id.acc_daily, "field 'acc_daily'", TextView.class);
        target.address_daily = Utils.findRequiredViewAsType(source, R.id.address_daily, "field 'address_daily'", TextView.class);
        target.stay_start_time = Utils.findRequiredViewAsType(source, R.id.stay_start_time, "field 'stay_start_time'", TextView.class);
        target.stay_end_time = Utils.findRequiredViewAsType(source, R.id.stay_end_time, "field 'stay_end_time'", TextView.class);
        target.stay_during_time = Utils.findRequiredViewAsType(source, R.id.stay_during_time, "field 'stay_during_time'", TextView.class);
        target.stay_address = Utils.findRequiredViewAsType(source, R.id.stay_address, "field 'stay_address'", TextView.class);
        target.acc_status = Utils.findRequiredViewAsType(source, R.id.acc_status, "field 'acc_status'", TextView.class);
        target.acc_start_time = Utils.findRequiredViewAsType(source, R.id.acc_start_time, "field 'acc_start_time'", TextView.class);
        target.acc_end_time = Utils.findRequiredViewAsType(source, R.id.acc_end_time, "field 'acc_end_time'", TextView.class);
        target.acc_during = Utils.findRequiredViewAsType(source, R.id.acc_during, "field 'acc_during'", TextView.class);
        target.oil_status = Utils.findRequiredViewAsType(source, R.id.oil_status, "field 'oil_status'", TextView.class);
        // layout_oil is looked up without a type check, because the holder declares it as a plain
        // View and not a TableLayout.
        target.layout_oil = Utils.findRequiredView(source, R.id.layout_oil, "field 'layout_oil'");
        target.oil_change = Utils.findRequiredViewAsType(source, R.id.oil_change, "field 'oil_change'", TextView.class);
        target.oil_start_time = Utils.findRequiredViewAsType(source, R.id.oil_start_time, "field 'oil_start_time'", TextView.class);
        target.oil_end_time = Utils.findRequiredViewAsType(source, R.id.oil_end_time, "field 'oil_end_time'", TextView.class);
        target.oil_address = Utils.findRequiredViewAsType(source, R.id.oil_address, "field 'oil_address'", TextView.class);
    }

    @Override
    public void unbind() {
        DataReportAdapter.AlarmHolder target = this.target;
        // A second unbind() on the same instance is rejected here instead of passing silently, so
        // callers must keep track of whether they have already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so any later call hits the
        // exception above.
        this.target = null;

        // Each field assigned in the constructor is set back to null, which lets the holder stop
        // referencing the row's views.
        target.layout_mile = null;
        target.layout_daily = null;
        target.layout_stay = null;
        target.layout_acc = null;
        target.mile_date = null;
        target.mile_mile = null;
        target.mile_overspeed_num = null;
        target.mile_stay_num = null;
        target.date_daily = null;
        target.location_time_daily = null;
        target.sign_time_daily = null;
        target.mile_daily = null;
        target.during_daily = null;
        target.acc_daily = null;
        target.address_daily = null;
        target.stay_start_time = null;
        target.stay_end_time = null;
        target.stay_during_time = null;
        target.stay_address = null;
        target.acc_status = null;
        target.acc_start_time = null;
        target.acc_end_time = null;
        target.acc_during = null;
        target.oil_status = null;
        target.layout_oil = null;
        target.oil_change = null;
        target.oil_start_time = null;
        target.oil_end_time = null;
        target.oil_address = null;
    }
}
