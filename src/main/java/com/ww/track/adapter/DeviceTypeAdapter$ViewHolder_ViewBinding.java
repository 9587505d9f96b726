/*
 * Connects the single name TextView of DeviceTypeAdapter.ViewHolder when the row is created, and
 * sets it back to null in unbind(). A second unbind() on the same instance throws
 * IllegalStateException.
 */
package com.ww.track.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ww.iopgps.R;

public class DeviceTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DeviceTypeAdapter.ViewHolder target;

    public DeviceTypeAdapter$ViewHolder_ViewBinding(DeviceTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceTypeAdapter.ViewHolder target = this.target;
        // A null target means this instance has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}
