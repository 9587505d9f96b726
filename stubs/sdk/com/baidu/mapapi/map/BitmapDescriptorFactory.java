// Stand-in for the Baidu map SDK (not the real SDK): builds icons from resources, assets, bitmaps and views.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import java.io.InputStream;

public final class BitmapDescriptorFactory {
    static Context context;

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(c -> BitmapFactory.decodeResource(c.getResources(), resId));
    }

    public static BitmapDescriptor fromResourceWithDpi(int resId, int dpi) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inTargetDensity = dpi;
        return new BitmapDescriptor(c -> BitmapFactory.decodeResource(c.getResources(), resId, o));
    }

    public static BitmapDescriptor fromAsset(String path) {
        return new BitmapDescriptor(c -> {
            try (InputStream in = c.getAssets().open(path)) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        });
    }

    public static BitmapDescriptor fromAssetWithDpi(String path) {
        return fromAsset(path);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromView(View view) {
        if (context == null) context = view.getContext().getApplicationContext();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return new BitmapDescriptor(b);
    }

    /**
     * The dpi argument is ignored here, whereas the SDK renders the view at that density.
     */
    public static BitmapDescriptor fromViewWithDpi(View view, int dpi) {
        return fromView(view);
    }
}
