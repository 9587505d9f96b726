/*
 * Lists information settings as rows of a title and an on/off SwitchButton, one row per
 * InformationSettingBean. A bean value of 1 shows the switch as on. A click reports the new state,
 * the bean and the position to the SwitchListener, which must be registered before any switch is
 * tapped. The divider is hidden on the last row.
 */
package com.ww.track.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ww.appcore.bean.InformationSettingBean;
import com.ww.iopgps.R;
import com.ww.track.widget.SwitchButton;

import java.util.List;

public class InformationSettingAdapter extends RecyclerView.Adapter<InformationSettingAdapter.AlarmHolder> {
    public List<InformationSettingBean> items;
    public boolean enabled = false;
    public InformationSettingAdapter.SwitchListener listener;
    public Context context;

    public InformationSettingAdapter(List<InformationSettingBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final InformationSettingAdapter.AlarmHolder holder, final int position) {
        // Holders are never recycled, so each bound row keeps its own views and switch state
        // instead of reusing another row's.
        holder.setIsRecyclable(false);
        final InformationSettingBean setting = items.get(position);
        holder.titleTv.setText(setting.getDetail().getName());
        // Needs context from onCreateViewHolder to resolve the color.
        holder.titleTv.setTextColor(context.getResources().getColor(R.color.black));

        // With 5 items, only position 4 hides its divider; if items are appended later, the old
        // last row keeps its divider hidden until it is bound again.
        if (position == items.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // Any value other than 1, including 0 or 2, shows the switch as off.
        holder.switchButton.setChecked(setting.getValue() == 1);
        holder.switchButton.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
            @Override
            public void onBtnClick(SwitchButton switchButton, boolean isChecked) {
                // listener is not null-checked here, so setListener must be called first; the bean
                // and position are the ones captured at bind time.
                listener.onSwitchChanged(isChecked, setting, position);
            }
        });
    }

    @Override
    public InformationSettingAdapter.AlarmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_information_setting, parent, false);
        return new InformationSettingAdapter.AlarmHolder(view);
    }

    public void setListener(InformationSettingAdapter.SwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AlarmHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.switchBtn)
        public SwitchButton switchButton;
        @BindView(R.id.line)
        public View line;

        public AlarmHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isOn is the switch's new state; the bean is passed unchanged, so updating its value is up to
     * the listener.
     */
    public interface SwitchListener {
        void onSwitchChanged(boolean isOn, InformationSettingBean bean, int position);
    }
}
