/*
 * Wires a Toolbar's back area, right icon and two title tabs to actions. The constructor looks up
 * the views and registers itself as their click handler; onClick then finishes the activity and
 * runs the left action, runs the right action, or switches tabs. selectTab notifies the
 * TabSelectListener and moves a slider under the chosen tab by changing its margins. Setters
 * return this, so calls can be chained after construction.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.DensityUtil;

import com.ww.iopgps.R;

public class ToolbarController implements View.OnClickListener {

    public interface ToolbarActionListener {
        void onAction();
    }

    public Activity activity;

    public Toolbar toolbar;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView leftText;
    public TextView rightText;

    public RelativeLayout leftLayout;

    public View slider;
    public TextView tabOne;
    public TextView tabTwo;

    public TabSelectListener tabListener;

    /**
     * With a null toolbar no views are found, so setTitles and selectTab need a toolbar; with a
     * null activity a back tap finishes nothing.
     */
    public ToolbarController(Activity activity, Toolbar toolbar) {
        if (activity != null) {
            this.activity = activity;
        }
        if (toolbar != null) {
            this.toolbar = toolbar;
            leftIcon = (ImageView) toolbar.findViewById(R.id.toolbar_left_iv);
            rightIcon = (ImageView) toolbar.findViewById(R.id.toolbar_right_iv);
            slider = toolbar.findViewById(R.id.slider);
            tabOne = (TextView) toolbar.findViewById(R.id.title_tab_1);
            tabTwo = (TextView) toolbar.findViewById(R.id.title_tab_2);

            leftText = (TextView) toolbar.findViewById(R.id.toolbar_left_tv);
            rightText = (TextView) toolbar.findViewById(R.id.toolbar_right_tv);
            leftLayout = (RelativeLayout) toolbar.findViewById(R.id.toolbar_left_rl);
            // Clicks go to onClick below, which dispatches by view id.
            leftLayout.setOnClickListener(this);
            rightIcon.setOnClickListener(this);
            tabOne.setOnClickListener(this);
            tabTwo.setOnClickListener(this);
        }
    }

    /**
     * Needs at least two titles: index 0 goes to the first tab and index 1 to the second.
     */
    public ToolbarController setTitles(String[] titles) {
        this.titles = titles;
        tabOne.setText(titles[0]);
        tabTwo.setText(titles[1]);
        return this;
    }

    /**
     * Only views whose layout params support margins are changed; requestLayout makes the new
     * margins take effect.
     */
    public void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public void setTabListener(TabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * The listener is told first, then the slider and colors update. Index 1 gives the slider a
     * 75dp left margin and any other index a 75dp right margin, and the tab colors swap between
     * the active color and white to match.
     */
    public void selectTab(int index) {
        if (tabListener != null) {
            tabListener.onTabSelected(index);
        }

        Context context = slider.getContext();
        if (index == 1) {
            setViewMargins(slider, DensityUtil.dp2px(context, 75f), 0, 0, 0);
            tabOne.setTextColor(context.getResources().getColor(R.color.color_tab_radio_button_active));
            tabTwo.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            setViewMargins(slider, 0, 0, DensityUtil.dp2px(context, 75f), 0);
            tabOne.setTextColor(context.getResources().getColor(R.color.white));
            tabTwo.setTextColor(context.getResources().getColor(R.color.color_tab_radio_button_active));
        }
    }


    /**
     * Shows or hides the back icon; without a left icon view this does nothing.
     */
    public ToolbarController showBackButton(boolean visible) {
        if (leftIcon != null) {
            setLeftIcon(visible, R.drawable.ic_back);
        }
        return this;
    }

    /**
     * The image is set even when the icon is hidden, so a later show uses it.
     */
    public ToolbarController setLeftIcon(boolean visible, int resId) {
        if (leftIcon != null) {
            leftIcon.setImageResource(resId);
            if (visible) {
                leftIcon.setVisibility(View.VISIBLE);
            } else {
                leftIcon.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public String[] titles;

    public ToolbarActionListener leftActionListener;
    public ToolbarActionListener rightActionListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back area: the activity is finished first, then the left action runs.
            case R.id.toolbar_left_rl:
                if (activity != null) {
                    activity.finish();
                }
                if (leftActionListener != null) {
                    leftActionListener.onAction();
                }
                break;
            case R.id.toolbar_right_iv:
                if (rightActionListener != null) {
                    rightActionListener.onAction();
                }
                break;

            // The first tab selects index 0 and the second selects index 1.
            case R.id.title_tab_1:
                selectTab(0);
                break;

            case R.id.title_tab_2:
                selectTab(1);
                break;
        }
    }

    public interface TabSelectListener {
        void onTabSelected(int index);
    }
}
