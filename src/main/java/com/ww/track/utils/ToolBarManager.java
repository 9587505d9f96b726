/*
 * Wraps a Toolbar whose layout holds known child views. The constructor looks those views up once
 * by id, and the getters and setters then work on the cached views. The manager is itself the
 * click listener for the left click area and the right image. A left-area click runs a registered
 * callback and then may finish the activity. The setters only store state that onClick reads
 * later.
 */
package com.ww.track.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import com.ww.track.R;

/**
 * Toolbar 管理类
 */

public class ToolBarManager implements View.OnClickListener {
    private Activity activity;
    private Toolbar mToolbar;
    private ImageView mLeftImageView;
    private ImageView mRightImageView;
    private TextView mTitleTextView;
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private OnClickListener onLeftClickListener;
    private OnClickListener onRightCLickListener;
    private OnClickListener onlyOnRightCLickListener;
    private boolean canFinish = true;
    private RelativeLayout mLeftClickArea;
    private LinearLayout rightLinearLayout;

    public ToolBarManager(Toolbar toolbar) {
        // With no activity, a left-area click never finishes anything; only the callbacks run.
        this(null, toolbar);
    }

    public ToolBarManager(Activity activity, Toolbar toolbar) {
        if (activity != null) {
            this.activity = activity;
        }
        // With a null toolbar every view field stays null, so the getters return null and each
        // null-checked setter does nothing.
        if (toolbar != null) {
            this.mToolbar = toolbar;
            this.mLeftImageView = toolbar.findViewById(R.id.toolbar_left_iv);
            this.mRightImageView = toolbar.findViewById(R.id.toolbar_right_iv);
            this.mTitleTextView = toolbar.findViewById(R.id.toolbar_title);
            this.mLeftTextView = toolbar.findViewById(R.id.toolbar_left_tv);
            this.mRightTextView = toolbar.findViewById(R.id.toolbar_right_tv);
            mLeftClickArea = toolbar.findViewById(R.id.toolbar_left_rl);
            rightLinearLayout = toolbar.findViewById(R.id.toolbar_right_Layout);
            // Only these two views get click handling; clicks on the title and the text views
            // never reach onClick.
            mLeftClickArea.setOnClickListener(this);
            mRightImageView.setOnClickListener(this);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public ImageView getLeftImageView() {
        return mLeftImageView;
    }

    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public void setBackground(@ColorInt int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }

    public void setBackground(Drawable drawable) {
        if (mToolbar != null) {
            mToolbar.setBackground(drawable);
        }
    }

    public void setRightImageView(int srcId, OnClickListener onClickListener) {
        if (mRightImageView != null) {
            mRightImageView.setVisibility(View.VISIBLE);
            mRightImageView.setImageResource(srcId);
            // The listener is stored only when the right image exists, while
            // setOnRightClickListener stores it in every case.
            onRightCLickListener = onClickListener;
        }
    }
    public void setTitle(CharSequence title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    public void showBackIcon(boolean isShow) {
        if (mLeftImageView != null) {
            // Delegates with the default back drawable; the overload checks the view again itself.
            showBackIcon(isShow, R.drawable.ic_back);
        }
    }

    public LinearLayout getRightLinearLayout() {
        return rightLinearLayout;
    }

    public void showBackIcon(boolean isShow, int src) {
        if (mLeftImageView != null) {
            // The image is set even when hiding, so a later show displays this drawable; GONE also
            // frees the icon's space in the layout.
            mLeftImageView.setImageResource(src);
            if (isShow) {
                mLeftImageView.setVisibility(View.VISIBLE);
            } else {
                mLeftImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.toolbar_left_rl) {

            // A listener set through setOnlyOnRightClickListener takes over the left area
            // completely: the left listener is skipped and the activity is not finished.
            if (onlyOnRightCLickListener != null) {
                this.onlyOnRightCLickListener.onClick();
                return;
            }
            if (onLeftClickListener != null) {
                onLeftClickListener.onClick();
            }
            // Runs after the left callback, so that callback still sees a live activity;
            // setFinish(false) keeps the screen open.
            if (activity != null && canFinish) {
                activity.finish();
            }
        } else if (i == R.id.toolbar_right_iv) {
            if (onRightCLickListener != null) {
                onRightCLickListener.onClick();
            }
        }
    }


    /**
     * Defaults to true, and it matters only for left-area clicks when an activity was given.
     */
    public void setFinish(boolean isFinish) {
        this.canFinish = isFinish;
    }


    public void setOnLeftClickListener(OnClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public void setOnRightClickListener(OnClickListener onClickListener) {
        this.onRightCLickListener = onClickListener;
    }

    public void setOnlyOnRightClickListener(OnClickListener onClickListener) {
        this.onlyOnRightCLickListener = onClickListener;
    }

    /**
     * One parameterless callback type serves all three listener slots, so a handler knows only
     * which slot it was registered in.
     */
    public interface OnClickListener {
        void onClick();
    }
}
