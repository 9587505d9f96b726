/*
 * A Serializable holder of scan options: seven boolean switches, all on by default, plus a color
 * resource id and a selected index, each with its own getter. The fields are public and mutable,
 * so they can be written directly without the getters.
 */
package settings;

import com.ww.iopgps.R;

import java.io.Serializable;

public class ScanSettings2 implements Serializable {

    public boolean enableSound = true;
    public boolean enableVibrate = true;
    public boolean enableFlash = true;
    public boolean enableHistory = true;
    public boolean enableAutoFocus = true;
    public boolean enableMultiScan = true;
    public boolean enableInvert = true;

    /**
     * Stores a resource id from R.color, not a resolved color value, so it must be looked up
     * through resources before it can be used as a color.
     */
    public int color = R.color.lcs_scan_react;
    /**
     * Starts at -1, which lies outside any zero-based index.
     */
    public int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getColor() {
        return color;
    }

    public boolean isMultiScan() {
        return enableMultiScan;
    }

    public boolean isInvert() {
        return enableInvert;
    }

    public boolean isSound() {
        return enableSound;
    }

    public boolean isVibrate() {
        return enableVibrate;
    }

    public boolean isAutoFocus() {
        return enableAutoFocus;
    }

    public boolean isHistory() {
        return enableHistory;
    }

    public boolean isFlash() {
        return enableFlash;
    }
}
