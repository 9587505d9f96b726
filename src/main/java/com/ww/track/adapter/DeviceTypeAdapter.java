/*
 * Lists device type names in a RecyclerView, with one TextView per DevTypeBean.DataBean. The
 * TextView's selected state mirrors each bean's isSelected flag. A click is forwarded to the
 * registered ItemClickListener together with the whole list and the row position, and the listener
 * is expected to update the beans and refresh the list.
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

import com.ww.appcore.bean.DevTypeBean;
import com.ww.iopgps.R;

import java.util.List;

public class DeviceTypeAdapter extends RecyclerView.Adapter<DeviceTypeAdapter.ViewHolder> {

    public List<DevTypeBean.DataBean> beans;
    public DeviceTypeAdapter.ItemClickListener itemClickListener;
    public Context context;
    /**
     * Stored from the constructor; no method in this class reads it.
     */
    public boolean selectable = false;

    public DeviceTypeAdapter(List<DevTypeBean.DataBean> beans, boolean selectable) {
        this.beans = beans;
        this.selectable = selectable;
    }

    @Override
    public void onBindViewHolder(final DeviceTypeAdapter.ViewHolder holder, final int position) {
        DevTypeBean.DataBean bean = beans.get(position);
        // The selected state only mirrors the bean, so a click changes nothing visible until the
        // listener updates the bean and the row is bound again.
        holder.name.setSelected(bean.isSelected());
        holder.name.setText(bean.getTypeName());

        // A click handler is attached only when a listener is already set at bind time, so rows
        // bound before setItemClickListener stay unclickable until they are bound again.
        if (itemClickListener != null) {
            holder.name.setOnClickListener(v -> dispatchItemClick(position, v));
        }
    }

    /**
     * Passes the position captured when the row was bound, and the same list the adapter reads
     * from.
     */
    private void dispatchItemClick(int position, View v) {
        itemClickListener.onItemClick(beans, position);
    }

    @Override
    public DeviceTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_device_typel, parent, false);
        return new DeviceTypeAdapter.ViewHolder(view);
    }

    public void setItemClickListener(DeviceTypeAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the backing list itself, so a listener can change the selection flags on the beans in
     * place before refreshing the adapter.
     */
    public interface ItemClickListener {
        void onItemClick(List<DevTypeBean.DataBean> beans, int position);
    }
}
