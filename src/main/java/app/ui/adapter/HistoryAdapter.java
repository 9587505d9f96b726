/*
 * Lists instruction send records, one row of the v3_layout_history_item layout per
 * InstructionRecordBean. onCreateViewHolder stores the parent's Context in the shared context
 * field. getStatusText uses that field to resolve status labels, so it only works once a holder
 * has been created. onBindViewHolder fills eight text views that HistoryViewHolder looks up once
 * per row. Both send and response times are formatted with TimeUtils.millis2String.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.instructlibrary.R;
import com.ww.instructlibrary.bean.InstructionRecordBean;

import java.util.List;

import com.blankj.utilcode.util.TimeUtils;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {


    public Context context;
    /**
     * Stored as the caller's list object and read on every call, so the RecyclerView only sees
     * changes after a notify call.
     */
    public List<InstructionRecordBean> records;

    public HistoryAdapter(List<InstructionRecordBean> records) {
        this.records = records;
    }

    /**
     * Maps status -1, 0 and 1 to three string resources. Any other code keeps the default, which
     * is the same string as status 0; for example, status 5 shows the rs10120 label.
     */
    public final String getStatusText(int status) {
        String statusText = context.getString(R.string.instruct_rs10120);
        switch (status) {

            case -1:
                statusText = context.getString(R.string.instruct_rs10122);
                break;

            case 0:
                statusText = context.getString(R.string.instruct_rs10120);
                break;

            case 1:
                statusText = context.getString(R.string.instruct_rs10121);
                break;
        }

        return statusText;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        InstructionRecordBean record = records.get(position);
        holder.nameView.setText(record.getInstructionName());
        holder.imeiView.setText(record.getImei());
        holder.timeView.setText(TimeUtils.millis2String(record.getSendTime()));
        holder.sendView.setText(record.senderRiskAccount);
        holder.statusView.setText(getStatusText(record.getStatus()));
        holder.styleView.setText(record.getRequest());
        // A null or empty response shows as empty text.
        holder.responseMsgView.setText(TextUtils.isEmpty(record.getResponse()) ? "" : record.getResponse());
        // A response time of 0 or less is shown blank instead of being formatted as a date at the
        // epoch.
        holder.responseTimeView.setText(record.getResponseTime() > 0 ? TimeUtils.millis2String(record.getResponseTime()) : "");
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context captured here is the one getStatusText relies on during binding.
        context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.v3_layout_history_item, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Each holder finds its eight views once, so binding does no view lookups.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, imeiView, timeView, sendView, statusView, styleView, responseMsgView, responseTimeView;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            imeiView = itemView.findViewById(R.id.imei);
            timeView = itemView.findViewById(R.id.time);
            sendView = itemView.findViewById(R.id.send);
            statusView = itemView.findViewById(R.id.status);
            styleView = itemView.findViewById(R.id.style);
            responseMsgView = itemView.findViewById(R.id.response_msg);
            responseTimeView = itemView.findViewById(R.id.response_time);
        }
    }
}
