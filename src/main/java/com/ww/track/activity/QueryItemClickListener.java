/*
 * Click handler for a query row. It opens a dialog titled with the tips string that asks the
 * command name followed by "?". Only the right button, through QueryConfirmListener, sends the
 * command.
 */
package com.ww.track.activity;

import android.view.View;

import com.ww.appcore.bean.InstructionsBean;
import com.ww.iopgps.R;

import dialog.AlertDialog2;

public class QueryItemClickListener implements View.OnClickListener {
    public final QueryInstructionAdapter adapter;
    public final InstructionsBean.BeanListBean bean;

    public QueryItemClickListener(QueryInstructionAdapter adapter, InstructionsBean.BeanListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog2(adapter.activity).build()
                .setTitle(InstructionsActivity.stringValueOf(adapter.activity, R.string.tips))
                .setMessage(bean.getName() + "?")
                .setRightListener(new QueryConfirmListener(this))
                .show();
    }
}
