/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up four required views by
 * id, stores them in the fragment's fields and routes clicks on three of them to divOnClick
 * through debouncing listeners. It keeps its own references to those clickable views, so unbind
 * can detach their listeners after clearing the fragment's fields. unbind may run only once per
 * binding.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    /**
     * Held apart from the fragment's fields so unbind can still remove listeners after those
     * fields are nulled.
     */
    public View home_header;
    public View ll_dev_sum;
    public View ll_online_sum;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.home_header, "field 'home_header' and method 'divOnClick'");
        target.home_header = Utils.castView(view, R.id.home_header, "field 'home_header'", RelativeLayout.class);
        home_header = view;
        // The debouncing listener drops a rapid repeat click before it reaches divOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.divOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dev_sum, "field 'll_dev_sum' and method 'divOnClick'");
        target.ll_dev_sum = Utils.castView(view, R.id.ll_dev_sum, "field 'll_dev_sum'", LinearLayout.class);
        ll_dev_sum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.divOnClick(v);
            }
        });
        // Bound as a plain View with no listener here; its click handler is attached later by
        // bindAlarmSetting.
        target.alarmSetting = Utils.findRequiredView(source, R.id.setting, "field 'alarmSetting'");
        view = Utils.findRequiredView(source, R.id.ll_online_sum, "field 'll_online_sum' and method 'divOnClick'");
        target.ll_online_sum = Utils.castView(view, R.id.ll_online_sum, "field 'll_online_sum'", LinearLayout.class);
        ll_online_sum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.divOnClick(v);
            }
        });
    }

    @Override public void unbind() {
        HomeFragment target = this.target;
        // A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home_header = null;
        target.ll_dev_sum = null;
        target.alarmSetting = null;
        target.ll_online_sum = null;

        // Listeners are removed so the views no longer reach the fragment through the click
        // callbacks.
        home_header.setOnClickListener(null);
        home_header = null;
        ll_dev_sum.setOnClickListener(null);
        ll_dev_sum = null;
        ll_online_sum.setOnClickListener(null);
        ll_online_sum = null;
    }
}
