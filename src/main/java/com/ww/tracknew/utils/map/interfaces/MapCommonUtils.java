/*
 * Renders a View that has not been laid out into a new bitmap. It measures the view with
 * unspecified specs so the view takes its natural size, lays it out at that size, and draws it
 * onto a transparent ARGB_8888 bitmap. The static view2Bitmap forwards to the Companion, which
 * rejects a null view.
 */
package com.ww.tracknew.utils.map.interfaces;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapCommonUtils {
    public static final Companion Companion = new Companion(null);

    public static Bitmap view2Bitmap(View mContainer) {
        return Companion.view2Bitmap(mContainer);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Bitmap view2Bitmap(View mContainer) {
            Intrinsics.checkNotNullParameter(mContainer, "mContainer");
            // Mode 0 is UNSPECIFIED, so the view may size itself to whatever its content needs.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            mContainer.measure(makeMeasureSpec, makeMeasureSpec);
            int measuredWidth = mContainer.getMeasuredWidth();
            int measuredHeight = mContainer.getMeasuredHeight();
            mContainer.layout(0, 0, measuredWidth, measuredHeight);
            // Bitmap.createBitmap throws IllegalArgumentException when the width or height is 0,
            // for example for a view that measures empty.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(\n          …GB_8888\n                )");
            // Color 0 is fully transparent, so the parts of the bitmap the view does not paint
            // stay see-through.
            bitmapCreateBitmap.eraseColor(0);
            mContainer.draw(new Canvas(bitmapCreateBitmap));
            return bitmapCreateBitmap;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
