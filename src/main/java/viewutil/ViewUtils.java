/*
 * Small view helpers: one hides several views at once, and one compares an IntQuad's leading
 * fields against up to four integers.
 */
package viewutil;

import android.view.View;

import model.IntQuad;

public class ViewUtils {

    /**
     * Uses GONE, so the views also stop taking up layout space.
     */
    public static void hideViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }

    // Compares the leading fields of the quad with the given values; supports one to four values.
    public static boolean matchesValues(IntQuad d, int... values) {
        switch (values.length) {
            case 1:
                return d.first == values[0];
            case 2:
                return d.first == values[0] && d.second == values[1];
            case 3:
                return d.first == values[0] && d.second == values[1] && d.third == values[2];
            case 4:
                return d.first == values[0] && d.second == values[1] && d.third == values[2]
                        && d.fourth == values[3];
            // An empty call, or one with more than four values, never matches.
            default:
                return false;
        }
    }
}
