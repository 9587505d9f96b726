/*
 * Builds a full-screen bottom popup showing a data report. show inflates pop_show_data_report,
 * stores its views in the inherited holder, then sizes and dims the window before displaying it
 * anchored to the parent's window.
 */
package app.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ww.iopgps.R;

import com.blankj.utilcode.util.ScreenUtils;
import popup.BasePopup;

/**
 * 查看数据报告弹窗
 */
public class DataReportPopup extends BasePopup{
    public DataReportPopup(Context context) {
        super(context);
    }

    @Override
    public PopupHolder show(View parent) {
        // Clipping is off so the window may extend past the screen bounds, which the full
        // screen-height size can require.
        holder.popupWindow.setClippingEnabled(false);
        View popView = inflater.inflate(R.layout.pop_show_data_report, null);
        setContentView(popView);
        holder.cancelView = popView.findViewById(R.id.mile);
        holder.subtitleView = popView.findViewById(R.id.daily);

        holder.hintView = popView.findViewById(R.id.stay);

        holder.footerView = popView.findViewById(R.id.acc);
        holder.tipView = popView.findViewById(R.id.oil);

        holder.confirmView = popView.findViewById(R.id.cancel);
        // Full width; height is the whole screen, so the dimmed backdrop covers
        // everything.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight());
        setDefaultAnimStyle();
        setWindowAlpha(0.5f);
        holder.popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Returns the inherited holder, which now holds the bound views.
        return holder;
    }

}
