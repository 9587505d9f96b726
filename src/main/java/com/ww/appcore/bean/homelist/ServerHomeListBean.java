/*
 * Groups the server's home-list layout: five string lists for the main title, subtitle, travel,
 * sensor and bottom title lines, an int statusLine, and a list of HomeListSetting field
 * descriptions. The constructor gives every list an empty instance and every list setter rejects
 * null, so the list getters never return null.
 */
package com.ww.appcore.bean.homelist;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ServerHomeListBean {

    private ArrayList<String> bottomTitleLine;
    private ArrayList<String> mainTitleLine;
    private ArrayList<String> sensorLine;
    private ArrayList<HomeListSetting> settingList;
    /**
     * The only non-list field; as a primitive int it stays 0 because the constructor does not
     * assign it.
     */
    private int statusLine;
    private ArrayList<String> subTitleLine;
    private ArrayList<String> travelLine;

    /**
     * Creating empty lists here means a fresh instance can be iterated or appended to without null
     * checks.
     */
    public ServerHomeListBean() {
        this.mainTitleLine = new ArrayList<String>();
        this.subTitleLine = new ArrayList<String>();
        this.travelLine = new ArrayList<String>();
        this.sensorLine = new ArrayList<String>();
        this.bottomTitleLine = new ArrayList<String>();
        this.settingList = new ArrayList<HomeListSetting>();
    }

    /**
     * Each list getter returns the stored list itself, so changes made through it change this
     * bean.
     */
    public final ArrayList<String> getBottomTitleLine() {
        return this.bottomTitleLine;
    }

    public final ArrayList<String> getMainTitleLine() {
        return this.mainTitleLine;
    }

    public final ArrayList<String> getSensorLine() {
        return this.sensorLine;
    }

    public final ArrayList<HomeListSetting> getSettingList() {
        return this.settingList;
    }

    public final int getStatusLine() {
        return this.statusLine;
    }

    public final ArrayList<String> getSubTitleLine() {
        return this.subTitleLine;
    }

    public final ArrayList<String> getTravelLine() {
        return this.travelLine;
    }

    public final void setBottomTitleLine(ArrayList<String> bottomTitleLine) {
        // Each list setter throws on null and stores the caller's list by reference instead of
        // copying it.
        Intrinsics.checkNotNullParameter(bottomTitleLine, "<set-?>");
        this.bottomTitleLine = bottomTitleLine;
    }

    public final void setMainTitleLine(ArrayList<String> mainTitleLine) {
        Intrinsics.checkNotNullParameter(mainTitleLine, "<set-?>");
        this.mainTitleLine = mainTitleLine;
    }

    public final void setSensorLine(ArrayList<String> sensorLine) {
        Intrinsics.checkNotNullParameter(sensorLine, "<set-?>");
        this.sensorLine = sensorLine;
    }

    public final void setSettingList(ArrayList<HomeListSetting> settingList) {
        Intrinsics.checkNotNullParameter(settingList, "<set-?>");
        this.settingList = settingList;
    }

    public final void setStatusLine(int statusLine) {
        this.statusLine = statusLine;
    }

    public final void setSubTitleLine(ArrayList<String> subTitleLine) {
        Intrinsics.checkNotNullParameter(subTitleLine, "<set-?>");
        this.subTitleLine = subTitleLine;
    }

    public final void setTravelLine(ArrayList<String> travelLine) {
        Intrinsics.checkNotNullParameter(travelLine, "<set-?>");
        this.travelLine = travelLine;
    }
}
