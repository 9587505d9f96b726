/*
 * Renders setting commands. Each row shows the command name, and its click listener either opens
 * the operation screen or asks for confirmation before sending. Every row shows a divider except
 * the last.
 */
package com.ww.track.activity;

import android.content.Context;
import android.view.View;

import app.ui.adapter.ItemAdapter;

import com.ww.appcore.bean.InstructionsBean;
import com.ww.iopgps.R;

import java.util.List;

import ui.recycler.delegate.ViewHolder;

public class SettingInstructionAdapter extends ItemAdapter<InstructionsBean.BeanListBean> {
    public final InstructionsActivity activity;

    public SettingInstructionAdapter(InstructionsActivity activity, Context context, int layoutResId, List<InstructionsBean.BeanListBean> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void initItemView(ViewHolder holder, View view) {
        super.initItemView(holder, view);
    }

    @Override
    public void convert(ViewHolder holder, InstructionsBean.BeanListBean bean, int index) {
        holder.setText2(R.id.title_tv, bean.getName());
        // A new listener per bind ties the row to the command currently shown, so recycled rows
        // act on the right command.
        holder.itemView.setOnClickListener(new SettingItemClickListener(this, bean));

        // The last index comes from the activity's settingList, the list passed in as data. With 2
        // commands, only index 1 loses its divider.
        if (index == (activity.settingList.size() - 1)) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }
    }
}
