/*
 * Shows a history of sent instructions, one row per InstructionBean, with name, IMEI, send time,
 * sender, status, request and response. Status codes become string resources through
 * getStatusText, which needs the Context that onCreateViewHolder stores. The list can be replaced
 * through setInstructions.
 */
package com.ww.track.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ww.appcore.bean.HistoryInstructions;
import com.ww.iopgps.R;

import app.common.DateUtil;

import java.util.List;

public class HistoryInstructionAdapter extends RecyclerView.Adapter<HistoryInstructionAdapter.HistoryHolder> {
    public List<HistoryInstructions.InstructionBean> instructions;
    public Context context;

    public HistoryInstructionAdapter(List<HistoryInstructions.InstructionBean> instructions) {
        this.instructions = instructions;
    }

    // Maps the instruction status code to its label; unknown codes fall back to the status 0 label
    public final String getStatusText(int status) {
        // Uses context, so the method works only after onCreateViewHolder has run at least once;
        // for example, status 2 returns the same label as status 0.
        String statusText = context.getString(R.string.rs10120);
        switch (status) {
            case -1:
                statusText = context.getString(R.string.rs10122);
                break;
            case 0:
                statusText = context.getString(R.string.rs10120);
                break;
            case 1:
                statusText = context.getString(R.string.rs10121);
                break;
        }
        return statusText;
    }

    @Override
    public void onBindViewHolder(final HistoryHolder holder, final int position) {
        HistoryInstructions.InstructionBean bean = instructions.get(position);
        holder.nameIv.setText(bean.getInstructionName());
        holder.imeiTv.setText(bean.getImei());
        // DateUtil formats the send time; the response time below uses the same formatter.
        holder.timeTv.setText(DateUtil.formatDateTime(bean.getSendTime()));
        holder.sendTv.setText(bean.getSenderRiskAccount());
        holder.statusTv.setText(getStatusText(bean.getStatus()));
        holder.styleTv.setText(bean.getRequest());
        // An empty or null response is shown as an empty string.
        holder.responseMsgTv.setText(TextUtils.isEmpty(bean.getResponse()) ? "" : bean.getResponse());
        // A response time of zero or less is treated as no response yet and leaves the field
        // blank, since formatting 0 would show the epoch date.
        holder.responseTimeTv.setText(bean.getResponseTime() > 0 ? DateUtil.formatDateTime(bean.getResponseTime()) : "");
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Caches the context for getStatusText and later binds.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_history_item, parent, false);
        return new HistoryHolder(view);
    }

    /**
     * Swaps the reference only; the caller must notify the adapter for rows on screen to change.
     */
    public void setInstructions(List<HistoryInstructions.InstructionBean> instructions) {
        this.instructions = instructions;
    }

    @Override
    public int getItemCount() {
        return instructions.size();
    }

    public class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView nameIv;
        @BindView(R.id.imei)
        public TextView imeiTv;
        @BindView(butterknife.R.id.time)
        public TextView timeTv;
        @BindView(R.id.send)
        public TextView sendTv;
        @BindView(R.id.status)
        public TextView statusTv;
        @BindView(R.id.style)
        public TextView styleTv;
        @BindView(R.id.response_msg)
        public TextView responseMsgTv;
        @BindView(R.id.response_time)
        public TextView responseTimeTv;

        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
