/*
 * Serves as the sure button listener of the account deletion tip dialog in
 * AccountSecurityActivity; a click opens AccountCancellationActivity through the stored activity.
 */
package com.ww.track.activity;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final AccountSecurityActivity activity;

    public ConfirmClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(AccountCancellationActivity.class);
    }
}
