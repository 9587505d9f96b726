/*
 * Shows a list of DataReportBean rows in a RecyclerView, using one layout that holds five report
 * sections: mileage, daily, stay, ACC and oil. The setType value decides which section is visible,
 * and each bind fills the text of every section whatever the type. onCreateViewHolder stores the
 * parent's Context, which the ACC and oil labels need later. Rows are bound through AlarmHolder,
 * whose fields ButterKnife fills.
 */
package com.ww.track.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.text.UnitConverter;

import com.ww.appcore.bean.DataReportBean;
import com.ww.iopgps.R;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

//数据报告列表
public class DataReportAdapter extends RecyclerView.Adapter<DataReportAdapter.AlarmHolder> {
    /**
     * Backing list, used directly and never copied; getItemCount and onBindViewHolder read it on
     * every call.
     */
    public List<DataReportBean> beans;
    public boolean enabled = false;
    /**
     * Assigned on the first onCreateViewHolder call; onBindViewHolder reads it for string
     * resources, so a bind cannot happen before a holder has been created.
     */
    public Context context;
    /**
     * Report kind, from 0 to 4, in the order mileage, daily, stay, ACC and oil; any other value
     * hides all five sections.
     */
    public int type;

    public DataReportAdapter(List<DataReportBean> beans) {
        this.beans = beans;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final AlarmHolder holder, final int position) {
        DataReportBean bean = beans.get(position);
        // Exactly one section becomes visible for types 0 to 4. For example, type 2 shows only
        // layout_stay and sets the other four to GONE.
        holder.layout_mile.setVisibility(type == 0 ? View.VISIBLE : View.GONE);//里程报告
        holder.layout_daily.setVisibility(type == 1 ? View.VISIBLE : View.GONE);//当前日报
        holder.layout_stay.setVisibility(type == 2 ? View.VISIBLE : View.GONE);//停留报告
        holder.layout_acc.setVisibility(type == 3 ? View.VISIBLE : View.GONE);//ACC报告
        holder.layout_oil.setVisibility(type == 4 ? View.VISIBLE : View.GONE);//油量

        // All sections are filled regardless of type, so the getters for the hidden sections are
        // still called on every bind.
        holder.mile_date.setText(bean.getDate());
        // Mileage is formatted to one decimal with a dot as separator (12.345 becomes "12.3"),
        // then passed through UnitConverter, and the converted unit label is appended.
        holder.mile_mile.setText(UnitConverter.convertDistance(String.format(Locale.CHINA, "%.1f", bean.getMiles()), true) + UnitConverter.convertUnitLabel("km"));
        holder.mile_overspeed_num.setText(bean.getOverspeedNo() + "");
        holder.mile_stay_num.setText(bean.getStayNo() + "");

        holder.date_daily.setText(bean.getDate());
        // GPS and heartbeat times are treated as epoch milliseconds and formatted as minutes, for
        // example "2024-01-05 08:30"; a new formatter is built for each field on every bind.
        holder.location_time_daily.setText(TimeUtils.millis2String(bean.getGpsTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        holder.sign_time_daily.setText(TimeUtils.millis2String(bean.getHeartTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        holder.mile_daily.setText(UnitConverter.convertDistance(String.format(Locale.CHINA, "%.1f", bean.getMileage()), true) + UnitConverter.convertUnitLabel("km"));
        holder.during_daily.setText(bean.getDurationDesc());
        holder.acc_daily.setText(bean.getAccTimeDesc());
        holder.address_daily.setText(bean.getAddress());

        holder.stay_start_time.setText(TimeUtils.millis2String(bean.getStartTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        holder.stay_end_time.setText(TimeUtils.millis2String(bean.getEndTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        holder.stay_during_time.setText(bean.getStayTimeDesc());
        holder.stay_address.setText(bean.getAddress());
        // Requires context to be set; the boolean picks between two string resources.
        holder.acc_status.setText(bean.isAccStatus() ? context.getString(R.string.rs10217) : context.getString(R.string.rs10218));
        holder.acc_start_time.setText(TimeUtils.millis2String(bean.getStartTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        holder.acc_end_time.setText(TimeUtils.millis2String(bean.getEndTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        holder.acc_during.setText(bean.getTimeDesc());

        // Only the string "1" selects the first label; any other value, null included, gives the
        // second.
        holder.oil_status.setText(TextUtils.equals(bean.getOilType(), "1") ? context.getString(R.string.rs10303) : context.getString(R.string.rs10304));
        holder.oil_change.setText(bean.getOilVariance());
        holder.oil_address.setText(bean.getOilAddress());
        // Oil times are in epoch seconds and are converted to milliseconds. The long literal 1000L
        // makes the multiplication run in long arithmetic, so 1700000000 becomes 1700000000000
        // without int overflow.
        holder.oil_start_time.setText(TimeUtils.millis2String(bean.getOilStartTime() * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        holder.oil_end_time.setText(TimeUtils.millis2String(bean.getOilEndTime() * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
    }

    @Override
    public AlarmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Caches the context for use by onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_data_report_item, parent, false);
        return new AlarmHolder(view);
    }

    /**
     * Only stores the value; rows already on screen keep their old visible section until they are
     * bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its fields stay null until
     * ButterKnife.bind runs in the constructor.
     */
    public class AlarmHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_mile)
        public TableLayout layout_mile;
        @BindView(R.id.layout_daily)
        public TableLayout layout_daily;
        @BindView(R.id.layout_stay)
        public TableLayout layout_stay;
        @BindView(R.id.layout_acc)
        public TableLayout layout_acc;

        @BindView(R.id.mile_date)
        public TextView mile_date;
        @BindView(R.id.mile_mile)
        public TextView mile_mile;
        @BindView(R.id.mile_overspeed_num)
        public TextView mile_overspeed_num;
        @BindView(R.id.mile_stay_num)
        public TextView mile_stay_num;

        @BindView(R.id.date_daily)
        public TextView date_daily;
        @BindView(R.id.location_time_daily)
        public TextView location_time_daily;//最新定位
        @BindView(R.id.sign_time_daily)
        public TextView sign_time_daily;//信号更新
        @BindView(R.id.mile_daily)
        public TextView mile_daily;//当前里程
        @BindView(R.id.during_daily)
        public TextView during_daily;//当前时长
        @BindView(R.id.acc_daily)
        public TextView acc_daily;//开启时长
        @BindView(R.id.address_daily)
        public TextView address_daily;//地址描述

        @BindView(R.id.stay_start_time)
        public TextView stay_start_time;//停留开始
        @BindView(R.id.stay_end_time)
        public TextView stay_end_time;//停留结束
        @BindView(R.id.stay_during_time)
        public TextView stay_during_time;//停留时长
        @BindView(R.id.stay_address)
        public TextView stay_address;//地址描述

        @BindView(R.id.acc_status)
        public TextView acc_status;//acc状态
        @BindView(R.id.acc_start_time)
        public TextView acc_start_time;//ACC开启时间
        @BindView(R.id.acc_end_time)
        public TextView acc_end_time;//ACC关闭时间
        @BindView(R.id.acc_during)
        public TextView acc_during;//持续时间

        @BindView(R.id.oil_status)
        public TextView oil_status;
        @BindView(R.id.layout_oil)
        public View layout_oil;
        @BindView(R.id.oil_change)
        public TextView oil_change;
        @BindView(R.id.oil_start_time)
        public TextView oil_start_time;
        @BindView(R.id.oil_end_time)
        public TextView oil_end_time;
        @BindView(R.id.oil_address)
        public TextView oil_address;

        public AlarmHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; a missing or mistyped id in
            // layout_data_report_item makes this throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
