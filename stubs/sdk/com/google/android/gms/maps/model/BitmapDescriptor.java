// Stand-in for the Google Maps SDK (not the real SDK): an icon image, decoded when first needed.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.function.Function;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final Function<Context, Bitmap> source;

    BitmapDescriptor(Bitmap bitmap, Function<Context, Bitmap> source) {
        this.bitmap = bitmap;
        this.source = source;
    }

    /** The icon's image, or null when it cannot be decoded yet. */
    public Bitmap getBitmap() {
        if (bitmap == null && source != null && BitmapDescriptorFactory.context != null) {
            bitmap = source.apply(BitmapDescriptorFactory.context);
        }
        return bitmap;
    }
}
