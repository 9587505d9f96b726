/*
 * Binds a list of device maps to RecyclerView rows. Each map has string keys such as name, imei,
 * status, isNeedPay and expireTime. Two flags pick the display: plain status, expiry/renewal mode,
 * or selection mode. Selected devices are tracked by IMEI in an ordered set, and a second set
 * holds the IMEIs passed to select-all so isSelectAll can compare sizes. Row taps, checkbox taps,
 * renew buttons and long presses go to one OnAdapterClickListener, which also gets the selected
 * count after each selection change. setData and the mode setters do not refresh the list, but
 * remove, clearAllSelect and selectAllDevice do.
 */
package com.ww.track.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.track.R;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.VehicleIconUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 车辆列表
 */
public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.VehicleStatusView> {
    /**
     * Holds its own ArrayList and copies entries into it, so later changes to the caller's list
     * are not seen until setData is called.
     */
    private List<Map<String, String>> deviceList = new ArrayList<>();
    private OnAdapterClickListener onAdapterClickListener;
    private Context context;
    private boolean isExpireMode = false; // 是否是到期续费模式
    private boolean isShowSelect = false; // 是否在选择设备

    // 被选中的设备, 用字符串装配
    private final LinkedHashSet<String> selectedDevice = new LinkedHashSet<>();
    // 所有的被选中的设备
    private final LinkedHashSet<String> allSelectedDevice = new LinkedHashSet<>();


    public VehicleListAdapter(Context context, List<Map<String, String>> deviceList) {
        this.context = context;
        this.deviceList.clear();
        this.deviceList.addAll(deviceList);
    }

    public void setExpireMode(boolean expireMode) {
        isExpireMode = expireMode;
    }

    public void setIsShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    /**
     * A null list is ignored and the current rows stay; nothing is refreshed here, so the caller
     * must notify the adapter afterwards.
     */
    public void setData(List<Map<String, String>> deviceList) {
        if (deviceList != null) {
            this.deviceList.clear();
            this.deviceList.addAll(deviceList);
        }
    }

    /**
     * Removes only the first row whose imei matches and refreshes the whole list. It then drops
     * that IMEI from both selection sets so the selection count and isSelectAll stay consistent
     * with the rows. The listener is not told the new count.
     */
    public void remove(String imei) {
        if (deviceList != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (TextUtils.equals(deviceList.get(i).get("imei"), imei)) {
                    deviceList.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
            // 将删除了的设备从列表中去除
            Iterator<String> iterator = selectedDevice.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next(), imei)) {
                    iterator.remove();
                }
            }
            Iterator<String> iterator1 = allSelectedDevice.iterator();
            while (iterator1.hasNext()) {
                if (TextUtils.equals(iterator1.next(), imei)) {
                    iterator1.remove();
                }
            }
        }
    }

    /**
     * Returns the adapter's own list, so edits made through it change the rows without a refresh.
     */
    public List<Map<String, String>> getData() {
        return deviceList;
    }

    @Override
    public int getItemCount() {
        return deviceList == null ? 0 : deviceList.size();
    }

    @NonNull
    @Override
    public VehicleStatusView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item, parent, false);
        return new VehicleStatusView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleStatusView holder, final int position) {
            // 普通模式下隐藏续费、勾选和到期时间, 只显示状态
            if (!isExpireMode && !isShowSelect) {
                holder.recharge.setVisibility(View.GONE);
                holder.checked.setVisibility(View.GONE);
                holder.expire_time.setVisibility(View.GONE);
                holder.tv_vehicle_des_status.setVisibility(View.VISIBLE);
            } else {
                holder.recharge.setVisibility(View.VISIBLE);
                holder.checked.setVisibility(View.VISIBLE);
                holder.expire_time.setVisibility(View.VISIBLE);
                holder.tv_vehicle_des_status.setVisibility(View.GONE);

                // Selection mode wins when both flags are set: only the checkbox and the status
                // text stay visible.
                if (isShowSelect) {
                    holder.recharge.setVisibility(View.GONE);
                    holder.expire_time.setVisibility(View.GONE);
                    holder.tv_vehicle_des_status.setVisibility(View.VISIBLE);
                }

            }
            final Map<String, String> deviceInfo = deviceList.get(position);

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

            // The status text is gray by default and turns red only when the device needs payment.
            int color = context.getResources().getColor(R.color.color_font_gray_1);

            StringBuffer result = new StringBuffer();
            // isNeedPay is parsed as an int, so a value that is present but not numeric throws
            // NumberFormatException.
            if (deviceInfo.containsKey("isNeedPay") && Integer.parseInt(deviceInfo.get("isNeedPay")) == 1) {
                result.append(CommonUtils.getString(context, R.string.vehicle_expired));

                color = context.getResources().getColor(R.color.color_font_red);
            } else {
                // 状态
                if (deviceInfo.containsKey("statusLabel")) {
                    result.append(deviceInfo.get("statusLabel"));
                }

                // The space separates label and time, e.g. statusLabel "Static" and
                // statusTimeLabel "2h" give "Static 2h".
                result.append(" ");

                // If the label contains the localized moving or not-enabled text, the time label
                // is skipped, e.g. the result stays "Moving ".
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
            holder.tv_vehicle_des_status.setTextColor(color);

            // The icon type falls back to 0 when missing or empty. The status key must be present
            // and numeric, or parseInt throws.
            int mIconType = 0;
            if (deviceList.get(position).containsKey("iconType") && !TextUtils.isEmpty(deviceList.get(position).get("iconType"))) {
                mIconType = Integer.parseInt(deviceList.get(position).get("iconType"));
            }
            int icon = VehicleIconUtils.getResIdForVehicleList(Integer.parseInt(deviceList.get(position).get("status")), mIconType);
            holder.iv_vehicle_status.setImageResource(icon);
            if (isExpireMode) {
                renderExpireStatus(holder, deviceInfo, position);
            }
            // Holders are recycled, so a click listener left over from selection mode is cleared
            // when not selecting.
            if (isShowSelect) {
                renderSelectStatus(holder, deviceInfo, position);
            } else {
                holder.rootView.setOnClickListener(null);
            }

            // 长按事件
            holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onAdapterClickListener != null) {
                        onAdapterClickListener.onLongClick(position, v);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
    }

    /**
     * 判断车辆是否到期
     *
     * @param deviceInfo
     */
    private @NonNull
    Pair<Integer, String> checkDeviceStatus(Map<String, String> deviceInfo) {
        // Returns a text colour and a label for the expiry column. Devices needing payment show as
        // expired in red, and devices without a usable expireTime show an empty label.
        int color = context.getResources().getColor(R.color.color_font_gray_1);
        String result = "";
        if (TextUtils.equals(deviceInfo.get("isNeedPay"), "1")) { // 欠费
            color = context.getResources().getColor(R.color.color_font_red);
            result = CommonUtils.getString(context, R.string.vehicle_expired);
        } else {
            // expireTime is compared with System.currentTimeMillis, so it is treated as epoch
            // milliseconds; a missing or unparsable value becomes 0.
            long expireTime = safeTransferTime(deviceInfo.get("expireTime"));
            if (expireTime == 0) {
                result = "";
            } else {
                long remainTime = expireTime - System.currentTimeMillis();
                if (remainTime > 0) {
                    // Remaining time is rounded up to whole days. For example, 1.5 days gives 1 +
                    // 1 = 2, and exactly 2 days gives 2 + 0 = 2.
                    remainTime = remainTime / DateUtils.DAY_IN_MILLIS + (remainTime % DateUtils.DAY_IN_MILLIS == 0 ? 0 : 1);
                    result = String.format(CommonUtils.getString(context, R.string.rs10348), remainTime);
                } else {
                    // A time already passed is shown as expired in red, just like isNeedPay.
                    color = context.getResources().getColor(R.color.color_font_red);
                    result = CommonUtils.getString(context, R.string.vehicle_expired);
                }
            }
        }
        return new Pair<>(color, result);
    }


    /**
     * 清除选中数据
     */
    public void clearAllSelect() {
        // Clears both sets, reports a count of 0 to the listener, and redraws every row so all
        // checkboxes clear.
        selectedDevice.clear();
        allSelectedDevice.clear();

        if (onAdapterClickListener != null) {
            onAdapterClickListener.clickSelectDevice(selectedDevice.size());
        }

        notifyDataSetChanged();
    }


    /**
     * 全选时选中所有的数据
     */
    public void selectAllDevice(List<String> data) {
        // Replaces the select-all set with data, but only adds to the current selection.
        // Previously selected IMEIs that are not in data stay selected, and duplicate entries
        // collapse into one.
        if (data != null) {
            allSelectedDevice.clear();
            allSelectedDevice.addAll(data);
            selectedDevice.addAll(data);

            if (onAdapterClickListener != null) {
                onAdapterClickListener.clickSelectDevice(selectedDevice.size());
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Same as the List overload, for callers that already hold a set.
     */
    public void selectAllDevice(LinkedHashSet<String> data) {
        if (data != null) {
            allSelectedDevice.clear();
            allSelectedDevice.addAll(data);
            selectedDevice.addAll(data);

            if (onAdapterClickListener != null) {
                onAdapterClickListener.clickSelectDevice(selectedDevice.size());
            }

            notifyDataSetChanged();
        }
    }


    /**
     * Returns a copy, so callers cannot change the adapter's selection through it.
     */
    public LinkedHashSet<String> getSelectList() {
        return new LinkedHashSet<>(selectedDevice);
    }


    /**
     * Joins the selected IMEIs with commas in selection order, e.g. {"A","B"} gives ("A,B", 2) and
     * an empty selection gives ("", 0).
     */
    public Pair<String, Integer> getSelectImei() {
        final StringBuilder params = new StringBuilder();
        for (String s : selectedDevice) {
            params.append(s);
            params.append(",");
        }
        // The trailing comma is only removed when something was appended, so an empty builder is
        // never trimmed.
        if (!selectedDevice.isEmpty()) {
            params.deleteCharAt(params.length() - 1);
        }
        return new Pair<>(params.toString(), selectedDevice.size());
    }


    /**
     * Returns false until select-all has supplied a set. It compares sizes only, so it is true
     * once the selected count reaches the select-all count, even if the members differ.
     */
    public boolean isSelectAll() {
        if (allSelectedDevice.isEmpty()) {
            return false;
        }
        return selectedDevice.size() >= allSelectedDevice.size();
    }

    /**
     * In selection mode the whole row toggles the device's IMEI in the selection.
     */
    private void renderSelectStatus(VehicleStatusView holder, Map<String, String> deviceInfo, int position) {
        final String imei = deviceInfo.get("imei");
        final boolean isSelect = selectedDevice.contains(imei);

        holder.checked.setActivated(isSelect);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 勾选状态
                if (holder.checked.isActivated()) {
                    selectedDevice.remove(imei);
                } else {
                    selectedDevice.add(imei);
                }
                // Rebinds only this row so its checkbox shows the new state; position is the one
                // captured when the row was bound.
                notifyItemChanged(position, position);

                if (onAdapterClickListener != null) {
                    onAdapterClickListener.clickSelectDevice(selectedDevice.size());
                }
            }
        });
    }

    /**
     * In expiry mode only the checkbox area toggles selection. The renew button passes this row's
     * IMEI to the listener.
     */
    private void renderExpireStatus(VehicleStatusView holder, Map<String, String> deviceInfo, int position) {
        // 记录imei
        final String imei = deviceInfo.get("imei");
        final boolean isSelect = selectedDevice.contains(imei);

        holder.checked.setActivated(isSelect);

        // 到期时间
        final Pair<Integer, String> pair = checkDeviceStatus(deviceInfo);
        // The colour and text come from checkDeviceStatus: red for expired, gray otherwise.
        holder.expire_time.setText(pair.second);
        holder.expire_time.setTextColor(pair.first);

        holder.layoutChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 勾选状态
                if (holder.checked.isActivated()) {
                    selectedDevice.remove(imei);
                } else {
                    selectedDevice.add(imei);
                }
                notifyItemChanged(position, position);

                if (onAdapterClickListener != null) {
                    onAdapterClickListener.clickSelectDevice(selectedDevice.size());
                }
            }
        });

        holder.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterClickListener != null) {
                    onAdapterClickListener.clickRecharge(imei);
                }
            }
        });
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    /**
     * Caches the child views of vehicle_list_item so binding needs no lookups.
     */
    class VehicleStatusView extends RecyclerView.ViewHolder {

        ImageView iv_vehicle_status;
        TextView tv_vehicle_des_title;
        TextView tv_vehicle_des_content;
        TextView tv_vehicle_des_status;

        View rootView;
        View layoutChecked;
        ImageView checked;

        // 续费按钮
        View recharge;
        TextView expire_time;

        public VehicleStatusView(View itemView) {
            super(itemView);
            iv_vehicle_status = itemView.findViewById(R.id.iv_vehicle_status);
            tv_vehicle_des_title = itemView.findViewById(R.id.tv_vehicle_des_title);
            tv_vehicle_des_content = itemView.findViewById(R.id.tv_vehicle_des_content);
            tv_vehicle_des_status = itemView.findViewById(R.id.tv_vehicle_des_status);
            checked = itemView.findViewById(R.id.checked);
            rootView = itemView.findViewById(R.id.root_view);
            layoutChecked = itemView.findViewById(R.id.layout_checked);
            recharge = itemView.findViewById(R.id.recharge);
            expire_time = itemView.findViewById(R.id.expire_time);
        }
    }

    /**
     * Receives renew taps by IMEI, the selected count after each change, and long presses with
     * position and view.
     */
    public interface OnAdapterClickListener {
        /**
         * 续费
         *
         * @param imei
         */
        void clickRecharge(String imei);

        /**
         * 选择
         *
         * @param count
         */
        void clickSelectDevice(int count);

        void onLongClick(int position, View view);
    }

    /**
     * Returns 0 for null or non-numeric input, e.g. "abc" gives 0, which checkDeviceStatus shows
     * as an empty expiry label.
     */
    private long safeTransferTime(String remainTime) {
        long remainTimeValue = 0;
        try {
            remainTimeValue = Long.parseLong(remainTime);
        } catch (Exception ex) {
        }
        return remainTimeValue;
    }
}
