// Stand-in for the Baidu map SDK (not the real SDK): keeps the overlays, info window, camera and
// layer switches the code gives it, projects with a plain Mercator projection and calls the
// registered callbacks. It draws no tiles.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    static final float MIN_ZOOM = 4, MAX_ZOOM = 21;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    LatLng target = new LatLng(39.915, 116.404);
    float zoom = 12;
    private final int[] padding = new int[4];
    private final UiSettings uiSettings = new UiSettings();
    private int mapType;
    private boolean traffic, heatMap, myLocationEnabled, loaded;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private InfoWindow infoWindow;
    private View infoView;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback loadedCallback;

    BaiduMap(MapView view, BaiduMapOptions options) {
        this.view = view;
        mapType = options != null ? options.mapType : MAP_TYPE_NORMAL;
        if (options != null) {
            uiSettings.setRotateGesturesEnabled(options.rotateGestures);
            if (options.status != null) MapStatusUpdateFactory.newMapStatus(options.status).action.accept(this);
        }
    }

    /** All overlays the map holds, oldest first. */
    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.build();
        o.map = this;
        overlays.add(o);
        view.invalidate();
        return o;
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, centerPoint(), getMapStatusLimit());
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) update.action.accept(this);
    }

    /**
     * Both animateMapStatus forms apply the update at once, and this one ignores the duration,
     * whereas the real SDK animates the camera move.
     */
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) { setMapStatus(update); }

    void moveTo(LatLng t, float z) {
        if (t != null) target = t;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
        placeInfoWindow();
        view.invalidate();
    }

    int width() { return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels; }

    int height() { return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels; }

    Point centerPoint() {
        return new Point((padding[0] + width() - padding[2]) / 2, (padding[1] + height() - padding[3]) / 2);
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom;
    }

    public Projection getProjection() { return new Projection(this); }

    public UiSettings getUiSettings() { return uiSettings; }

    /** The area the view shows now. */
    public LatLngBounds getMapStatusLimit() {
        Projection p = getProjection();
        return new LatLngBounds.Builder().include(p.fromScreenLocation(new Point(0, 0)))
                .include(p.fromScreenLocation(new Point(width(), height()))).build();
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> list = new ArrayList<>();
        for (Overlay o : overlays) {
            if (o instanceof Marker && bounds.contains(((Marker) o).position)) list.add((Marker) o);
        }
        return list;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        View v = window.view;
        if (v == null && window.bitmap != null) {
            ImageView iv = new ImageView(view.getContext());
            iv.setImageBitmap(window.bitmap.getBitmap());
            if (window.listener != null) iv.setOnClickListener(x -> window.listener.onInfoWindowClick());
            v = iv;
        }
        if (v != null && v.getParent() == null) {
            infoView = v;
            view.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            placeInfoWindow();
        }
    }

    public void hideInfoWindow() {
        if (infoView != null) view.removeView(infoView);
        infoView = null;
        infoWindow = null;
    }

    /** The info window shown now, or null. */
    public InfoWindow getInfoWindow() { return infoWindow; }

    private void placeInfoWindow() {
        if (infoView == null || infoWindow.position == null) return;
        infoView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Point p = getProjection().toScreenLocation(infoWindow.position);
        infoView.setTranslationX(p.x - infoView.getMeasuredWidth() / 2f);
        infoView.setTranslationY(p.y - infoView.getMeasuredHeight() + infoWindow.yOffset);
    }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; view.invalidate(); }

    /**
     * The traffic and heat-map switches are only stored and draw nothing here, unlike the real
     * SDK, which shows those layers.
     */
    public void setTrafficEnabled(boolean enabled) { traffic = enabled; }

    public void setBaiduHeatMapEnabled(boolean enabled) { heatMap = enabled; }

    /**
     * Only recorded: the real SDK draws the my-location marker while this is on, but this stub
     * draws none.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (data != null && locationConfiguration != null && locationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            moveTo(new LatLng(data.latitude, data.longitude), zoom);
        }
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) { locationConfiguration = configuration; }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { loadedCallback = callback; }

    void notifyLoaded() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    /** A tap at view pixel (x, y): the topmost marker under it, else the map, gets the click. */
    void tap(int x, int y) {
        Projection p = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) continue;
            Marker m = (Marker) overlays.get(i);
            if (!m.visible || m.position == null) continue;
            android.graphics.Bitmap b = m.icon != null ? m.icon.getBitmap() : null;
            int w = b != null ? b.getWidth() : 48, h = b != null ? b.getHeight() : 48;
            Point s = p.toScreenLocation(m.position);
            int left = s.x - (int) (w * m.anchorX), top = s.y - (int) (h * m.anchorY) + m.yOffset;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(m);
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(p.fromScreenLocation(new Point(x, y)));
    }
}
