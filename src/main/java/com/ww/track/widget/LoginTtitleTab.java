/*
 * Two-tab login header where tab 0 is the company view and tab 1 the personal view. The selected
 * tab gets the underline as its bottom compound drawable and the selected state. Clicks and
 * setLoginType both go through selectTab, which updates the views, notifies the listener and then
 * stores loginType. init starts on tab 1 but hides the personal view.
 */
package com.ww.track.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ww.iopgps.R;

public class LoginTtitleTab extends RelativeLayout implements View.OnClickListener {


    public TextView personalLoginView;//个人登录
    public TextView companyLoginView;//公司登录
    public Drawable underlineDrawable;//下划线

    public interface OnChangeListener {
        void onTabChanged(int tabType);
    }

    public OnChangeListener changeListener;

    public LoginTtitleTab(Context context) {
        super(context);
        init(context);
    }

    public LoginTtitleTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginTtitleTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Starts at 1 to match the personal tab that init selects.
     */
    public int loginType = 1;

    public final void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_login_title_tab, this);
        companyLoginView = (TextView) view.findViewById(R.id.company_login);
        personalLoginView = (TextView) view.findViewById(R.id.personal_login);
        underlineDrawable = context.getResources().getDrawable(R.drawable.shape_login_title_bottom_line);
        // setCompoundDrawables needs bounds set, so the underline is sized once to its minimum
        // width and height and shared by both tabs.
        underlineDrawable.setBounds(0, 0, underlineDrawable.getMinimumWidth(), underlineDrawable.getMinimumHeight());
        companyLoginView.setOnClickListener(this);
        personalLoginView.setOnClickListener(this);
        companyLoginView.setCompoundDrawables(null, null, null, null);
        personalLoginView.setCompoundDrawables(null, null, null, underlineDrawable);
        companyLoginView.setSelected(false);
        personalLoginView.setSelected(true);
        //隐藏个人登录
        personalLoginView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.company_login) {
            selectTab(0);
        } else {
            selectTab(1);
        }
    }

    public void setLoginType(int loginType) {
        selectTab(loginType);
    }

    public final void selectTab(int loginType) {
        // Only 0 means company; every other value, including negatives, selects the personal tab.
        if (loginType == 0) {
            companyLoginView.setCompoundDrawables(null, null, null, underlineDrawable);
            personalLoginView.setCompoundDrawables(null, null, null, null);
            companyLoginView.setSelected(true);
            personalLoginView.setSelected(false);
        } else {
            companyLoginView.setCompoundDrawables(null, null, null, null);
            personalLoginView.setCompoundDrawables(null, null, null, underlineDrawable);
            companyLoginView.setSelected(false);
            personalLoginView.setSelected(true);
        }

        // The listener runs before loginType is stored, so reading loginType inside onTabChanged
        // still gives the previous tab.
        if (changeListener != null) {
            changeListener.onTabChanged(loginType);
        }

        this.loginType = loginType;
    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

}
