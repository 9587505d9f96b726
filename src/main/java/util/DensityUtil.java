/*
 * Converts dp to pixels by the screen density, rounding half up: 10 dp at density 2.75 is 27.5,
 * which gives 28.
 */
package util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
