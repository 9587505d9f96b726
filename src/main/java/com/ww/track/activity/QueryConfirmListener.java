/*
 * Confirm action of a query command's dialog: it sends the clicked row's command through
 * setInstruction, reaching the activity via the click listener's adapter.
 */
package com.ww.track.activity;

import dialog.AlertDialog2;

public class QueryConfirmListener implements AlertDialog2.OnConfirmListener {
    public final QueryItemClickListener outerListener;

    public QueryConfirmListener(QueryItemClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onConfirm() {
        this.outerListener.adapter.activity.setInstruction(outerListener.bean);
    }
}
