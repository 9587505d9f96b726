/*
 * Wires the fragment's five annotated view fields to views found by ID in a source view and clears
 * them on unbind. Each lookup is a required, typed ButterKnife lookup, so a missing or wrongly
 * typed view fails at bind time rather than later.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class TracingGoogleMapFragment_ViewBinding implements Unbinder {
    public TracingGoogleMapFragment target;

    public TracingGoogleMapFragment_ViewBinding(TracingGoogleMapFragment target, View source) {
        this.target = target;
        target.ib_trace_location = Utils.findRequiredViewAsType(source, R.id.ib_trace_location, "field 'ib_trace_location'", ImageButton.class);
        target.tv_trace_status = Utils.findRequiredViewAsType(source, R.id.tv_trace_status, "field 'tv_trace_status'", TextView.class);
        target.tv_trace_distance = Utils.findRequiredViewAsType(source, R.id.tv_trace_distance, "field 'tv_trace_distance'", TextView.class);
        target.tv_trace_address = Utils.findRequiredViewAsType(source, R.id.tv_trace_address, "field 'tv_trace_address'", TextView.class);
        target.tv_trace_time = Utils.findRequiredViewAsType(source, R.id.tv_trace_time, "field 'tv_trace_time'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind hit the exception; the view fields are then
        // nulled, so the fragment holds no bound views.
        TracingGoogleMapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ib_trace_location = null;
        target.tv_trace_status = null;
        target.tv_trace_distance = null;
        target.tv_trace_address = null;
        target.tv_trace_time = null;
    }
}
