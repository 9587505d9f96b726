/*
 * Shows a small operation popup beside an anchor view and reports a tap with the device id it was
 * opened for. showOperateList inflates the layout, wires the tap and measures the popup. It then
 * places the popup above the anchor when the anchor's top edge is visible and below it otherwise,
 * switching which arrow view shows. A tap dismisses the popup before calling the listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ww.iopgps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import popup.BasePopup;

public class OperateListPopup extends BasePopup {

    public OperateListPopup(Context context) {
        super(context);
    }

    public BasePopup.PopupHolder showOperateList(View view, final String deviceId, final Function1<? super String, Unit> clickListener) {
        // Lets the popup extend past the screen bounds, since the above-anchor position can give a
        // negative y.
        holder.popupWindow.setClippingEnabled(false);

        final View contentView = inflater.inflate(R.layout.item_device_operate_list, null);
        setContentView(contentView);
        setAnimationStyle(R.style.AnimCenter);


        final OperateListPopup operateListPopup = this;

        contentView.findViewById(R.id.root_view).
                setOnClickListener(view1 -> onItemClicked(operateListPopup, clickListener, deviceId, view1));

        // With no anchor nothing is shown, but the holder is still returned.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);   //获取控件在窗口中的位置
            Rect targetRect = new Rect();
            view.getLocalVisibleRect(targetRect);

            int height = view.getMeasuredHeight();
            //测量弹窗内容的高度
            int height2 = measureHeight(context, holder.popupWindow);

            // A top of 0 in the local visible rect means the anchor's top edge is not clipped, so
            // the popup goes above it: an anchor at window y 800 with a 300px popup gets y 800 -
            // 300 + 20 = 520.
            if (targetRect.top == 0) {
                contentView.findViewById(R.id.top).setVisibility(View.GONE);
                contentView.findViewById(R.id.bottom).setVisibility(View.VISIBLE);
                holder.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.END, 100, location[1] - height2 + 20);
            } else {
                contentView.findViewById(R.id.top).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.bottom).setVisibility(View.GONE);
                // Below the anchor: the anchor's window y plus its measured height.
                holder.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.END, 100, location[1] + height);
            }
        }
        return holder;
    }

    /**
     * Uses the popup's fixed height if it is positive; otherwise it measures the content view. A
     * positive popup width is used exactly, MATCH_PARENT uses the screen width, and WRAP_CONTENT
     * uses half of it, for example 540px on a 1080px screen. Height is left unspecified to get the
     * content's natural height.
     */
    private int measureHeight(Context context, PopupWindow popupWindow) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        int height = popupWindow.getHeight();
        if (height > 0) {
            return height;
        }

        int realWidth = popupWindow.getWidth();
        int realWidthSpec = 0;
        if (realWidth > 0) {
            realWidthSpec = MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY);
        } else if (realWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            realWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else if (realWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            realWidthSpec = MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY);
        }
        popupWindow.getContentView().measure(realWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return popupWindow.getContentView().getMeasuredHeight();
    }

    private static void onItemClicked(OperateListPopup operateListPopup, Function1 clickListener, String deviceId, View p0) {
        if (operateListPopup.holder.popupWindow != null) {
            operateListPopup.holder.popupWindow.dismiss();
        }
        clickListener.invoke(deviceId);
    }
}
