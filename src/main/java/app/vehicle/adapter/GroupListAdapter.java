/*
 * Shows a flat list of GroupDataBean entries in a RecyclerView, where each entry is either a
 * device row or a group header row, picked by the entry's type. getItemViewType and getItemCount
 * turn an empty list into one row of type -1, which onCreateViewHolder fills with the empty-data
 * layout and onBindViewHolder leaves unbound. Device rows read name, imei and status fields from
 * the entry's string map, and group rows show the expand icon, name and count. Each tap is passed
 * by position to the optional OnItemClickListener, and every list change redraws all rows with
 * notifyDataSetChanged.
 */
package app.vehicle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.appcore.bean.GroupBean;
import com.ww.appcore.bean.GroupDataBean;
import com.ww.iopgps.R;

import app.common.AppUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

@Deprecated
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder>
{

    public Context context;
    /**
     * The list passed in is kept by reference, not copied, so insertGroups and removeGroups also
     * change the caller's list.
     */
    public List<GroupDataBean> groups;

    /**
     * Null until setOnItemClickListener is called; until then dispatchClick drops taps.
     */
    public GroupListAdapter.OnItemClickListener listener;

    public GroupListAdapter(Context context, List<GroupDataBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    // 定义点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    
    /**
     * One holder type serves all three layouts; findViewById returns null for ids a layout lacks,
     * so device rows only touch the device fields and group rows only the group fields.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView statusIcon;
        public TextView titleText;
        public TextView contentText;
        public TextView statusText;

        public TextView groupNameText;
        public TextView groupNumText;
        public ImageView expandIcon;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.iv_vehicle_status);
            titleText = itemView.findViewById(R.id.tv_vehicle_des_title);
            contentText = itemView.findViewById(R.id.tv_vehicle_des_content);
            statusText = itemView.findViewById(R.id.tv_vehicle_des_status);

            groupNameText = itemView.findViewById(R.id.group_name);
            groupNumText = itemView.findViewById(R.id.group_num);
            expandIcon = itemView.findViewById(R.id.expand);
        }
    }

    @NonNull
    @Override
    public GroupListAdapter.GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = null;
        // Any other view type, including the -1 of an empty list, gets the empty-data layout.
        if (viewType == GroupDataBean.Companion.getTYPE_DEVICE()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item, parent, false);
        }
        else if (viewType == GroupDataBean.Companion.getTYPE_GROUP()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item_group, parent, false);
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_empty_data, parent, false);
        }
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position)
    {
        int itemViewType = holder.getItemViewType();
        // -1 marks the single placeholder row of an empty list, which has no entry to bind.
        if (itemViewType == -1) {
            return;
        }
        else if (itemViewType == GroupDataBean.Companion.getTYPE_DEVICE()) {
            Map<String, String> data = groups.get(position).getMap();
            if (data.containsKey("name")) {
                holder.titleText.setText(data.get("name"));
            } else {
                holder.titleText.setText("-");
            }

            if (data.containsKey("imei")) {
                holder.contentText.setText(data.get("imei"));
            } else {
                holder.contentText.setText("--");
            }
            StringBuffer sb = new StringBuffer();
            // An isNeedPay of 1 replaces the whole status with the overdue text; a value that is
            // not an integer makes parseInt throw NumberFormatException.
            if (data.containsKey("isNeedPay") && Integer.parseInt(data.get("isNeedPay")) == 1) {
                sb.append(AppUtil.getStringRes(context,R.string.overdue_bill));
            } else {
                if (data.containsKey("statusLabel")) {
                    sb.append(data.get("statusLabel"));
                }
                sb.append(" ");
                // A label holding the moving or not-enabled text gets no time after it; otherwise
                // the time label follows the space, e.g. label "Static" and time "3h" give "Static
                // 3h".
                if (sb.toString().indexOf(AppUtil.getStringRes(context,R.string.vehicle_moving)) != -1 //行驶中
                        || sb.toString().indexOf(AppUtil.getStringRes(context,R.string.vehicle_not_enable)) != -1) { //未启用
                } else if (data.containsKey("statusTimeLabel")) {
                    sb.append(data.get("statusTimeLabel"));
                } else {
                    sb.append(" ");
                }
            }

            holder.statusText.setText(sb.toString());
            if (data.containsKey("iconType")
                    && !data.get("iconType").equals("")) {
                Integer.parseInt(data.get("iconType"));
            }
        }
        else {
            GroupBean group = groups.get(position).getGroup();
            if (group.getExpand()) {
                holder.expandIcon.setImageResource(R.mipmap.icon_group_expand);
            } else {
                holder.expandIcon.setImageResource(R.mipmap.icon_group_unexpand);
            }
            holder.groupNameText.setText(group.getGroupName());
            // The count is wrapped in parentheses, e.g. 12 becomes "(12)".
            holder.groupNumText.setText(String.format(Locale.CHINA,"(%s)",group.getGroupNum()));
        }
        // The lambda keeps the position given at bind time; each list change here calls
        // notifyDataSetChanged, which rebinds the rows and so refreshes it.
        holder.itemView.setOnClickListener((view)->{
            dispatchClick(position, view);} );
    }

    private void dispatchClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // With an empty list getItemCount reports one row and this returns -1 for it, so position
        // 0 never indexes into the empty list.
        if (groups.isEmpty()) {
            return -1; // 空布局类型
        }
        return groups.get(position).getType();
    }

    @Override
    public int getItemCount()
    {
        if (groups.isEmpty()) {
            return 1;
        }
        return groups.size();
    }

    public void setGroups(List<GroupDataBean> data) {
        this.groups = data;
        this.notifyDataSetChanged();
    }

    /**
     * Position must be a real index; the placeholder row of an empty list has none.
     */
    public GroupDataBean getGroup2(int position) {
        return groups.get(position);
    }

    /**
     * startIndex must lie between 0 and the current size.
     */
    public void insertGroups(int startIndex, List<GroupDataBean> data) {
        this.groups.addAll(startIndex, data);
        this.notifyDataSetChanged();

    }

    /**
     * Removes nothing unless every given item is present; then removeAll drops every equal
     * element, duplicates included.
     */
    public void removeGroups(List<GroupDataBean> data) {
        if (groups.containsAll(data)) {
            groups.removeAll(data);
            this.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(GroupListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
