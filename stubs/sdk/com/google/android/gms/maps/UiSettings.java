// Stand-in for the Google Maps SDK (not the real SDK): control and gesture switches the map keeps.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean compass = true, indoorPicker = true, toolbar = true, tilt = true, rotate = true, zoomControls, myLocationButton = true;

    public void setCompassEnabled(boolean v) { compass = v; }

    public boolean isIndoorLevelPickerEnabled() { return indoorPicker; }

    public void setIndoorLevelPickerEnabled(boolean v) { indoorPicker = v; }

    public boolean isMapToolbarEnabled() { return toolbar; }

    public void setMapToolbarEnabled(boolean v) { toolbar = v; }

    public void setTiltGesturesEnabled(boolean v) { tilt = v; }

    public void setRotateGesturesEnabled(boolean v) { rotate = v; }

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean v) { zoomControls = v; }

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public void setMyLocationButtonEnabled(boolean v) { myLocationButton = v; }
}
