/*
 * Click handler for a setting row that picks its path from the command's parameter list. A
 * non-null list, even an empty one, posts a sticky type-0 event with the imei and command and
 * opens the operation screen. A null list shows a confirmation dialog whose right button sends the
 * command through SettingConfirmListener.
 */
package com.ww.track.activity;

import android.view.View;

import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.InstructionsBean;
import com.ww.iopgps.R;

import dialog.AlertDialog2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingItemClickListener implements View.OnClickListener {
    public final SettingInstructionAdapter adapter;
    public final InstructionsBean.BeanListBean bean;

    public SettingItemClickListener(SettingInstructionAdapter adapter, InstructionsBean.BeanListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (bean.getInstructionParameterBeans() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("imei", adapter.activity.imei);
            map.put("data", bean);
            // Posted before the screen opens; being sticky, it remains available after the post.
            EventBus.getDefault().postSticky(new IEvent(0, map));
            adapter.activity.openActivity(InstructionOptActivity.class);
        } else {
            // The message joins the "sure" string, a space and the command name with "?".
            new AlertDialog2(adapter.activity).build()
                    .setTitle(InstructionsActivity.stringValueOf(adapter.activity, R.string.tips))
                    .setMessage(InstructionsActivity.stringValueOf(adapter.activity, R.string.sure) + " " + bean.getName() + "?")
                    .setRightListener(new SettingConfirmListener(this))
                    .show();
        }
    }

}
