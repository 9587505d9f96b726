/*
 * Records whether a window's system bars are showing, using window insets on Android 11 and later
 * and the legacy visibility flags before that.
 */
package window;

import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;

public final class FullScreenHelper {

    public final Window window;

    public Integer savedSystemUiVisibility;

    public boolean systemBarsVisible = true;

    public FullScreenHelper(Window window) {
        this.window = window;
    }

    public final void refreshVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
            // Insets are null before the decor view is attached, and the bars are then assumed
            // visible.
            systemBarsVisible = rootWindowInsets != null ? rootWindowInsets.isVisible(WindowInsets.Type.systemBars()) : true;
        } else {
            // On older versions only the raw flags are saved, and systemBarsVisible keeps its last
            // value.
            savedSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
        }
    }
}
