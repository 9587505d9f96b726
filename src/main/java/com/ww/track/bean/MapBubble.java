/*
 * A plain mutable holder that pairs a map Marker with the BubbleTextView drawn for it, an int
 * position and a checked flag.
 */
package com.ww.track.bean;

import com.baidu.mapapi.map.Marker;
import com.ww.track.widget.BubbleTextView;

import java.io.Serializable;

public class MapBubble implements Serializable {
    /**
     * Stores whatever index the caller supplies; the class does no range check.
     */
    private int positon;
    private Marker marker;
    private BubbleTextView bubbleTextView;
    /**
     * This initializer never takes effect in practice, because the only constructor always assigns
     * the flag.
     */
    private boolean isChecked = false;

    /**
     * All four values must be given up front; any of them can be replaced later through the
     * setters.
     */
    public MapBubble(int positon, Marker marker, BubbleTextView bubbleTextView, boolean isChecked) {
        this.positon = positon;
        this.marker = marker;
        this.bubbleTextView = bubbleTextView;
        this.isChecked = isChecked;
    }

    public BubbleTextView getBubbleTextView() {
        return bubbleTextView;
    }

    public Marker getMarker() {
        return marker;
    }

    public int getPositon() {
        return positon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBubbleTextView(BubbleTextView bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}
