/*
 * Builds and shows the data-report pop-up. showChoose inflates pop_show_data_report and stores its
 * five text views and cancel button in the inherited ui holder. It then sizes and styles the
 * window through base-class helpers and shows it at the bottom of the anchor view's window. It
 * returns ui so the caller can fill the texts and attach click handlers after the window appears.
 */
package com.ww.track.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.ww.track.R;
import com.ww.track.utils.popwindow.BasePopwindow;

public class PopwindowShowDataReport extends BasePopwindow {

    public PopwindowShowDataReport(Context context) {
        super(context);
    }

    @Override
    public WindowUI showChoose(View view) {
        //设置宽度内容全屏，就必须要设置这个属性
        ui.popupWindow.setClippingEnabled(false);
        View inflate = layoutInflater.inflate(R.layout.pop_show_data_report, null);
        setContentView(inflate);
        ui.text1 = inflate.findViewById(R.id.mile);
        ui.text2 = inflate.findViewById(R.id.daily);
        ui.text3 = inflate.findViewById(R.id.stay);
        ui.text4 = inflate.findViewById(R.id.acc);
        ui.text5 = inflate.findViewById(R.id.oil);
        ui.cancel = inflate.findViewById(R.id.cancel);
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
