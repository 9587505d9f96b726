/*
 * Builds each tab as a TextView with a state-list icon on top and a state-list text colour, both
 * switching on the selected state. A click calls setCurrentTab, which moves the bound ViewPager
 * and then selects the tab. A swipe comes back through onPageSelected to selectTab, which marks
 * one tab and notifies the listener. The setters only store values that later addTabItem calls
 * read, so they must be called before the tabs are added.
 */
package com.ww.track.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部标签栏：每个标签是图标加文字，选中时切换绑定的 ViewPager 页面
 */
public class BottomTabBar extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int index, View tabView);
    }

    private final List<TextView> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Both colours are 0, which is transparent, until setTabTextColor is called.
     */
    private int selectedColor, unselectedColor;
    /**
     * In sp, applied by addTabItem.
     */
    private int textSize = 11;
    private int paddingTop, paddingMiddle, paddingBottom;
    private int iconWidth, iconHeight;
    /**
     * Index of the selected tab. addTabItem marks a new tab as selected when its index equals
     * this, so tab 0 starts selected.
     */
    private int currentTab = 0;

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomTabBar bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Page positions map to tab indexes one to one, so tabs must be added in page order.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        return this;
    }

    public BottomTabBar setTabTextColor(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        return this;
    }

    public BottomTabBar setTabTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /** Space above the icon, between icon and name, and below the name; the name keeps the tab's full width. */
    public BottomTabBar setTabPadding(int top, int middle, int bottom) {
        this.paddingTop = top;
        this.paddingMiddle = middle;
        this.paddingBottom = bottom;
        return this;
    }

    public BottomTabBar setTabIconSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        return this;
    }

    public BottomTabBar addTabItem(String name, Drawable selected, Drawable unselected) {
        StateListDrawable icon = new StateListDrawable();
        // The selected entry comes first because a StateListDrawable uses the first matching
        // entry, and the empty set matches every state.
        icon.addState(new int[]{android.R.attr.state_selected}, selected);
        icon.addState(new int[]{}, unselected);
        // setCompoundDrawables uses these bounds as given, so without setTabIconSize they are 0 by
        // 0 and the icon does not show.
        icon.setBounds(0, 0, iconWidth, iconHeight);
        TextView tab = new TextView(getContext());
        tab.setText(name);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Follows the same first-match rule: the selected colour, then the unselected one as the
        // fallback.
        tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, unselectedColor}));
        tab.setPadding(0, paddingTop, 0, paddingBottom);
        tab.setCompoundDrawablePadding(paddingMiddle);
        tab.setCompoundDrawables(null, icon, null, null);
        // Captured for each tab, so every click listener keeps its own position; the third tab
        // added always calls setCurrentTab(2).
        final int index = tabs.size();
        tab.setOnClickListener(v -> setCurrentTab(index));
        tab.setSelected(index == currentTab);
        tabs.add(tab);
        // Width 0 with weight 1 splits the bar evenly, so four tabs each take a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public BottomTabBar setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void setCurrentTab(int index) {
        // Without a bound pager, only the highlight and the listener change.
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
        selectTab(index);
    }

    private void selectTab(int index) {
        // Indexes outside the tabs, such as a pager page with no tab, are ignored without
        // notifying the listener.
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        currentTab = index;
        // Every tab is reset, so exactly one stays selected.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onTabSelect(index, tabs.get(index));
        }
    }
}
