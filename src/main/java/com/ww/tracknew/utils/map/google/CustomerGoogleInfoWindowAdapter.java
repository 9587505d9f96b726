/*
 * Supplies the Google map's marker info window by inflating the map_bubble layout, and returns no
 * view when no context is set. The Maps SDK calls getInfoWindow first. A non-null result there
 * becomes the whole window, so getInfoContents only matters when getInfoWindow returns null, which
 * happens here only with a null context. Each call inflates a fresh view and overwrites
 * mInfoWindow, so that field holds just the most recently built bubble.
 */
package com.ww.tracknew.utils.map.google;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ww.iopgps.R;

/**
 * Google 信息窗口适配器
 */
public final class CustomerGoogleInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private View mInfoWindow;
    private Context mContext;

    public CustomerGoogleInfoWindowAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        if (mContext != null) {
            // The view is inflated with no parent, so it carries no layout params from a
            // container, and the SDK renders it on its own.
            mInfoWindow = LayoutInflater.from(mContext).inflate(R.layout.map_bubble, null);
        } else {
            // A null return makes the SDK fall back to its default info window.
            mInfoWindow = null;
        }
        Log.e("--", "getInfoContents" + (mInfoWindow == null));
        return mInfoWindow;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (mContext != null) {
            // This returns a non-null view whenever a context exists, so the SDK uses it as the
            // full window frame and getInfoContents is skipped.
            mInfoWindow = LayoutInflater.from(mContext).inflate(R.layout.map_bubble, null);
        } else {
            mInfoWindow = null;
        }
        Log.e("--", "getInfoWindow" + (mInfoWindow == null));
        return mInfoWindow;
    }

    /**
     * 自定义信息窗口渲染，当前为空实现
     */
    private void render(View infoWindow, Marker marker) {
    }

    public Context getMContext() {
        return mContext;
    }

    public void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    public View getMInfoWindow() {
        return mInfoWindow;
    }

    public void setMInfoWindow(View mInfoWindow) {
        this.mInfoWindow = mInfoWindow;
    }
}
