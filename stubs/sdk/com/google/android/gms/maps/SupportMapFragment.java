// Stand-in for the Google Maps SDK (not the real SDK): a fragment whose view is the stand-in
// MapView; getMapAsync callbacks wait for that view and then get its map on the main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMapOptions options;
    private MapView mapView;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    public static SupportMapFragment newInstance() { return new SupportMapFragment(); }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment f = new SupportMapFragment();
        // Kept in a field rather than in the fragment arguments as the SDK does, so a fragment the
        // system recreates starts without these options.
        f.options = options;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        mapView = new MapView(inflater.getContext(), options);
        for (OnMapReadyCallback c : pending) mapView.getMapAsync(c);
        pending.clear();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) mapView.getMapAsync(callback);
        else pending.add(callback);
    }
}
