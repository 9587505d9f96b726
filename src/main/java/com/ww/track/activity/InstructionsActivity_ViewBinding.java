/*
 * Wires InstructionsActivity's views with ButterKnife. The constructor looks up each required view
 * in the source hierarchy by id and stores it in the activity's fields. It also hooks both
 * query-history rows to the activity's checkHistory through debouncing click listeners. The two
 * clickable rows are kept on this binder so unbind can detach their listeners. unbind works once,
 * after which the activity's fields and these references are null.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InstructionsActivity_ViewBinding implements Unbinder {
    public InstructionsActivity target;
    public View queryHistoryView;
    public View queryHistoryWithoutView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong class fails here rather
     * than later; the quoted string names the field in that failure message.
     */
    public InstructionsActivity_ViewBinding(final InstructionsActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSettingRl = Utils.findRequiredViewAsType(source, R.id.setting_instruction, "field 'mSettingRl'", RelativeLayout.class);
        target.mSettingRv = Utils.findRequiredViewAsType(source, R.id.setting_instruction_rv, "field 'mSettingRv'", RecyclerView.class);
        target.mQueryRl = Utils.findRequiredViewAsType(source, R.id.query_instruction, "field 'mQueryRl'", RelativeLayout.class);
        target.mQueryRv = Utils.findRequiredViewAsType(source, R.id.query_instruction_rv, "field 'mQueryRv'", RecyclerView.class);
        target.mControlRl = Utils.findRequiredViewAsType(source, R.id.control_instruction, "field 'mControlRl'", RelativeLayout.class);
        target.mControlRv = Utils.findRequiredViewAsType(source, R.id.control_instruction_rv, "field 'mControlRv'", RecyclerView.class);
        // This row both fills a field and carries a click handler, so it is fetched untyped first,
        // then cast, and the raw view is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.query_history_rl, "field 'mQueryHistoryRl' and method 'checkHistory'");
        target.mQueryHistoryRl = Utils.castView(view, R.id.query_history_rl, "field 'mQueryHistoryRl'", RelativeLayout.class);
        this.queryHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkHistory();
            }
        });
        // The second row leads to the same checkHistory as the first, so tapping either row opens
        // the history.
        View view2 = Utils.findRequiredView(source, R.id.query_history_without_rl, "field 'mQueryHistoryWithoutRl' and method 'checkHistory'");
        target.mQueryHistoryWithoutRl = Utils.castView(view2, R.id.query_history_without_rl, "field 'mQueryHistoryWithoutRl'", RelativeLayout.class);
        this.queryHistoryWithoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkHistory();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying target to a local first lets the null check turn a second unbind into an
        // IllegalStateException instead of a NullPointerException.
        InstructionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.mSettingRl = null;
        target.mSettingRv = null;
        target.mQueryRl = null;
        target.mQueryRv = null;
        target.mControlRl = null;
        target.mControlRv = null;
        target.mQueryHistoryRl = null;
        target.mQueryHistoryWithoutRl = null;
        // Clearing the listener drops the anonymous handler, which holds the activity, so the view
        // no longer keeps it reachable.
        this.queryHistoryView.setOnClickListener(null);
        this.queryHistoryView = null;
        this.queryHistoryWithoutView.setOnClickListener(null);
        this.queryHistoryWithoutView = null;
    }
}
