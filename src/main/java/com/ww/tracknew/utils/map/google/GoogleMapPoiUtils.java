/*
 * Keeps a tag-keyed cache of POI markers drawn on a Google map, and creates, updates, routes
 * clicks for and removes those markers. addUpdatePoiMarker looks up the tag: it draws and caches a
 * new marker through YFMapUtilsGoogle when none exists, and otherwise moves or re-icons the cached
 * marker in place. markerClick uses the marker's tag to find the cached bean and hands its
 * position and extra data first to the optional MarkerClickListener, then to the caller's
 * callback. removeAll and removePoiMarker take markers off the map and drop them from the cache
 * together, so the two stay in step.
 */
package com.ww.tracknew.utils.map.google;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ww.mapllibrary.utils.map.bean.MapExtraData;
import com.ww.tracknew.utils.map.MarkerConst;
import com.ww.tracknew.utils.map.bean.MarkerInfoBean;
import com.ww.tracknew.utils.map.google.bean.MarkerCacheGoogleBean;
import com.ww.tracknew.utils.map.interfaces.MarkerClickListener;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.geo.LatLng2;
import app.geo.LatLngUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.ww.tracknew.utils.poi.PoiHelper;

import kotlin.Unit;

public final class GoogleMapPoiUtils {

    private final String TAG = "GoogleMapPoiUtils";
    private final Context mContext;
    /**
     * markers
     */
    private ConcurrentHashMap<String, MarkerCacheGoogleBean> markerMapPoi = new ConcurrentHashMap();
    private YFMapUtilsGoogle mapUtils;

    private GoogleMap googleMap;

    public GoogleMapPoiUtils(Context context) {
        mContext = context;
        mapUtils = new YFMapUtilsGoogle(mContext);
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * 标志是否为poiMarker
     */
    public boolean isPoiTag(String tag) {
        // Null or empty tags are rejected before the lookup, so they never count as POI markers.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        MarkerCacheGoogleBean poiBean = markerMapPoi.get(tag);
        return poiBean != null;
    }

    public void addUpdatePoiMarker(LatLng2 latLng, int iconType, MapExtraData extraData, String tag) {
        // With Google services unavailable the call does nothing. A null mapUtils still passes
        // this check, but then no descriptor or marker is produced, so nothing is cached.
        if (mapUtils != null && !mapUtils.googleServiceEnable()) {
            return;
        }

        BitmapDescriptor bitmapDescriptor = null;
        if (null != mapUtils) {
            bitmapDescriptor = mapUtils.getBitmapDescriptor(PoiHelper.Companion.getPoiIconById(iconType));
        }
        MarkerCacheGoogleBean poMarkerCacheBean = markerMapPoi.get(tag);
        if (extraData != null) {
            // Writing the tag into extraData means click callbacks, which receive this extraData,
            // can tell which POI was tapped.
            extraData.setTag(tag);
        }
        // A null extraData or null markerCenter flag leaves isMarkerCenter null, and
        // Boolean.TRUE.equals then treats it as false.
        Boolean isMarkerCenter = extraData != null ? extraData.getMarkerCenter() : null;
        // A cache entry whose marker is null is treated like a missing one, and a fresh marker and
        // bean replace it.
        if (poMarkerCacheBean == null || poMarkerCacheBean.getMarker() == null) {
            //新增POI
            //不存在创建
            Marker markerAdd = null;
            if (null != mapUtils) {
                markerAdd = mapUtils.draw(latLng, bitmapDescriptor, Boolean.TRUE.equals(isMarkerCenter), tag);
            }
            // If drawing fails, nothing is cached, so the next call with this tag tries to create
            // the marker again.
            if (null != markerAdd) {
                // markerClick passes the same POI type code to the click listener.
                MarkerCacheGoogleBean newBean = new MarkerCacheGoogleBean(MarkerConst.TYPE_POI);
                newBean.setMarker(markerAdd);
                newBean.setLatLng(latLng);
                newBean.setExtraData(extraData);
                newBean.setMarkerIconView(bitmapDescriptor);
                markerMapPoi.put(tag, newBean);
            }
        }
        //position是否变化
        Boolean isPositionChanged = poMarkerCacheBean != null && poMarkerCacheBean.getLatLng() != null ? !LatLngUtils.isSameLocation(poMarkerCacheBean.getLatLng(), latLng) : false;
        if (isPositionChanged == true) {
            poMarkerCacheBean.setLatLng(latLng);
            Marker marker = poMarkerCacheBean.getMarker();
            if (marker != null) {
                marker.setPosition(new LatLng(latLng.lat, latLng.lng));
            }
        }
        //图标是否变化
        if (!Objects.equals(poMarkerCacheBean != null ? poMarkerCacheBean.getMarkerIconView() : null, bitmapDescriptor)) {
            //图标发生变化
            if (poMarkerCacheBean != null) {
                poMarkerCacheBean.setMarkerIconView(bitmapDescriptor);
                Marker marker = poMarkerCacheBean.getMarker();
                if (marker != null) {
                    marker.setIcon(bitmapDescriptor);
                }
            }
        }
    }


    public void clear() {
        removeAll();
    }

    public MarkerCacheGoogleBean getPoiBean(String tag) {
        return markerMapPoi.get(tag);
    }

    /**
     * 加载图标
     */
    public void loadImage(String url, Function1<? super Bitmap, Unit> result) {
        // Glide decodes the URL into a Bitmap and delivers it to result. A failed load calls
        // result with null, so callers must handle a missing icon. Clearing does nothing because
        // no bitmap is held here.
        Glide.with(mContext).asBitmap().load(url).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                result.invoke(null);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                result.invoke(bitmap);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public boolean markerClick(Marker marker, Function2<? super LatLng2, ? super MapExtraData, Unit> result) {
        Object tag = marker != null ? marker.getTag() : null;
        // The marker's tag is the cache key set in addUpdatePoiMarker, so a marker drawn elsewhere
        // with an unknown tag finds no bean.
        MarkerCacheGoogleBean poMarkerCacheBean = markerMapPoi.get(tag);
        if (poMarkerCacheBean == null) {
            // false tells the caller that this click was not a POI click and should be handled
            // elsewhere.
            return false;
        }
        if (Objects.equals(marker, poMarkerCacheBean.getMarker()) == false) {
            // A marker carrying a POI tag that is not the cached instance has its click consumed
            // without any callback.
            return true;
        }
        // The listener can intercept the click. For example, if it returns true, result is skipped
        // and true is returned. With no listener, intercept is false, result receives the position
        // and extraData, and the method returns false.
        boolean intercept = markerClickListener != null ? markerClickListener.markerClick(MarkerConst.TYPE_POI, poMarkerCacheBean.getLatLng(), new MarkerInfoBean(poMarkerCacheBean.getLatLng(), poMarkerCacheBean.getExtraData())) : false;
        if (!intercept) {
            result.invoke(poMarkerCacheBean.getLatLng(), poMarkerCacheBean.getExtraData());
        }
        return intercept;
    }

    /**
     * 删除所有
     */
    public void removeAll() {
        // Removing through the iterator is allowed on a ConcurrentHashMap. Each marker is taken
        // off the map before its entry goes, so no drawn marker is left without a cache entry.
        Iterator<Map.Entry<String, MarkerCacheGoogleBean>> iterator = markerMapPoi.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MarkerCacheGoogleBean> entry = iterator.next();
            MarkerCacheGoogleBean markerCacheBean = entry.getValue();
            if (markerCacheBean != null) {
                if (null != markerCacheBean.getMarker()) {
                    markerCacheBean.getMarker().remove();
                }
            }
            iterator.remove();
        }
    }

    /**
     * 删除单个poi
     */
    public void removePoiMarker(String poiCode) {
        // remove returns the evicted bean, so the map marker is removed only when this code was
        // actually cached.
        MarkerCacheGoogleBean markerCacheGoogleBean = markerMapPoi.remove(poiCode);
        if (markerCacheGoogleBean != null) {
            if (null != markerCacheGoogleBean.getMarker()) {
                markerCacheGoogleBean.getMarker().remove();
            }
        }
    }

    /**
     * Unlike setGoogleMap, this also forwards the map to mapUtils, which draws new markers.
     */
    public void setMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (null != mapUtils) {
            mapUtils.setMap(googleMap);
        }
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    //region marker 点击回调
    private MarkerClickListener markerClickListener;

    /**
     * This listener gets the first chance at POI clicks in markerClick. Passing null sends every
     * click straight to the caller's callback.
     */
    public void setMarkerClickListener(MarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }
    //endregion

    //region infoWindow 渲染回调
    private Function2<? super Integer, ? super String, ? extends View> windowInfoRenderListener;


    public void setMarkerWindowInfoListener(Function2<? super Integer, ? super String, ? extends View> onRenderListener) {
        this.windowInfoRenderListener = onRenderListener;
    }
    //endregion

}
