/*
 * Binds a HomeDevTjBean to a list row inflated from the given layout id. initView inflates the
 * layout and looks up two groups of views, and either group may be absent from a layout.
 * renderView then fills the first group only when the icon view was found, and the second only
 * when the background view was found, so the same holder serves layouts that carry either group.
 */
package com.ww.track.holder;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.appcore.bean.HomeDevTjBean;
import com.ww.track.R;
import com.ww.track.base.MListBaseHolder;
import com.ww.track.utils.CommonUtils;

public class HomeListHolder extends MListBaseHolder<HomeDevTjBean> {
    private ImageView icon;
    private TextView count;
    private TextView type;
    private TextView tv_type;
    private TextView tv_count;
    private View v_bg;
    private int position;

    public HomeListHolder(int position, int layoutId) {
        super(layoutId);
        this.position = position;
    }

    @Override
    public View initView(int layoutId) {
        View view = View.inflate(CommonUtils.getContext(), layoutId, null);
        icon = (ImageView) view.findViewById(R.id.alarm_iv);
        count = (TextView) view.findViewById(R.id.num_tv);
        type = (TextView) view.findViewById(R.id.type_tv);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        v_bg = view.findViewById(R.id.v_type_bg);
        return view;
    }

    @Override
    public void renderView(HomeDevTjBean entity) {
        // A null entity leaves the views unchanged.
        if (icon != null && entity != null) {
            icon.setImageResource(entity.iconId);
            count.setText("" + entity.alarmCount);
            type.setText("" + entity.alarmType);
        }
        if (v_bg != null) {
            if(entity == null){
                return;
            }
            // entity.bg is used directly as a color value, not as a resource id.
            v_bg.setBackgroundColor(entity.bg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//解决高版本暗黑模式背景颜色变化问题
                v_bg.setForceDarkAllowed(false);
            }
            tv_type.setText("" + entity.type);
            tv_count.setText("" + entity.count);
        }
    }

}
