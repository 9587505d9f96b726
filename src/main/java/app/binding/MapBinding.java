/*
 * Abstract binding for a map layout. It holds two ImageButtons, an overlay view and a Baidu
 * MapView, all final and assigned once in the constructor after ViewDataBinding receives the
 * component, root and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class MapBinding extends ViewDataBinding {

    // views
    public final ImageButton zoomInButton;
    public final ImageButton zoomOutButton;
    public final View mapOverlay;
    public final MapView mapView;

    public MapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton zoomInButton
        , ImageButton zoomOutButton
        , View mapOverlay
        , MapView mapView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.mapOverlay = mapOverlay;
        this.mapView = mapView;
    }
}
