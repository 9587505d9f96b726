/*
 * Wires the map tool buttons inside a supplied layout to a MapManyUtils instance, so that tapping
 * a button toggles its activated state and forwards that state or a stored coordinate to the map
 * helper. initView must run first: it looks up the buttons under the given root, registers click
 * handlers through initListener and clears their states with reset. The chainable visibility
 * setters and setLocationIsActivated then adjust the found buttons, and the two coordinate setters
 * supply the positions the location and panorama handlers read when tapped.
 */
package com.ww.tracknew.utils.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.ww.iopgps.R;

import app.geo.LatLng2;

public final class MapToolsUtils {

    /**
     * Can be null; each click handler checks it before forwarding, so a tap then only flips the
     * button's activated state.
     */
    private MapManyUtils manyUtils;

    private Context mContext;
    /**
     * Read at click time rather than captured at registration, so a later setCurrentLatLng takes
     * effect on the next tap without re-registering listeners.
     */
    private LatLng2 latLngCommon;
    private LatLng2 latLngPerson;

    /**
     * Root stored by initView so setViewVisibility can search it later for any id.
     */
    private View view;

    public MapToolsUtils(Context mContext, MapManyUtils manyUtils) {
        this.mContext = mContext;
        this.manyUtils = manyUtils;
    }

    /**
     * These stay null until initView finds them, and also when the root is null or lacks the id,
     * so every accessor checks for null first.
     */
    private ImageButton btnTraffic;
    private ImageButton btnMapType;
    private ImageButton btnBubble;
    private ImageButton btnLocation;
    private ImageButton btnRefresh;
    private ImageButton btnPanorama;
    private ImageButton btnRefreshTop;

    /**
     * Before initView all button fields are null, so calling this earlier registers nothing;
     * initView calls it after the lookups.
     */
    public final void initListener() {
        // A local copy is captured by the lambda, so the handler keeps acting on the button that
        // was bound even if the field later changes.
        ImageButton btnTraffic = this.btnTraffic;
        if (btnTraffic != null) {
            btnTraffic.setOnClickListener(view -> {
                // The state is flipped before it is forwarded, so the first tap after reset sends
                // true.
                btnTraffic.setActivated(!btnTraffic.isActivated());
                if (manyUtils != null) {
                    manyUtils.setTrafficEnabled(btnTraffic.isActivated());
                }
            });
        }
        ImageButton btnMapType = this.btnMapType;
        if (btnMapType != null) {
            btnMapType.setOnClickListener(view -> {
                btnMapType.setActivated(!btnMapType.isActivated());
                if (manyUtils != null) {
                    manyUtils.setMapType(btnMapType.isActivated());
                }
            });
        }
        ImageButton btnBubble = this.btnBubble;
        if (btnBubble != null) {
            btnBubble.setOnClickListener(view -> {
                btnBubble.setActivated(!btnBubble.isActivated());
                if (manyUtils != null) {
                    manyUtils.isShowBub(btnBubble.isActivated());
                }
            });
        }
        ImageButton btnLocation = this.btnLocation;
        if (btnLocation != null) {
            btnLocation.setOnClickListener(view -> {
                btnLocation.setActivated(!btnLocation.isActivated());
                // After reset the button is inactive, so the first tap activates it and centres on
                // latLngPerson; the second tap deactivates it and centres on latLngCommon.
                if (!btnLocation.isActivated()) {
                    if (manyUtils != null) {
                        manyUtils.pointToMapCenter(latLngCommon);
                    }
                } else {
                    if (manyUtils != null) {
                        manyUtils.pointToMapCenter(latLngPerson);
                    }
                }
            });
        }
        ImageButton btnRefresh = this.btnRefresh;
        if (btnRefresh != null) {
            // Only the activated state changes here; no map call is made.
            btnRefresh.setOnClickListener(view -> {
                btnRefresh.setActivated(!btnRefresh.isActivated());
            });
        }
        ImageButton btnPanorama = this.btnPanorama;
        if (btnPanorama != null) {
            btnPanorama.setOnClickListener(view -> {
                btnPanorama.setActivated(!btnPanorama.isActivated());
                if (manyUtils != null) {
                    // Uses the common position, not the person position, whatever the location
                    // button shows.
                    manyUtils.openStreetView(latLngCommon, "");
                }
            });
        }
        ImageButton btnRefreshTop = this.btnRefreshTop;
        if (btnRefreshTop != null) {
            btnRefreshTop.setOnClickListener(view -> {
                btnRefreshTop.setActivated(!btnRefreshTop.isActivated());
            });
        }
    }

    /**
     * Like the other visibility setters, this returns this so calls can be chained, and does
     * nothing when the button was not found.
     */
    public final MapToolsUtils setMapTypeVisibility(int visibility) {
        if (btnMapType != null) {
            btnMapType.setVisibility(visibility);
        }
        return this;
    }

    public final MapToolsUtils setRefreshVisibility(int visibility) {
        if (btnRefresh != null) {
            btnRefresh.setVisibility(visibility);
        }
        return this;
    }

    public final MapToolsUtils setTrafficVisibility(int visibility) {
        if (btnTraffic != null) {
            btnTraffic.setVisibility(visibility);
        }
        return this;
    }

    public final MapToolsUtils setPanoramaVisibility(int visibility) {
        if (btnPanorama != null) {
            btnPanorama.setVisibility(visibility);
        }
        return this;
    }

    public final MapToolsUtils setLocationVisibility(int visibility) {
        if (btnLocation != null) {
            btnLocation.setVisibility(visibility);
        }
        return this;
    }

    public final MapToolsUtils setRefreshTopVisibility(int visibility) {
        if (btnRefreshTop != null) {
            btnRefreshTop.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Sets the state directly without a click, so the map is not recentred; the next tap flips
     * from this value.
     */
    public final MapToolsUtils setLocationIsActivated(boolean activated) {
        if (btnLocation != null) {
            btnLocation.setActivated(activated);
        }
        return this;
    }

    public final MapToolsUtils setBubbleVisibility(int visibility) {
        if (btnBubble != null) {
            btnBubble.setVisibility(visibility);
        }
        return this;
    }

    public final void setCurrentLatLng(LatLng2 currentLatLng) {
        this.latLngCommon = currentLatLng;
    }

    public final void setCurrentPersonLatLng(LatLng2 currentLatLng) {
        this.latLngPerson = currentLatLng;
    }

    /**
     * 初始化
     */
    public final void initView(View view) {
        this.view = view;
        // A null root leaves every button null, which turns the later listener and reset calls
        // into no-ops.
        this.btnTraffic = view != null ? (ImageButton) view.findViewById(R.id.ib_list_traffic) : null;
        this.btnMapType = view != null ? (ImageButton) view.findViewById(R.id.ib_list_chg_map_type) : null;
        this.btnBubble = view != null ? (ImageButton) view.findViewById(R.id.ib_bubble_show) : null;
        this.btnLocation = view != null ? (ImageButton) view.findViewById(R.id.ib_list_location_type) : null;
        this.btnRefresh = view != null ? (ImageButton) view.findViewById(R.id.ib_list_refresh) : null;
        this.btnPanorama = view != null ? (ImageButton) view.findViewById(R.id.device_panorama_iv) : null;
        this.btnRefreshTop = view != null ? (ImageButton) view.findViewById(R.id.refresh_iv) : null;
        initListener();
        // Runs after the listeners are bound; setActivated does not fire a click, so this only
        // resets the icons and sends nothing to the map.
        reset();
    }

    /**
     * Clears five buttons; the panorama and top refresh buttons keep their state, and manyUtils is
     * not told, so the map's own traffic, type and bubble settings are unchanged.
     */
    public final void reset() {
        if (btnTraffic != null) {
            btnTraffic.setActivated(false);
        }
        if (btnMapType != null) {
            btnMapType.setActivated(false);
        }
        if (btnBubble != null) {
            btnBubble.setActivated(false);
        }
        if (btnLocation != null) {
            btnLocation.setActivated(false);
        }
        if (btnRefresh != null) {
            btnRefresh.setActivated(false);
        }
    }

    /**
     * Looks up any id under the stored root; it does nothing if initView had no root or the id is
     * not found.
     */
    public final void setViewVisibility(int resId, int visibility) {
        View view = null;
        if (this.view != null) {
            view = this.view.findViewById(resId);
        }
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
