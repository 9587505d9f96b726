/*
 * Maps a status level, given as a string, to a drawable resource id. The vehicle icons are set one
 * by one through the setters after construction, and a level left unset returns 0, which names no
 * resource. The tip icons are fixed resources shared by every type and ignore the setters. Both
 * lookups send null and unknown levels to the offline icon.
 */
package app.map.icon;

import com.ww.appcore.R;

/**
 * The map icons of one vehicle icon type, one per status level: 0 static, 1 moving, 2 dormant,
 * 10 offline, 30 expired, 800 locked, 900 parked. The tip icons are the status markers shown
 * without the vehicle picture.
 */
public final class ZoomIconSet {
    private final int type;
    private int level0Icon;
    private int level1Icon;
    private int level2Icon;
    private int level10Icon;
    private int level30Icon;
    private int level800Icon;
    private int level900Icon;

    public ZoomIconSet(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setLevel0Icon(int resId) {
        this.level0Icon = resId;
    }

    public void setLevel1Icon(int resId) {
        this.level1Icon = resId;
    }

    public void setLevel2Icon(int resId) {
        this.level2Icon = resId;
    }

    public void setLevel10Icon(int resId) {
        this.level10Icon = resId;
    }

    public void setLevel30Icon(int resId) {
        this.level30Icon = resId;
    }

    public void setLevel800Icon(int resId) {
        this.level800Icon = resId;
    }

    public void setLevel900Icon(int resId) {
        this.level900Icon = resId;
    }

    /** Any other level (such as 20, not enabled) shows as offline. */
    public int getIconRes(String levelID) {
        // Null is sent to offline before the switch, because switching on a null String throws
        // NullPointerException.
        if (levelID == null) {
            return this.level10Icon;
        }
        // Level "10" has no case of its own and reaches offline through default. So do "20" and
        // any other text, such as " 1" with a space.
        switch (levelID) {
            case "0":
                return this.level0Icon;
            case "1":
                return this.level1Icon;
            case "2":
                return this.level2Icon;
            case "30":
                return this.level30Icon;
            case "800":
                return this.level800Icon;
            case "900":
                return this.level900Icon;
            default:
                return this.level10Icon;
        }
    }

    /**
     * Unlike getIconRes, this lookup gives level "20" its own unused tip. That level is the only
     * one where the two lookups differ.
     */
    public int getTipIconRes(String levelID) {
        if (levelID == null) {
            return R.mipmap.icon_ww_offline_tip;
        }
        switch (levelID) {
            case "0":
                return R.mipmap.icon_ww_static_tip;
            case "1":
                return R.mipmap.icon_ww_driving_tip;
            case "2":
                return R.mipmap.icon_ww_sleep_tip;
            case "20":
                return R.mipmap.icon_ww_unused_tip;
            case "30":
                return R.mipmap.icon_ww_expired_tip;
            case "800":
                return R.mipmap.icon_ww_lock_tip;
            case "900":
                return R.mipmap.icon_ww_parking_tip;
            default:
                return R.mipmap.icon_ww_offline_tip;
        }
    }
}
