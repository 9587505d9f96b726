/*
 * Plain getter and setter record for one area. The two check states are ints rather than booleans
 * so that checkedTemp can hold -1. getReact builds a fresh Rect from the four bounds on every
 * call.
 */
package com.ww.track.bean;

import android.graphics.Rect;

/**
 * One area of the weekly time grid: a cell, a week label or a time label, with its bounds,
 * grid position and check states (checked: 1 or 0; checkedTemp: 1, 0, or -1 for none).
 */
public class TimeAreaBean {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int x;
    private int y;
    private int index;
    private long timeMills;
    private String week;
    private String time;
    private int checked;
    /**
     * Starts at -1, while checked starts at 0.
     */
    private int checkedTemp = -1;

    public int getLeft() { return left; }
    public void setLeft(int left) { this.left = left; }
    public int getTop() { return top; }
    public void setTop(int top) { this.top = top; }
    public int getRight() { return right; }
    public void setRight(int right) { this.right = right; }
    public int getBottom() { return bottom; }
    public void setBottom(int bottom) { this.bottom = bottom; }
    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public long getTimeMills() { return timeMills; }
    public void setTimeMills(long timeMills) { this.timeMills = timeMills; }
    public String getWeek() { return week; }
    public void setWeek(String week) { this.week = week; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    /**
     * Returns the stored int 1 or 0, so callers compare it with 1 rather than test it as a
     * condition.
     */
    public int isChecked() { return checked; }
    public void setChecked(int checked) { this.checked = checked; }
    /**
     * Can return -1 as well as 1 and 0.
     */
    public int isCheckedTemp() { return checkedTemp; }
    public void setCheckedTemp(int checkedTemp) { this.checkedTemp = checkedTemp; }

    /**
     * A new Rect each call, so changing it does not move this area; left 10, top 20, right 50 and
     * bottom 60 give a 40 by 40 rect.
     */
    public Rect getReact() {
        return new Rect(left, top, right, bottom);
    }
}
