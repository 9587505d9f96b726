// Stand-in for the Google Maps SDK (not the real SDK): keeps the markers, lines, polygons,
// circles, tile layers, info window, camera and switches the code gives it, projects with a plain
// Mercator projection and calls the registered callbacks. It draws no tiles.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.ModelSink;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_TERRAIN = 3, MAP_TYPE_HYBRID = 4;
    static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    public interface OnMapClickListener { void onMapClick(LatLng point); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }

    public interface OnMyLocationButtonClickListener { boolean onMyLocationButtonClick(); }

    public interface OnMyLocationClickListener { void onMyLocationClick(Location location); }

    public interface OnMapLoadedCallback { void onMapLoaded(); }

    public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    LatLng target = new LatLng(0, 0);
    float zoom = MIN_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic, myLocation, loaded;
    private MapStyleOptions style;
    private Marker infoMarker;
    private View infoView;
    private Runnable cameraEnd;
    private CancelableCallback cameraCallback;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapLoadedCallback loadedCallback;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraIdleListener idleListener;
    private InfoWindowAdapter infoWindowAdapter;

    private final ModelSink sink = new ModelSink() {
        @Override public void remove(Object item) {
            if (item == infoMarker) hideInfoWindow(infoMarker);
            items.remove(item);
            view.invalidate();
        }

        @Override public void changed() {
            if (infoMarker != null) placeInfoWindow();
            view.invalidate();
        }

        @Override public void showInfoWindow(Marker m) { GoogleMap.this.showInfoWindow(m); }

        @Override public void hideInfoWindow(Marker m) { if (m == infoMarker) GoogleMap.this.hideInfoWindow(m); }
    };

    GoogleMap(MapView view, GoogleMapOptions options) {
        this.view = view;
        if (options != null) {
            uiSettings.setMapToolbarEnabled(options.mapToolbar);
            uiSettings.setRotateGesturesEnabled(options.rotateGestures);
        }
    }

    private <T> T add(T item) {
        items.add(item);
        view.invalidate();
        return item;
    }

    public Marker addMarker(MarkerOptions o) { return add(ModelSink.marker(sink, o)); }

    public Polyline addPolyline(PolylineOptions o) { return add(ModelSink.polyline(sink, o)); }

    public Polygon addPolygon(PolygonOptions o) { return add(ModelSink.polygon(sink, o)); }

    public Circle addCircle(CircleOptions o) { return add(ModelSink.circle(sink, o)); }

    public TileOverlay addTileOverlay(TileOverlayOptions o) { return add(ModelSink.tileOverlay(sink, o)); }

    /** Everything the map holds (markers, polylines, polygons, circles, tile overlays), oldest first. */
    public List<Object> getItems() { return new ArrayList<>(items); }

    public void clear() {
        if (infoMarker != null) hideInfoWindow(infoMarker);
        items.clear();
        view.invalidate();
    }

    /**
     * Tilt and bearing are always 0 here, because this map never tilts or rotates, unlike the Maps
     * SDK.
     */
    public CameraPosition getCameraPosition() { return new CameraPosition(target, zoom, 0, 0); }

    public void moveCamera(CameraUpdate update) { animateCamera(update, 0, null); }

    public void animateCamera(CameraUpdate update) { animateCamera(update, 0, null); }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) { animateCamera(update, 0, callback); }

    /** Moves at once; the idle event and the callback's onFinish follow after durationMs. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (cameraEnd != null) {
            handler.removeCallbacks(cameraEnd);
            cameraEnd = null;
            if (cameraCallback != null) cameraCallback.onCancel();
        }
        update.action.accept(this);
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(3);
        cameraCallback = callback;
        cameraEnd = () -> {
            cameraEnd = null;
            CancelableCallback c = cameraCallback;
            cameraCallback = null;
            if (idleListener != null) idleListener.onCameraIdle();
            if (c != null) c.onFinish();
        };
        handler.postDelayed(cameraEnd, Math.max(0, durationMs));
    }

    void moveTo(LatLng t, float z) {
        if (t != null) target = t;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
        if (infoMarker != null) placeInfoWindow();
        view.invalidate();
    }

    int width() { return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels; }

    int height() { return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels; }

    Point centerPoint() {
        return new Point((padding[0] + width() - padding[2]) / 2, (padding[1] + height() - padding[3]) / 2);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom;
    }

    public Projection getProjection() { return new Projection(this); }

    public UiSettings getUiSettings() { return uiSettings; }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; view.invalidate(); }

    public boolean isTrafficEnabled() { return traffic; }

    public void setTrafficEnabled(boolean enabled) { traffic = enabled; }

    public boolean isMyLocationEnabled() { return myLocation; }

    /**
     * Only a flag here, with no permission check and no location dot, while the Maps SDK needs
     * location permission and draws the user's position.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocation = enabled; }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        // Always true here, and the style is kept but never drawn, while the Maps SDK returns
        // false when it cannot parse the style.
        return true;
    }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { moveStartedListener = l; }

    public void setOnCameraIdleListener(OnCameraIdleListener l) { idleListener = l; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) handler.post(callback::onMapLoaded);
    }

    void notifyLoaded() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    private void showInfoWindow(Marker m) {
        hideInfoWindow(infoMarker);
        View v = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(m) : null;
        // The contents view is shown bare, without the default window frame the Maps SDK wraps
        // around it.
        if (v == null && infoWindowAdapter != null) v = infoWindowAdapter.getInfoContents(m);
        if (v == null && m.getTitle() != null) {
            TextView t = new TextView(view.getContext());
            t.setText(m.getSnippet() != null ? m.getTitle() + "\n" + m.getSnippet() : m.getTitle());
            t.setBackgroundColor(0xFFFFFFFF);
            v = t;
        }
        if (v == null || v.getParent() != null) return;
        infoMarker = m;
        infoView = v;
        v.setOnClickListener(x -> { if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(m); });
        view.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    private void hideInfoWindow(Marker m) {
        if (m == null || m != infoMarker) return;
        view.removeView(infoView);
        infoMarker = null;
        infoView = null;
    }

    /** The marker whose info window shows now, or null. */
    public Marker getInfoWindowMarker() { return infoMarker; }

    private void placeInfoWindow() {
        if (infoMarker.getPosition() == null) return;
        infoView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Point p = getProjection().toScreenLocation(infoMarker.getPosition());
        infoView.setTranslationX(p.x - infoView.getMeasuredWidth() / 2f);
        // The window sits a fixed 48 pixels above the marker's point, while the Maps SDK places it
        // by the marker's icon and info window anchor.
        infoView.setTranslationY(p.y - infoView.getMeasuredHeight() - 48);
    }

    /** A tap at view pixel (x, y): the topmost visible marker under it, else the map, gets the click. */
    void tap(int x, int y) {
        Projection p = getProjection();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!(items.get(i) instanceof Marker)) continue;
            Marker m = (Marker) items.get(i);
            if (!m.isVisible() || m.getPosition() == null) continue;
            Point s = p.toScreenLocation(m.getPosition());
            // Hits use a fixed box, 48 pixels wide and 48 tall above the point, not the marker's
            // icon bounds as in the Maps SDK.
            if (Math.abs(x - s.x) <= 24 && y <= s.y && y >= s.y - 48) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(m)) {
                    moveTo(m.getPosition(), zoom);
                    showInfoWindow(m);
                }
                return;
            }
        }
        if (infoMarker != null) hideInfoWindow(infoMarker);
        if (mapClickListener != null) mapClickListener.onMapClick(p.fromScreenLocation(new Point(x, y)));
    }
}
