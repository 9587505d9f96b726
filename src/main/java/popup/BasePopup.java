/*
 * Base for popups shown in a PopupWindow that dims the host Activity while open. The constructor
 * creates a wrap-content, focusable, outside-touchable window with the default animation. It also
 * records the screen size in height and width for sizing. The dismiss listener calls
 * setWindowAlpha(1f) to undo the dimming, so code that lowers the alpha needs no cleanup of its
 * own. PopupHolder keeps the window and the views a popup fills, and show returns that holder.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ww.iopgps.R;

import com.blankj.utilcode.util.ScreenUtils;

public class BasePopup {
    public Context context;
    public LayoutInflater inflater;
    public int height;
    public int width;
    public PopupHolder holder;

    /**
     * context must be an Activity, because setWindowAlpha casts it and the dismiss listener calls
     * that method.
     */
    public BasePopup(Context context) {
        this.context = context;
        holder = new PopupHolder();
        inflater = LayoutInflater.from(context);
        holder.popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        holder.popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        holder.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        holder.popupWindow.setOutsideTouchable(true);

        holder.popupWindow.setFocusable(true);
        holder.popupWindow.setTouchable(true);
        height = ScreenUtils.getScreenHeight();
        width = ScreenUtils.getScreenWidth();
    }

    public void setDefaultAnimStyle() {
        holder.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

    public void setAnimationStyle(int anim) {
        holder.popupWindow.setAnimationStyle(anim);
    }

    /**
     * Any alpha other than 1, such as 0.5f, turns on FLAG_DIM_BEHIND. Exactly 1 clears the flag,
     * which is how dismissal removes the dim.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha != 1) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * The view is kept in the holder as well as set on the window, so it can be read back through
     * holder.
     */
    public void setContentView(View view) {
        holder.contentView = view;
        holder.getPopupWindow().setContentView(holder.contentView);

    }


    /**
     * Shows the popup at the parent; subclasses inflate their content here and return the holder.
     */
    public PopupHolder show(View parent) {
        return holder;
    }

    // A height of -1 leaves the height unchanged; a width of -1 is MATCH_PARENT, the full screen width.
    public void setSize(int width, int height) {
        // For example, setSize(-1, 600) sets the height to 600 and the width to full, while
        // setSize(300, -1) keeps the current height.
        if (height != -1)
            holder.getPopupWindow().setHeight(height);
        holder.getPopupWindow().setWidth(width);
    }

    /**
     * Inner class, so each holder belongs to one BasePopup instance.
     */
    public class PopupHolder {
        public View contentView;
        public PopupWindow popupWindow;
        public TextView titleView;
        public TextView subtitleView;
        public TextView messageView;
        public TextView hintView;
        public TextView confirmView;
        public TextView footerView;
        public TextView cancelView;
        public TextView tipView;
        public RecyclerView recyclerView;

        public PopupWindow getPopupWindow() {
            return popupWindow;
        }
    }

}
