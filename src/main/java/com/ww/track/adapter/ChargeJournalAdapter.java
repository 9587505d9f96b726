/*
 * Binds CardRechargeJournal rows into item_charge_journal views held by JournalHolder, which looks
 * up its six TextViews once when it is created. onBindViewHolder fills them for each position and
 * formats the operation time as a day. It hides the device count when showDeviceNum is false.
 * getItemCount treats a null list as empty.
 */
package com.ww.track.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.appcore.bean.CardRechargeJournal;
import com.ww.iopgps.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows of the card recharge journal: operation type and card type, time, balance after the
 * operation, change, device count and operator.
 */
public class ChargeJournalAdapter extends RecyclerView.Adapter<ChargeJournalAdapter.JournalHolder> {

    /**
     * Public and replaceable through setList; rows are read from it by position on every bind.
     */
    public List<CardRechargeJournal> journals;

    /**
     * Fixed for the whole list: it shows or hides the device count on every row alike.
     */
    public boolean showDeviceNum;

    public ChargeJournalAdapter(List<CardRechargeJournal> journals, boolean showDeviceNum) {
        this.journals = journals;
        this.showDeviceNum = showDeviceNum;
    }

    /**
     * Only swaps the reference and does not notify, so the caller must call notifyDataSetChanged
     * or a similar method for the rows to redraw.
     */
    public void setList(List<CardRechargeJournal> journals) {
        this.journals = journals;
    }

    @NonNull
    @Override
    public JournalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_journal, parent, false);
        return new JournalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JournalHolder holder, int position) {
        CardRechargeJournal item = journals.get(position);
        // The operation type comes first and the card type in brackets, so "A" and "B" give
        // "A(B)".
        holder.type.setText(String.format("%s(%s)", item.getOperationType(), item.getCardType()));
        // getOperationTime is in seconds; multiplying by 1000 gives the milliseconds Date expects.
        // The day shown follows the device's default time zone.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getOperationTime() * 1000)));
        holder.balance.setText(item.getBalanceAfterOperation());
        holder.change.setText(item.getChangeNum());
        holder.user.setText(item.getOperationUserName());
        holder.deviceNum.setText(item.getDeviceNum());
        // Visibility is set on every bind because holders are reused across rows.
        holder.deviceNum.setVisibility(showDeviceNum ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor or setList may store, shows no rows.
        return journals == null ? 0 : journals.size();
    }

    public static class JournalHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public TextView time;
        public TextView balance;
        public TextView change;
        public TextView user;
        public TextView deviceNum;

        /**
         * Views are found once per holder, so binding does no lookups.
         */
        public JournalHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            time = itemView.findViewById(R.id.time);
            balance = itemView.findViewById(R.id.balance);
            change = itemView.findViewById(R.id.change);
            user = itemView.findViewById(R.id.user);
            deviceNum = itemView.findViewById(R.id.device_num);
        }
    }
}
