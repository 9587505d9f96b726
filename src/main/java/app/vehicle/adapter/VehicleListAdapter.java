/*
 * Shows vehicles, each a map of string fields, in a RecyclerView with one row layout, optionally
 * letting the user pick vehicles by imei. The selectable and singleSelect flags choose at bind
 * time which row parts are visible and which click handlers are attached: multi-select toggles
 * through the check area and offers a recharge button, single-select toggles by tapping the row
 * and replaces any previous choice. Both modes store choices in selectedImeis and report the new
 * count to the VehicleActionListener, which also gets recharge taps and long presses.
 * buildStatusLabel turns isNeedPay and expireTime into expiry text and color. The flag setters and
 * setVehicles do not redraw, so a notify call must follow them.
 */
package app.vehicle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.iopgps.R;
import com.ww.tracknew.utils.ResourceUtils;

import app.common.AppUtil;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

@Deprecated
public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder>
{

    public Context context;
    /**
     * The adapter's own list: the constructor and setVehicles copy into it, so later changes to a
     * caller's list do not show until setVehicles is called again.
     */
    public List<Map<String, String>> vehicles = new ArrayList<>();

    public boolean selectable = false;
    public boolean singleSelect = false;
    /**
     * Imeis in the order they were chosen; being a set, the same imei is never counted twice in
     * onSelectionChanged.
     */
    public final LinkedHashSet<String> selectedImeis = new LinkedHashSet<>();
    /**
     * Replaced by setPreselectedImeis, whose ids are also merged into selectedImeis.
     */
    public final LinkedHashSet<String> preselectedImeis = new LinkedHashSet<>();

    /**
     * Null-checked before each callback, so it may stay unset.
     */
    public VehicleActionListener listener;

    // 定义点击事件接口
    public interface VehicleActionListener
    {
        void onRechargeClick(String imei);

        void onSelectionChanged(int count);
        
        void onItemLongClick(int position, View itemView);
    }

    public VehicleListAdapter(Context context, List<Map<String, String>> vehicles)
    {
        this.context = context;
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView statusIcon;
        public TextView titleText;
        public TextView contentText;
        public TextView statusText;
        public ImageView checkBox;
        public TextView mileageText;
        public View rootView;
        public View checkLayout;
        public View rechargeView;
        public TextView expireText;

        public VehicleViewHolder(@NonNull View itemView)
        {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.iv_vehicle_status);
            titleText = itemView.findViewById(R.id.tv_vehicle_des_title);
            contentText = itemView.findViewById(R.id.tv_vehicle_des_content);
            statusText = itemView.findViewById(R.id.tv_vehicle_des_status);
            checkBox = itemView.findViewById(R.id.checked);
            mileageText = itemView.findViewById(R.id.mileage);
            rootView = itemView.findViewById(R.id.root_view);
            checkLayout = itemView.findViewById(R.id.layout_checked);
            rechargeView = itemView.findViewById(R.id.recharge);
            expireText = itemView.findViewById(R.id.expire_time);
        }
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The same layout serves every mode; onBindViewHolder decides which parts are visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, @SuppressLint("RecyclerView") int position)
    {
        
        // Multi-select shows recharge, checkbox and expiry and hides the status line;
        // single-select shows only checkbox and status. With both flags on, the single-select
        // visibility wins while both click setups below still run.
        if (selectable || singleSelect) {
            holder.rechargeView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.expireText.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            if (singleSelect) {
                holder.rechargeView.setVisibility(View.GONE);
                holder.expireText.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
            }
        }
        else {
            holder.rechargeView.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.expireText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
        }
        
        bindMileage(holder, position);

        Map<String, String> vehicle = vehicles.get(position);
        if (vehicle.containsKey("name")) {
            holder.titleText.setText(vehicle.get("name"));
        } else {
            holder.titleText.setText("-");
        }

        if (vehicle.containsKey("imei")) {
            holder.contentText.setText(vehicle.get("imei"));
        } else {
            holder.contentText.setText("--");
        }
        //-------------------------------------------状态-------------------------------------------------------
        int statusColor = context.getResources().getColor(R.color.color_font_gray_1);
        StringBuffer statusBuffer = new StringBuffer();
        // An isNeedPay of 1 turns the status into the expired text in red; otherwise it stays
        // gray, and since the color is set on every bind a recycled row never keeps another row's
        // red. A non-integer value makes parseInt throw.
        if (vehicle.containsKey("isNeedPay")&&Integer.parseInt(vehicle.get("isNeedPay"))==1) {
            statusBuffer.append(AppUtil.getStringRes(context,R.string.vehicle_expired));
            statusColor = context.getResources().getColor(R.color.color_font_red);
        }else {
            if (vehicle.containsKey("statusLabel")) {
                statusBuffer.append(vehicle.get("statusLabel"));
            }
            statusBuffer.append(" ");
            // Moving or not-enabled statuses get no time; any other gets statusTimeLabel after the
            // space, or a second space if there is none.
            if (statusBuffer.toString().contains(AppUtil.getStringRes(context,R.string.vehicle_moving)) //行驶中
                    || statusBuffer.toString().contains(AppUtil.getStringRes(context,R.string.vehicle_not_enable))) { //未启用
            } else if (vehicle.containsKey("statusTimeLabel")) {
                statusBuffer.append(vehicle.get("statusTimeLabel"));
            } else {
                statusBuffer.append(" ");
            }
        }

        holder.statusText.setText(statusBuffer.toString());
        holder.statusText.setTextColor(statusColor);
        
        if (this.vehicles.get(position).containsKey("iconType")
                && !this.vehicles.get(position).get("iconType").equals("")) {
            Integer.parseInt(this.vehicles.get(position).get("iconType"));
        }

        // Handlers are attached on each bind and capture this row's imei and position.
        if (selectable) {
            bindSelectable(holder, vehicle, position);
        }
        if (singleSelect) {
            bindSingleSelect(holder, vehicle, position);
        }
        
        // 添加长按事件监听
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(position, v);
                }
                return true;
            }
        });
    }

    /**
     * The checkbox state is read from selectedImeis on each bind; a tap toggles the imei by the
     * checkbox's current state, rebinds this row so the checkbox follows the set, then reports the
     * new count.
     */
    public final void bindSelectable(VehicleViewHolder holder, Map<String, String> vehicle, int position) {
        String imei = vehicle.get("imei");
        boolean isSelected = selectedImeis.contains(imei);
        holder.checkBox.setActivated(isSelected);
        Pair<Integer, String> status = buildStatusLabel(vehicle);
        holder.expireText.setText(status.second);
        holder.expireText.setTextColor(status.first);

        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox.isActivated()) {
                    selectedImeis.remove(imei);
                } else {
                    selectedImeis.add(imei);
                }
                // The second argument is only a payload; this adapter binds without payloads, so
                // RecyclerView rebinds the whole row.
                notifyItemChanged(position, position);
                if (listener != null) {
                    listener.onSelectionChanged(selectedImeis.size());
                }
            }
        });

        holder.rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRechargeClick(imei);
                }
            }
        });
    }
    
    // 构造到期状态，规则：
    // - 欠费（isNeedPay==1）：红色 + vehicle_expired 文案
    // - expireTime 为 0 或无法解析：灰色 + 不展示
    // - expireTime 大于当前时间：灰色 + 剩余天数（向上取整）
    // - 否则：红色 + vehicle_expired 文案
    public final Pair<Integer, String> buildStatusLabel(Map<String, String> vehicle) {
        int defaultColor = context.getResources().getColor(R.color.color_font_gray_1);
        String statusText = "";

        // 欠费优先
        if (TextUtils.equals(vehicle.get("isNeedPay"), "1")) {
            defaultColor = context.getResources().getColor(R.color.color_font_red);
            statusText = AppUtil.getStringRes(context, R.string.vehicle_expired);
            return new Pair<>(defaultColor, statusText);
        }

        long expireTime = parseExpireTime(vehicle.get("expireTime"));
        // 时间为 0 或未设置，不展示
        if (expireTime == 0) {
            return new Pair<>(defaultColor, statusText);
        }

        long now = System.currentTimeMillis();
        if (expireTime > now) {
            long diff = expireTime - now;
            // Rounds up to whole days: 36 hours left is 129,600,000 ms, which divides by
            // 86,400,000 to 1 with a remainder, giving 2; exactly 48 hours gives 2 with no
            // remainder.
            long daysCeil = diff / (24L * 60L * 60L * 1000L) + (diff % (24L * 60L * 60L * 1000L) == 0 ? 0 : 1);
            defaultColor = context.getResources().getColor(R.color.color_font_gray_1);
            statusText = String.format(
                    AppUtil.getStringRes(context, R.string.rs10348),
                    daysCeil
            );
        } else {
            // Any nonzero expireTime at or before now, negative values included, counts as
            // expired.
            defaultColor = context.getResources().getColor(R.color.color_font_red);
            statusText = AppUtil.getStringRes(context, R.string.vehicle_expired);
        }

        return new Pair<>(defaultColor, statusText);
    }

    /**
     * A missing value (null) or any text that is not a whole number yields 0, which
     * buildStatusLabel treats as nothing to show.
     */
    public final long parseExpireTime(String raw) {
        try {
            return Long.parseLong(raw);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Single select listens on the whole row, not the check area, so a tap anywhere on the row
     * changes the choice.
     */
    public final void bindSingleSelect(VehicleViewHolder holder, Map<String, String> vehicle, int position) {
        String imei = vehicle.get("imei");
        boolean isSelected = selectedImeis.contains(imei);
        holder.checkBox.setActivated(isSelected);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles this imei; selecting it replaces any other selected imei.
                if (holder.checkBox.isActivated()) {
                    selectedImeis.remove(imei);
                } else {
                    selectedImeis.clear();
                    selectedImeis.add(imei);
                }
                // All rows are redrawn because selecting here can clear the checkbox of a
                // different, previously selected row.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(selectedImeis.size());
                }
            }
        });
    }

    /**
     * Visibility is set both ways on every bind, so a recycled row never keeps the state of the
     * row it showed before.
     */
    public final void bindMileage(VehicleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Map<String, String> vehicle = vehicles.get(position);
        String mileage = String.valueOf(vehicle.get("mileage"));
        String engineH = String.valueOf(vehicle.get("mileage"));
        boolean isMile = AppConfig.FeatureFlags.isMileUnit();
        String mileInfo = ResourceUtils.getString(R.string.rs10155) + ": %s %s";
        String mi = String.format(mileInfo, "111L", "80%");
        boolean showMile = isMile;
        // The unit flag decides; an empty value hides the line, and selectable turns it off below.
        if (TextUtils.isEmpty("111L")) showMile = false;

        if (selectable) {
            showMile = false;
        }
        if (showMile) {
            holder.mileageText.setVisibility(View.VISIBLE);
        } else {
            holder.mileageText.setVisibility(View.GONE);
        }

        holder.mileageText.setText(mi);
    }

    @Override
    public int getItemCount()
    {
        // Counts zero for a null list, so the RecyclerView shows no rows instead of failing.
        return vehicles == null ? 0 : vehicles.size();
    }

    /**
     * Null leaves the current rows untouched; there is no notify call, so the caller must notify
     * for new rows to appear.
     */
    public void setVehicles(List<Map<String, String>> newVehicles)
    {
        if(newVehicles==null) return;
        vehicles.clear();
        vehicles.addAll(newVehicles);
    }

    /**
     * A copy, so changes by the caller leave the adapter's selection alone; insertion order is
     * kept.
     */
    public LinkedHashSet<String> copySelectedImeis() {
        return new LinkedHashSet<>(selectedImeis);
    }

    public void setListener(VehicleActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPreselectedImeis(List<String> imeis) {
        if (imeis != null) {
            preselectedImeis.clear();
            preselectedImeis.addAll(imeis);
            selectedImeis.addAll(imeis);
            if(listener!=null) listener.onSelectionChanged(selectedImeis.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Does not redraw; visibility and click handlers switch only when rows are next bound.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
