/*
 * Serves as the cancel button listener of the account deletion tip dialog built in
 * AccountSecurityActivity, keeping a reference to that activity.
 */
package com.ww.track.activity;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final AccountSecurityActivity activity;

    public CancelClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
