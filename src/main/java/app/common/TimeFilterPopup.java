/*
 * Builds a full-screen bottom popup for a time filter. It binds the sure and title views into the
 * inherited holder before dimming the window and showing it.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ww.iopgps.R;

import com.blankj.utilcode.util.ScreenUtils;
import popup.BasePopup;

public class TimeFilterPopup extends BasePopup{
    public TimeFilterPopup(Context context) {
        super(context);
    }
    /**
     * Suppresses lint's check for ids missing from the inflated layout, which covers the title id
     * taken from butterknife's R class.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public PopupHolder show(View parent) {
        holder.popupWindow.setClippingEnabled(false);
        View popView = inflater.inflate(R.layout.pop_show_time_filter, null);
        setContentView(popView);
        holder.messageView = popView.findViewById(R.id.sure);
        holder.titleView = popView.findViewById(butterknife.R.id.title);
        // Full width and screen height, with the background dimmed to half alpha.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight());
        setDefaultAnimStyle();
        setWindowAlpha(0.5f);
        holder.popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return holder;
    }
}
