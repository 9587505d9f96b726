/*
 * Shows a list of GroupDataBean items as device rows or group header rows, picking the layout from
 * each item's type. An empty list still yields one row that uses the empty-data layout. The list
 * passed in is kept as is, not copied, so addData and removeData also change the caller's list.
 * Device rows show name, IMEI, status text and an icon from the item's string map. Group rows show
 * an expand icon, the group's name and its count. Every row click reports its bound position to
 * one OnItemClickListener.
 */
package com.ww.track.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.appcore.bean.GroupBean;
import com.ww.appcore.bean.GroupDataBean;
import com.ww.track.R;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.VehicleIconUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 车辆列表
 */
public class VehicleListIchaAppAdapter extends RecyclerView.Adapter<VehicleListIchaAppAdapter.VehicleStatusView> {
    /**
     * Must not be null, since getItemCount and getItemViewType call isEmpty on it.
     */
    private List<GroupDataBean> deviceList;
    public OnItemClickListener onItemClickListener;

    private Context context;

    public static final int TYPE_ALL = 1101;//全部
    public static final int TYPE_ONLINE = 1102;//在线
    public static final int TYPE_OFFLINE = 1103;//离线
    public static final int TYPE_ONEDAY = 1104;//24小时以上无数据
    public static final int TYPE_1_7 = 1105;//1-7天无数据
    public static final int TYPE_UP_7 = 1106;//7天以上无数据

    public VehicleListIchaAppAdapter(Context context, List<GroupDataBean> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    public void setData(List<GroupDataBean> deviceList) {
        this.deviceList = deviceList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row is reported for an empty list so the empty-data placeholder can be shown.
        if (deviceList.isEmpty()) {
            return 1;
        }
        return deviceList.size();
    }

    public GroupDataBean getData(int position) {
        return deviceList.get(position);
    }

    /**
     * Inserts the devices at position in the shared list and redraws every row.
     */
    public void addData(int position, List<GroupDataBean> devices) {
        deviceList.addAll(position, devices);
        notifyDataSetChanged();
    }

    public void removeData(List<GroupDataBean> deleteItems) {
        // Removes only when every given item is present; otherwise nothing changes. removeAll also
        // drops every equal occurrence.
        if (deviceList.containsAll(deleteItems)) {
            deviceList.removeAll(deleteItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the placeholder row; otherwise the item's own type picks the layout.
        if (deviceList.isEmpty()) {
            return -1;
        }
        return deviceList.get(position).getType();
    }

    @NonNull
    @Override
    public VehicleStatusView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any type other than device or group, including -1, inflates the empty-data layout.
        if (viewType == GroupDataBean.Companion.getTYPE_DEVICE()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item, parent, false);
        } else if (viewType == GroupDataBean.Companion.getTYPE_GROUP()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item_group, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_empty_data, parent, false);
        }
        return new VehicleStatusView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleStatusView holder, final int position) {
        // The placeholder has nothing to bind and also gets no click listener.
        int viewType = holder.getItemViewType();
        if (viewType == -1) {
            return;
        }
        if (viewType == GroupDataBean.Companion.getTYPE_DEVICE()) {
            final Map<String, String> deviceInfo = deviceList.get(position).getMap();
            if (deviceInfo.containsKey("name")) {
                holder.tv_vehicle_des_title.setText(deviceInfo.get("name"));
            } else {
                holder.tv_vehicle_des_title.setText("-");
            }

            if (deviceInfo.containsKey("imei")) {
                holder.tv_vehicle_des_content.setText(deviceInfo.get("imei"));
            } else {
                holder.tv_vehicle_des_content.setText("--");
            }
            StringBuffer result = new StringBuffer();
            // Unlike the device-only adapter, the status text keeps its default colour here and a
            // device needing payment shows the overdue_bill text.
            if (deviceInfo.containsKey("isNeedPay") && Integer.parseInt(deviceInfo.get("isNeedPay")) == 1) {
                result.append(CommonUtils.getString(context, R.string.overdue_bill));
            } else {
                // 状态
                if (deviceInfo.containsKey("statusLabel")) {
                    result.append(deviceInfo.get("statusLabel"));
                }

                result.append(" ");

                // If the label contains the moving or not-enabled text, the time label is left
                // out, e.g. "Moving ".
                if (result.toString().indexOf(CommonUtils.getString(context, R.string.vehicle_moving)) != -1 ||
                        result.toString().indexOf(CommonUtils.getString(context, R.string.vehicle_not_enable)) != -1) {
                } else {
                    // 状态时间
                    if (deviceInfo.containsKey("statusTimeLabel")) {
                        result.append(deviceInfo.get("statusTimeLabel"));
                    } else {
                        result.append(" ");
                    }
                }
            }
            holder.tv_vehicle_des_status.setText(result.toString());

            int mIconType = 0;

            if (deviceInfo.containsKey("iconType") && !TextUtils.isEmpty(deviceInfo.get("iconType"))) {
                mIconType = Integer.parseInt(deviceInfo.get("iconType"));
            }
            // The status key must be present and numeric, or parseInt throws; the icon type
            // defaults to 0.
            int icon = VehicleIconUtils.getResIdForVehicleList(Integer.parseInt(deviceInfo.get("status")), mIconType);
            holder.iv_vehicle_status.setImageResource(icon);

        } else {
            GroupBean groupInfo = deviceList.get(position).getGroup();
            // The icon follows the group's expand flag, so a caller that toggles it must rebind
            // the row to update the icon.
            holder.groupExpand.setImageResource(groupInfo.getExpand() ? R.mipmap.icon_group_expand : R.mipmap.icon_group_unexpand);
            holder.tv_group_name.setText(groupInfo.getGroupName());
            // e.g. a group count of 5 is shown as "(5)".
            holder.tv_group_num.setText(String.format(Locale.CHINA, "(%s)", groupInfo.getGroupNum()));
        }

        // Both device and group rows report the position captured when they were bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    /**
     * One holder class serves both layouts. Views missing from the inflated layout stay null, so
     * only those for the row's view type are used.
     */
    class VehicleStatusView extends RecyclerView.ViewHolder {

        ImageView iv_vehicle_status;
        TextView tv_vehicle_des_title;
        TextView tv_vehicle_des_content;
        TextView tv_vehicle_des_status;

        TextView tv_group_name;
        TextView tv_group_num;
        ImageView groupExpand;


        public VehicleStatusView(View itemView) {
            super(itemView);
            iv_vehicle_status = itemView.findViewById(R.id.iv_vehicle_status);
            tv_vehicle_des_title = itemView.findViewById(R.id.tv_vehicle_des_title);
            tv_vehicle_des_content = itemView.findViewById(R.id.tv_vehicle_des_content);
            tv_vehicle_des_status = itemView.findViewById(R.id.tv_vehicle_des_status);

            tv_group_name = itemView.findViewById(R.id.group_name);
            tv_group_num = itemView.findViewById(R.id.group_num);
            groupExpand = itemView.findViewById(R.id.expand);
        }
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
