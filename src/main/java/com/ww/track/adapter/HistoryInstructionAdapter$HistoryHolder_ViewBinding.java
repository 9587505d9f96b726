/*
 * Connects the eight TextViews of one history instruction row to
 * HistoryInstructionAdapter.HistoryHolder, and sets them back to null in unbind(). A missing id
 * makes construction throw, and a repeated unbind() throws IllegalStateException.
 */
package com.ww.track.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class HistoryInstructionAdapter$HistoryHolder_ViewBinding implements Unbinder {
    public HistoryInstructionAdapter.HistoryHolder target;

    public HistoryInstructionAdapter$HistoryHolder_ViewBinding(HistoryInstructionAdapter.HistoryHolder target, View source) {
        this.target = target;

        // The field names do not match the ids (nameIv is bound to R.id.name), so use the quoted
        // field names when tracing errors.
        target.nameIv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameIv'", TextView.class);
        target.imeiTv = Utils.findRequiredViewAsType(source, R.id.imei, "field 'imeiTv'", TextView.class);
        // This id is taken from the butterknife library's R class rather than the app's, unlike
        // every other lookup here.
        target.timeTv = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeTv'", TextView.class);
        target.sendTv = Utils.findRequiredViewAsType(source, R.id.send, "field 'sendTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTv'", TextView.class);
        target.styleTv = Utils.findRequiredViewAsType(source, R.id.style, "field 'styleTv'", TextView.class);
        target.responseMsgTv = Utils.findRequiredViewAsType(source, R.id.response_msg, "field 'responseMsgTv'", TextView.class);
        target.responseTimeTv = Utils.findRequiredViewAsType(source, R.id.response_time, "field 'responseTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryInstructionAdapter.HistoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameIv = null;
        target.imeiTv = null;
        target.timeTv = null;
        target.sendTv = null;
        target.statusTv = null;
        target.styleTv = null;
        target.responseMsgTv = null;
        target.responseTimeTv = null;
    }
}
