// Stand-in for the Google Maps SDK (not the real SDK): a point icon kept by the map.
package com.google.android.gms.maps.model;

public final class Marker {
    final ModelSink owner;
    LatLng position;
    BitmapDescriptor icon;
    float rotation, zIndex, anchorU = 0.5f, anchorV = 1f;
    String title, snippet;
    boolean visible = true, flat;
    private Object tag;

    Marker(ModelSink owner, MarkerOptions o) {
        this.owner = owner;
        position = o.position;
        icon = o.icon;
        rotation = o.rotation;
        zIndex = o.zIndex;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        flat = o.flat;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; owner.changed(); }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; owner.changed(); }

    public float getRotation() { return rotation; }

    public void setRotation(float rotation) { this.rotation = rotation; owner.changed(); }

    public float getZIndex() { return zIndex; }

    public void setZIndex(float zIndex) { this.zIndex = zIndex; owner.changed(); }

    /**
     * Does not call owner.changed(), so a new anchor shows only after another change; the SDK
     * redraws the marker at once.
     */
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public void setSnippet(String snippet) { this.snippet = snippet; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; owner.changed(); }

    public void showInfoWindow() { owner.showInfoWindow(this); }

    public void hideInfoWindow() { owner.hideInfoWindow(this); }

    public void remove() { owner.remove(this); }
}
