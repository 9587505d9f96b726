/*
 * Shows a list of AlarmInfo records as rows of layout_alarm_info. Each row has the alarm type icon
 * and name, the formatted time, the account, and either an address or the device name, plus a
 * video icon when the alarm carries an mp4. The context is taken from the parent in
 * onCreateViewHolder and used later when binding. The adapter holds the caller's list by
 * reference, and setAlarmInfos swaps it without notifying the RecyclerView.
 */
package com.ww.track.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.AlarmTypeInfo;
import app.common.DateUtil;

import com.ww.appcore.bean.AlarmInfo;
import com.ww.appcore.bean.AlarmVideoInfo;
import com.ww.iopgps.R;

import kotlin.Pair;

import java.util.List;

public class AlarmMsgAdapter extends RecyclerView.Adapter<AlarmMsgAdapter.AlarmHolder> {

    public List<AlarmInfo> alarmInfos;

    public Context context;

    /**
     * When true, rows show a label with the address. When false, rows show the device name after a
     * colon.
     */
    public boolean addressMode = false;

    public AlarmMsgAdapter(List<AlarmInfo> alarmInfos) {
        this.alarmInfos = alarmInfos;
    }

    public AlarmMsgAdapter(List<AlarmInfo> alarmInfos,boolean addressMode) {
        this.alarmInfos = alarmInfos;
        this.addressMode = addressMode;
    }

    public List<AlarmInfo> getAlarmInfos() {
        return alarmInfos;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull AlarmHolder holder, int position) {
        AlarmInfo alarmInfo = alarmInfos.get(position);
        // getAlarmTypeBean() is dereferenced without a check, so every AlarmInfo must carry one.
        int alarmTypeId = alarmInfo.getAlarmTypeBean().getAlarmTypeId();
        String alarmType = alarmInfo.getAlarmTypeBean().getName();
        long alarmTime = alarmInfo.getAlarmTime();
        String deviceName = alarmInfo.getDeviceName();
        alarmInfo.getFenceName();
        // Holders are reused, so the fence row is hidden and the title is cleared before the new
        // values are written.
        holder.fenceNameLL.setVisibility(View.GONE);
        holder.titleTv.setText("");
        holder.ownerAccountTv.setText(alarmInfo.getAccountName());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // setForceDarkAllowed exists from Q on, and calling it with false keeps the icon's
            // colours when the system forces dark mode.
            holder.iconIv.setForceDarkAllowed(false);
        }
        // A failed lookup is only printed, and the icon then keeps whatever image the reused
        // holder had.
        try {
            Pair<Integer, String> info = AlarmTypeInfo.getAlarmInfo(context, alarmTypeId);
            holder.iconIv.setImageResource(info.getFirst());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.titleTv.setText(alarmType);

        holder.timeTv.setText(DateUtil.formatDateTime(alarmTime));
        // For example, with addressMode off and device "Car1" the text reads "：Car1", and with an
        // empty name it reads "：". With addressMode on, the label gets "：" appended and the
        // address fills the location field.
        if (addressMode) {
            holder.contentKeyTv.setText(context.getResources().getString(R.string.rs10022) + "：");
            holder.loactionTv.setText(alarmInfo.getAddress());
        } else {
            if (!TextUtils.isEmpty(deviceName)) {
                holder.loactionTv.setText("：" + deviceName);
            } else {
                holder.loactionTv.setText("：");
            }
        }

        Drawable rightDrawable = null;
        AlarmVideoInfo alarmVideoInfo = alarmInfo.getExtData();
        // The video icon appears only when extData exists and its mp4 is non-empty. The bounds
        // must be set because setCompoundDrawables draws using the drawable's bounds.
        if (alarmVideoInfo != null && !TextUtils.isEmpty(alarmVideoInfo.getMp4())) {
            rightDrawable = context.getResources().getDrawable(R.drawable.svg_alarm_video);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }
        // Passing null for a row without video removes any icon left on a reused holder.
        holder.titleTv.setCompoundDrawables(null, null, rightDrawable, null);
    }

    @NonNull
    @Override
    public AlarmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder uses context, and RecyclerView always creates a
        // holder before binding it.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_alarm_info, parent, false);
        return new AlarmHolder(itemView);
    }

    public void setAlarmInfos(List<AlarmInfo> alarmInfos) {
        this.alarmInfos = alarmInfos;
    }

    @Override
    public int getItemCount() {
        // alarmInfos must not be null, since its size is read directly.
        return alarmInfos.size();
    }

    public class AlarmHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        public ImageView iconIv;
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.loaction_tv)
        public TextView loactionTv;
        @BindView(R.id.content_key_tv)
        public TextView contentKeyTv;
        @BindView(R.id.fence_name_ll)
        public LinearLayout fenceNameLL;
        @BindView(R.id.fence_name_tv)
        public TextView fenceNameTv;
        @BindView(R.id.owner_account_tv)
        public TextView ownerAccountTv;

        public AlarmHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
