/*
 * Base for popup windows. The constructor configures a wrap-content PopupWindow with an animation,
 * outside-touch dismissal and focus, and records the screen size for subclasses. Subclasses
 * inflate their content with layoutInflater, hand it to setContentView and keep view references in
 * the WindowUI holder. Dimming is done with setBg, which changes the host activity window's alpha,
 * and the dismiss listener resets it to 1.
 */
package com.ww.track.utils.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ww.track.R;

public class BasePopwindow implements BasePopwindowInterface {
    protected Context mContext;
    protected WindowUI ui;
    protected LayoutInflater layoutInflater;
    protected int screenHeight;
    protected int screenWidth;

    /**
     * The context must be an Activity, since setBg casts it on every dismiss.
     */
    protected BasePopwindow(final Context context) {
        this.mContext = context;
        ui = new WindowUI();
        layoutInflater = LayoutInflater.from(context);
        ui.popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets PopupWindow dismiss on outside touches on older
        // platform versions.
        ui.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ui.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        ui.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full opacity and clears the dim flag whenever the window closes,
                // whatever closed it.
                setBg(1);

            }
        });
        ui.popupWindow.setOutsideTouchable(true);
        ui.popupWindow.setFocusable(true);
        ui.popupWindow.setTouchable(true);

        // These values are read once at construction for subclasses to size their content.
        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    public void setOutsideTouchable(boolean outsideTouchable) {
        ui.popupWindow.setOutsideTouchable(outsideTouchable);
    }

    @Override
    public void setFocusable(boolean focusable) {
        ui.popupWindow.setFocusable(focusable);
    }

    @Override
    public void setTouchable(boolean touchable) {
        ui.popupWindow.setTouchable(touchable);
    }

    /**
     * Passing -1 leaves that dimension unchanged. Because -1 is also
     * ViewGroup.LayoutParams.MATCH_PARENT, match-parent cannot be set through this method. Height
     * comes first, unlike PopupWindow's width-first calls.
     */
    @Override
    public void setHeightWidth(int height, int width) {
        if (height != -1) {
            ui.getPopupWindow().setHeight(height);
        }
        if (width != -1) {
            ui.getPopupWindow().setWidth(width);
        }
    }

    /**
     * Takes height then width and swaps them into PopupWindow.update's width, height order. This
     * resizes a window that is already showing.
     */
    @Override
    public void updateheight(int height, int width) {
        ui.getPopupWindow().update(width, height);
    }

    /**
     * Shows the window at the view; subclasses inflate their content here and return the holder.
     */
    public WindowUI showChoose(View view) {
        return ui;
    }

    @Override
    public void setContentView(View view) {
        // rootView is kept so subclasses can find child views after the content is set.
        ui.rootView = view;
        ui.getPopupWindow().setContentView(view);
    }

    /**
     * Holds view references for all subclasses. Each subclass fills only the fields its layout
     * has, so the others stay null.
     */
    public class WindowUI {
        public PopupWindow popupWindow;
        public View rootView;
        public TextView sure, cancel, install, title, content;
        public View layout;
        public EditText input_1;
        public ListView mListView;
        public RecyclerView recyclerView;
        public GridView gridView;
        public ProgressBar progressBar;
        public TextView takePhoto, choose;
        public ImageView image;
        public TextView reset;
        public RadioGroup rg;
        public TextView text1, text2, text3, text4, text5, text6, close;

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public TextView getInstall() {
            return install;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getContent() {
            return content;
        }

        public TextView getSure() {
            return sure;
        }

        public TextView getCancel() {
            return cancel;
        }

        public View getLayout() {
            return layout;
        }

        public EditText getInput_1() {
            return input_1;
        }

        public ListView getListView() {
            return mListView;
        }

        public PopupWindow getPopupWindow() {
            return popupWindow;
        }

        public GridView getGridView() {
            return gridView;
        }


        public void setGridView(GridView gridView) {
            this.gridView = gridView;
        }
    }

    @Override
    public void dismiss() {
        // Checks each level for null and only dismisses a showing window, so calling it twice or
        // before showing does nothing.
        if (ui != null) {
            if (ui.popupWindow != null) {
                if (ui.popupWindow.isShowing()) {
                    ui.popupWindow.dismiss();
                }
            }
        }

    }

    @Override
    public void setBg(float alpha) {
        // Alpha below 1 dims the activity behind the popup with FLAG_DIM_BEHIND, and alpha 1
        // removes the flag. The changed attributes take effect only once they are set back on the
        // window.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = alpha;

        if (alpha != 1) {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    @Override
    public void setAnimationStyle(int anim) {
        ui.popupWindow.setAnimationStyle(anim);
    }

    /**
     * Restores the default animation style that the constructor sets.
     */
    public void setAnimationStyle() {
        ui.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

}
