/*
 * Pairs a view with the roles tied to it. setShow tests whether one role is in that list and calls
 * KotlinExtra.setGone(view, true) when it is, or setGone(view, false) when it is not.
 */
package com.ww.appcore.bean;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.text.ViewUtils;
import com.ww.appcore.utils.KotlinExtra;

public final class CardRecordInfoTypeBean {

    private View view;
    private List<String> roles;

    public CardRecordInfoTypeBean(View view, List<String> roles) {
        this.view = view;
        this.roles = roles;
    }

    public final View getView() {
        return view;
    }

    public final void setShow(String role) {
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        List<String> roles = this.roles;
        // When roles is null, the test passes null to ViewUtils.isTrue instead of a Boolean, so
        // that call alone decides which branch runs.
        if (viewUtils.isTrue(roles != null ? Boolean.valueOf(CollectionsKt.contains(roles, role)) : null)) {
            View view = this.view;
            // A null view skips the toggle in both branches without any error.
            if (view != null) {
                KotlinExtra.setGone(view, true);
            }
        } else {
            View view = this.view;
            if (view != null) {
                KotlinExtra.setGone(view, false);
            }
        }
    }

    public final void setView(View view) {
        this.view = view;
    }
}
