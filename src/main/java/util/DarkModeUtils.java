/*
 * Sets the status bar colour and icon shade, plus layout and full-screen flags, on an activity's
 * window and decor view. Each call reads the current system UI visibility bits and changes only
 * its own flags, so the calls combine. Order matters: setStatusBarEnabled(false) sets the
 * full-screen layout bit that applyDarkMode reads to keep the bar transparent. initStatusBar must
 * clear translucency before a bar colour can show; setStatusBarColor and setStatusBarMode call it
 * themselves.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar handling for the light and dark themes: a page either draws its content under a
 * transparent status bar (status bar disabled) or keeps a solid bar in the page colour.
 */
public class DarkModeUtils {

    /**
     * Disabled: the content is laid out under a transparent status bar. Enabled: a solid bar.
     */
    public static void setStatusBarEnabled(Activity activity, boolean enabled) {
        View decor = activity.getWindow().getDecorView();
        // These two flags lay the content out behind the status bar and keep it from jumping when
        // the bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Clears or sets only these two bits, so the icon shade and the other flags stay as they
        // were.
        decor.setSystemUiVisibility(enabled ? decor.getSystemUiVisibility() & ~flags : decor.getSystemUiVisibility() | flags);
    }

    /**
     * Lets the window draw the status bar background itself, which the colours below need.
     */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Black bar with light icons in dark mode, white bar with dark icons otherwise; a page drawn
     * under the status bar keeps it transparent.
     */
    public static void applyDarkMode(Activity activity, boolean isDarkMode) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        // This bit is set by setStatusBarEnabled(activity, false) and means the page is drawn
        // under the bar.
        boolean underStatusBar = (visibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        window.setStatusBarColor(underStatusBar ? Color.TRANSPARENT : isDarkMode ? Color.BLACK : Color.WHITE);
        // Clearing the light-status-bar bit gives light icons for the black bar; setting it gives
        // dark icons for the white bar.
        decor.setSystemUiVisibility(isDarkMode ? visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Landscape pages hide the status bar; portrait pages show it in the theme's colours.
     */
    public static void applyDarkModeForOrientation(Activity activity, boolean isLandscape, boolean isDarkMode) {
        if (isLandscape) {
            // Landscape only hides the bar and leaves its colour and icon shade as they were.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            applyDarkMode(activity, isDarkMode);
        }
    }

    /**
     * Solid status bar in the given colour, dark icons on a light colour and light icons otherwise.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // Runs first so that the window draws the colour set on the next line.
        initStatusBar(activity);
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int visibility = decor.getSystemUiVisibility();
        // Luminance runs from 0 to 1: white gives 1, so dark icons; black gives 0, so light icons;
        // mid grey 0x808080 gives about 0.22, which also gets light icons.
        boolean light = Color.luminance(color) > 0.5f;
        decor.setSystemUiVisibility(light ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; when the lookup finds
        // nothing the id is 0 and the height returned is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when the system night mode is on for this context. */
    public static boolean isDarkMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Masks the night bits, so only an explicit night-yes counts; night-no and undefined both
        // give false.
        return (uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Light status bar icons when lightButton is true, dark icons otherwise; false where the system
     * cannot switch the icon colour (before Android 6), so the caller can tint the bar instead.
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean lightButton) {
        // Returns before touching the window, so on these versions the visibility bits stay
        // unchanged.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int visibility = decor.getSystemUiVisibility();
        // The icon-shade bit is the reverse of lightButton: set means dark icons, cleared means
        // light icons.
        decor.setSystemUiVisibility(lightButton ? visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    /** The page's status bar colour for the theme: black in dark mode, white otherwise. */
    public static int getStatusBarColor(Context context) {
        return isDarkMode(context) ? Color.BLACK : Color.WHITE;
    }

    /** A black bar with light icons when isBlack (e.g. full-screen video), else a bar in color. */
    public static void setStatusBarMode(Activity activity, boolean isBlack, int color) {
        // isBlack overrides color entirely; with isBlack false, a light color such as white gets
        // dark icons through setStatusBarColor.
        setStatusBarColor(activity, isBlack ? Color.BLACK : color);
    }
}
