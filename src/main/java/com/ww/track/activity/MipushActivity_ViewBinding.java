/*
 * Wires the four splash-text views of MipushActivity. The constructor finds each by id in the
 * given root and assigns it to the activity field, failing if a view is missing or of the wrong
 * type. unbind clears all four fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ww.iopgps.R;
import com.ww.track.widget.TextViewSpace;

import butterknife.internal.Utils;

public class MipushActivity_ViewBinding implements Unbinder {
    public MipushActivity target;

    public MipushActivity_ViewBinding(MipushActivity target, View source) {
        this.target = target;

        // These two TextViewSpace fields hold the Chinese title and tips that applyLocalizedText
        // shows in place of the plain TextViews.
        target.chinaAppNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_zh_tv, "field 'chinaAppNameTv'", TextViewSpace.class);
        target.chinaAppTipsTv = Utils.findRequiredViewAsType(source, R.id.app_tips_zh_tv, "field 'chinaAppTipsTv'", TextViewSpace.class);
        target.appNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'appNameTv'", TextView.class);
        target.appTipsTv = Utils.findRequiredViewAsType(source, R.id.app_tips_tv, "field 'appTipsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MipushActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chinaAppNameTv = null;
        target.chinaAppTipsTv = null;
        target.appNameTv = null;
        target.appTipsTv = null;
    }
}
