// Stand-in for the Baidu map SDK (not the real SDK): an icon image, decoded when first needed.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import java.util.function.Function;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final Function<android.content.Context, Bitmap> source;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.source = null;
    }

    BitmapDescriptor(Function<android.content.Context, Bitmap> source) {
        this.source = source;
    }

    public Bitmap getBitmap() {
        if (bitmap == null && source != null && BitmapDescriptorFactory.context != null) {
            bitmap = source.apply(BitmapDescriptorFactory.context);
        }
        return bitmap;
    }
}
