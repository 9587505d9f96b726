/*
 * Wraps a toolbar layout with left, title and right views and routes its clicks to optional
 * callbacks. The constructor looks up the views by ID and registers itself as the click listener
 * for the left area and the right icon. The setters then fill in the icons, the title and the
 * callbacks that `onClick` consults. By default, the left area finishes the activity unless a left
 * callback replaces that behavior.
 */
package app.common;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.ww.iopgps.R;

public class ToolbarHelper implements View.OnClickListener{

    public ImageView leftImage,rightImage;
    public TextView titleText,leftText,rightText;
    public RelativeLayout leftLayout;
    public LinearLayout rightLayout;
    public Toolbar toolbar;
    public ToolbarAction leftCallback,rightCallback,backCallback;
    public Activity activity;

    public void setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
    }

    /**
     * Defaults to `true`, so a left click with no `leftCallback` finishes the activity unless this
     * is turned off.
     */
    public boolean finishOnBack = true;

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public TextView getRightText() {
        return rightText;
    }

    /**
     * The toolbar must contain `toolbar_left_rl` and `toolbar_right_iv`, because both get a click
     * listener without a null check. If the toolbar is null, every view field stays null and the
     * setters do nothing.
     */
    public ToolbarHelper(Activity activity, Toolbar toolbar){
        if (activity != null) {
            this.activity = activity;
        }
        if (toolbar != null) {
            this.toolbar = toolbar;
            this.leftImage = toolbar.findViewById(R.id.toolbar_left_iv);
            this.rightImage = toolbar.findViewById(R.id.toolbar_right_iv);
            this.titleText = toolbar.findViewById(R.id.toolbar_title);
            this.leftText = toolbar.findViewById(R.id.toolbar_left_tv);
            this.rightText = toolbar.findViewById(R.id.toolbar_right_tv);

            this.leftLayout = toolbar.findViewById(R.id.toolbar_left_rl);
            this.rightLayout = toolbar.findViewById(R.id.toolbar_right_Layout);
            this.leftLayout.setOnClickListener(this);
            this.rightImage.setOnClickListener(this);
        }
    }

    public void setToolbarColor(@ColorInt int color){
        if (this.toolbar != null) {
            this.toolbar.setBackgroundColor(color);
        }
    }

    /**
     * 返回按钮回调
     */
    public void setBackCallback(ToolbarAction action){
        this.backCallback = action;
    }

    /**
     * 左侧按钮回调
     */
    public void setLeftCallback(ToolbarAction action){
        this.leftCallback = action;
    }

    /**
     * 配置右侧按钮
     * @param resId 右侧按钮的资源Id
     * @param action 回调
     */
    public void setRightButton(@DrawableRes int resId , ToolbarAction action){
        if (this.rightImage != null) {
            this.rightImage.setVisibility(View.VISIBLE);
            this.rightImage.setImageResource(resId);
            this.rightCallback = action;
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title){
        if (this.titleText != null) {
            this.titleText.setText(title);
        }
    }

    /**
     * 配置返回按钮
     * isVisible true显示，false隐藏
     */
    public void showBackButton(boolean isVisible){
        // Shows or hides the left icon using the built-in `ic_back` drawable.
        if (leftImage != null) {
            setLeftIcon(isVisible,R.drawable.ic_back);
        }
    }

    public void setLeftIcon(boolean isVisible,@DrawableRes int idRes) {
        if (leftImage != null) {
            // The image is set even when hiding, so a later call that shows the icon displays the
            // latest drawable.
            leftImage.setImageResource(idRes);
            if (isVisible) {
                leftImage.setVisibility(View.VISIBLE);
            } else {
                leftImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A `leftCallback` takes over the left click completely. Without one, `backCallback` runs
        // first, and the activity then finishes if `finishOnBack` is set and an activity was
        // given.
        if (id == R.id.toolbar_left_rl) {
            if (this.leftCallback != null) {
                this.leftCallback.onAction();
            } else {
                if (this.backCallback != null) {
                    this.backCallback.onAction();
                }
                if (this.activity != null && finishOnBack) {
                    this.activity.finish();
                }
            }
        } else if (id == R.id.toolbar_right_iv) {
            if (this.rightCallback != null) {
                this.rightCallback.onAction();
            }
        }
    }

    public interface ToolbarAction{
        void onAction();
    }
}
