package item;

import android.widget.ImageView;
import android.widget.TextView;

import com.ww.appcore.bean.HomeDevTjBean;
import com.ww.iopgps.R;

import ui.holder.BindingHolder;

/**
 * Overview grid cell: an alarm type with its count, or a device status with its count.
 */
public class HomeItemHolder extends BindingHolder<HomeDevTjBean> {
    public final int position;

    public HomeItemHolder(int position, int layoutId) {
        super(layoutId);
        this.position = position;
    }

    @Override
    public void bind(HomeDevTjBean data) {
        ImageView icon = view.findViewById(R.id.iv_home_item_icon);
        TextView name = view.findViewById(R.id.tv_home_item_name);
        TextView count = view.findViewById(R.id.tv_home_item_count);
        if (data.isAlarm) {
            if (data.iconId != 0) icon.setImageResource(data.iconId);
            name.setText(data.alarmType);
            count.setText(String.valueOf(data.alarmCount));
        } else {
            if (data.bg != 0) icon.setBackgroundColor(data.bg);
            name.setText(data.type);
            count.setText(String.valueOf(data.count));
        }
    }
}
