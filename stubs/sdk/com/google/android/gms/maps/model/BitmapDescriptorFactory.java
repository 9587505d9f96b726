// Stand-in for the Google Maps SDK (not the real SDK): builds icons from resources and bitmaps.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {
    /** Set by the map view when it is created; resources are decoded with it. */
    public static Context context;

    /**
     * Unlike the SDK, this works before the maps SDK is initialized; decoding waits for a context.
     */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null, c -> BitmapFactory.decodeResource(c.getResources(), resId));
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, null);
    }
}
