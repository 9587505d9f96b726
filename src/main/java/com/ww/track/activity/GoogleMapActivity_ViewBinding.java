/*
 * Wires GoogleMapActivity to its inflated layout by assigning the required toolbar and attaching a
 * debounced click listener to each of the six control buttons. Every listener forwards to
 * clickEvent, so the activity tells the buttons apart by view id. The button views are kept in
 * fields only so that unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.ww.track.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoogleMapActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the bindings as already released.
     */
    public GoogleMapActivity target;

    public View startButton;
    public View stopButton;
    public View speed1Button;
    public View speed2Button;
    public View speed4Button;
    public View updateButton;

    public GoogleMapActivity_ViewBinding(GoogleMapActivity target, View view) {
        this.target = target;
        // The required-view lookups throw if the id is missing from the layout, and the quoted
        // text names the field or method in that error.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        // One local variable is reused for each button in turn; the field assignment after each
        // lookup is what keeps the reference.
        View view1;

        view1 = Utils.findRequiredView(view, R.id.start, "method 'clickEvent'");
        this.startButton = view1;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap calls clickEvent once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickEvent(clickView);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.stop, "method 'clickEvent'");
        this.stopButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickEvent(clickView);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.speed1, "method 'clickEvent'");
        this.speed1Button = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickEvent(clickView);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.speed2, "method 'clickEvent'");
        this.speed2Button = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickEvent(clickView);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.speed4, "method 'clickEvent'");
        this.speed4Button = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickEvent(clickView);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.update, "method 'clickEvent'");
        this.updateButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.clickEvent(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        GoogleMapActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first is what makes a repeated unbind reach the exception above.
        this.target = null;

        target.mToolbar = null;
        // Each listener is removed before its field is dropped, so a tap on a view still on screen
        // no longer reaches the released activity.
        this.startButton.setOnClickListener(null);
        this.startButton = null;
        this.stopButton.setOnClickListener(null);
        this.stopButton = null;
        this.speed1Button.setOnClickListener(null);
        this.speed1Button = null;
        this.speed2Button.setOnClickListener(null);
        this.speed2Button = null;
        this.speed4Button.setOnClickListener(null);
        this.speed4Button = null;
        this.updateButton.setOnClickListener(null);
        this.updateButton = null;
    }
}
