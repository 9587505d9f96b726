/*
 * Controls a toolbar with a back area, a right icon and two title tabs over a sliding indicator.
 * The two-argument constructor looks up the views by id and registers itself as their click
 * listener. onClick then routes clicks to the activity, the listeners or setSelected. setSelected
 * notifies OnChangeListener, then moves the slider by changing its margins and swaps the tab
 * colours. The fluent setters return this so calls can be chained.
 */
package com.ww.track.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.DensityUtil;
import com.ww.track.R;

public class SegmentManager implements View.OnClickListener {

    private Activity activity;
    private Toolbar mToolbar;
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private ImageView mLeftImageView;
    private ImageView mRightImageView;
    private View sliderView;

    private String []titles;
    private TextView mTab1,mTab2;

    private RelativeLayout mLeftClickLayout;

    private OnClickListener onLeftClickListener;
    private OnClickListener onRightCLickListener;


    private OnChangeListener onChangeListener;

    public SegmentManager(Toolbar toolbar) {
        // Passes no activity, so a back click will not finish anything and only calls
        // onLeftClickListener.
        this(null,toolbar);
    }

    public SegmentManager(Activity activity, final Toolbar toolbar) {

        if (null != activity) this.activity = activity;
        // With a null toolbar no view is looked up, and setData and setSelected would then
        // dereference null fields; those two methods need a toolbar here.
        if (toolbar != null) {
            this.mToolbar = toolbar;

            mLeftImageView = toolbar.findViewById(R.id.toolbar_left_iv);
            mRightImageView = toolbar.findViewById(R.id.toolbar_right_iv);
            sliderView = toolbar.findViewById(R.id.slider);
            mTab1 = toolbar.findViewById(R.id.title_tab_1);
            mTab2 = toolbar.findViewById(R.id.title_tab_2);
            mLeftTextView = toolbar.findViewById(R.id.toolbar_left_tv);
            mRightTextView = toolbar.findViewById(R.id.toolbar_right_tv);
            mLeftClickLayout = toolbar.findViewById(R.id.toolbar_left_rl);
            mLeftClickLayout.setOnClickListener(this);
            mRightImageView.setOnClickListener(this);

            mTab1.setOnClickListener(this);
            mTab2.setOnClickListener(this);
        }
    }

    /**
     * titles must hold at least two entries: index 0 goes to the first tab and index 1 to the
     * second.
     */
    public SegmentManager setData(String []titles){
        this.titles = titles;
        mTab1.setText(titles[0]);
        mTab2.setText(titles[1]);
        return this;
    }


    public void setSelected(int position){

        // The listener is called before the slider and colours change, and on every call, even
        // when the position is already selected.
        if (null != onChangeListener) onChangeListener.change(position);

        Context context = sliderView.getContext();

        // Position 1 moves the slider by a 75 dp left margin, colours tab 1 #4286FF and tab 2
        // white. Any other value mirrors this with a 75 dp right margin.
        if (position == 1){
            setMargins(sliderView,DensityUtil.dp2px(context,75),0,0,0);
            mTab1.setTextColor(Color.parseColor("#4286FF"));
            mTab2.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            setMargins(sliderView,0,0,DensityUtil.dp2px(context,75),0);
            mTab1.setTextColor(context.getResources().getColor(R.color.white));
            mTab2.setTextColor(Color.parseColor("#4286FF"));
        }

    }


    public void setMargins (View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)
                    v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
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

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public SegmentManager setBackground(int color) {
        if (mToolbar != null) mToolbar.setBackgroundColor(color);
        return this;
    }

    public SegmentManager setBackground(Drawable drawable) {
        if (mToolbar != null) mToolbar.setBackground(drawable);
        return this;
    }


    public SegmentManager setRightImageView(int id, OnClickListener onClick) {
        if (mRightImageView != null) {
            mRightImageView.setVisibility(View.VISIBLE);
            mRightImageView.setImageResource(id);
            // Replaces any listener set earlier with setOnRightClickListener, since both write the
            // same field.
            this.onRightCLickListener = onClick;
        }
        return this;
    }

    /**
     * 显示返回图标
     */
    public SegmentManager showBackIcon(boolean isBack) {
        if (mLeftImageView != null) {
            // Uses ic_back as the default icon; the overload below is skipped entirely when there
            // is no left image view.
            showBackIcon(isBack, R.drawable.ic_back);
        }
        return this;
    }
    /**
     * 显示返回图标, 并指定自定义返回图标
     */
    public SegmentManager showBackIcon(boolean isBack, int ImageResourceId) {
        if (mLeftImageView != null) {
            // The image is set even when hiding, so a later setVisibility(VISIBLE) elsewhere shows
            // this icon.
            mLeftImageView.setImageResource(ImageResourceId);
            if (isBack) {
                mLeftImageView.setVisibility(View.VISIBLE);
            } else
                mLeftImageView.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.toolbar_left_rl:
                // The activity is finished before the left listener runs, so the listener runs
                // while the activity is already finishing.
                if (null != activity) activity.finish();
                if (onLeftClickListener != null) {
                    onLeftClickListener.onClick();
                }
                break;
            case R.id.toolbar_right_iv:
                if (onRightCLickListener != null) {
                    onRightCLickListener.onClick();
                }
                break;
            case R.id.title_tab_1:
                setSelected(0);
                break;
            case R.id.title_tab_2:
                setSelected(1);
                break;
        }
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        onLeftClickListener = listener;
    }


    public void setOnRightClickListener(OnClickListener listener){
        onRightCLickListener = listener;
    }

    public void setOnChangeListener(OnChangeListener listener){
        onChangeListener = listener;
    }


    //回调接口
    public interface OnClickListener {
        void onClick();
    }


    public interface OnChangeListener{
        void change(int position);
    }


}
