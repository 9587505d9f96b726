/*
 * Builds and shows the time-filter pop-up. showChoose inflates pop_show_time_filter and binds its
 * title and confirm button into the inherited ui holder. It then applies size, animation and a 0.5
 * background value through base-class helpers and shows the window at the bottom of the anchor's
 * window. It returns ui so the caller can set the title and wire the confirm click.
 */
package com.ww.track.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.ww.track.R;
import com.ww.track.utils.popwindow.BasePopwindow;

public class PopwindowShowTimeFilter extends BasePopwindow {

    public PopwindowShowTimeFilter(Context context) {
        super(context);
    }

    @Override
    public WindowUI showChoose(View view) {
        //设置宽度内容全屏，就必须要设置这个属性
        ui.popupWindow.setClippingEnabled(false);
        View inflate = layoutInflater.inflate(R.layout.pop_show_time_filter, null);
        setContentView(inflate);
        ui.sure = inflate.findViewById(R.id.sure);
        ui.title = inflate.findViewById(R.id.title);
        //设置弹窗的宽高
        setHeightWidth(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth());
        //设置平铺的动画效果
        setAnimationStyle();
        //设置背景
        setBg(0.5f);
        ui.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return ui;
    }
}
