/*
 * Describes one tab entry: an integer id, a string-resource id for its label, a key/value
 * parameter pair, an optional RadioButton and a list of child tabs that can nest further TabBeans.
 * Both constructors give the tag a value built from the nanosecond clock and a random number.
 * After that, the tag changes only through setTag.
 */
package com.ww.appcore.bean.home;

import android.widget.RadioButton;

import com.ww.appcore.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import java.util.ArrayList;

public final class TabBean {
    private RadioButton view;
    /**
     * String-resource id used as the label; both constructors overwrite this default with their
     * tabName argument.
     */
    private int tabName = R.string.device_name;
    private int tabId;
    private String paramsKey;
    private String paramsValue;
    /**
     * Empty only until a constructor runs, because each constructor replaces it with a generated
     * value.
     */
    private String tag = "";
    private boolean isShow = true;

    /**
     * Handed out and replaced by reference, so mutating the list returned by getChildTabList
     * changes this bean's children directly.
     */
    private ArrayList<TabBean> childTabList = new ArrayList<>();

    public final String getTag() {
        return tag;
    }


    public final void setChildTabList(ArrayList<TabBean> childTabList) {
        Intrinsics.checkNotNullParameter(childTabList, "<set-?>");
        this.childTabList = childTabList;
    }

    public final ArrayList<TabBean> getChildTabList() {
        return childTabList;
    }

    public final String getParamsKey() {
        return paramsKey;
    }

    public final void setParamsKey(String paramsKey) {
        this.paramsKey = paramsKey;
    }

    public final String getParamsValue() {
        return paramsValue;
    }

    public final void setParamsValue(String paramsValue) {
        this.paramsValue = paramsValue;
    }

    public final int getTabId() {
        return this.tabId;
    }

    public final void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public final int getTabName() {
        return this.tabName;
    }

    public final void setTabName(int tabName) {
        this.tabName = tabName;
    }

    public final boolean isShow() {
        return this.isShow;
    }

    public final void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public final RadioButton getView() {
        return this.view;
    }

    public final void setView(RadioButton view) {
        this.view = view;
    }

    public final void setTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
    }

    /**
     * Prints only tabName, tabId and tag; the params, visibility, view and children are left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TabBean(tabName=");
        builder.append(this.tabName);
        builder.append(", tabId=");
        builder.append(this.tabId);
        builder.append(", tag='");
        builder.append(this.tag);
        builder.append("')");
        return builder.toString();
    }


    public TabBean(int tabId, int tabName, String paramsKey, String paramsValue) {
        // Concatenates the decimal nanoTime with a random int in 0..99998 and no separator; for
        // example, nanoTime 5000 and random 42 give "500042".
        this.tag = "" + System.nanoTime() + Random.Default.nextInt(99999);
        this.tabName = tabName;
        this.tabId = tabId;
        this.paramsKey = paramsKey;
        this.paramsValue = paramsValue;
    }

    public TabBean(int tabId, int tabName, String paramsKey, String paramsValue, ArrayList<TabBean> childTabList) {
        // Throws on a null list before any field is assigned.
        Intrinsics.checkNotNullParameter(childTabList, "childTabList");
        this.childTabList = childTabList;
        this.tag = "" + System.nanoTime() + Random.Default.nextInt(99999);
        this.tabName = tabName;
        this.tabId = tabId;
        this.paramsKey = paramsKey;
        this.paramsValue = paramsValue;
    }
}
