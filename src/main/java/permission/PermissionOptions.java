/*
 * Builds PermissionRemindBean objects whose title and content strings are resolved from string
 * resource ids through ResourceUtils. Each permission kind has a two-id builder and a
 * four-argument variant whose bitmask chooses which ids to replace with that kind's default
 * resources. Audio, file, location, push and scan also have a no-argument default that passes mask
 * 3, so both strings come from the defaults. Bluetooth has no such default method.
 */
package permission;

import androidx.annotation.StringRes;
import com.ww.iopgps.R;
import com.ww.track.aop.permission.bean.PermissionRemindBean;
import com.ww.tracknew.utils.ResourceUtils;
import org.jetbrains.annotations.NotNull;

public final class PermissionOptions {
    /**
     * All methods are static, so this instance holds no state.
     */
    public static final PermissionOptions instance = new PermissionOptions();

    @NotNull
    public static final PermissionRemindBean audioPermission(@StringRes
                                                             int title, @StringRes int content) {
        // The ids are turned into strings at call time, so the bean keeps the resolved text and
        // not the ids.
        ResourceUtils.Companion helper = ResourceUtils.Companion;
        return new PermissionRemindBean(helper.getString(title), helper.getString(content));
    }

    /**
     * Bit 0x1 of i2 replaces i with the default title id, and bit 0x2 replaces i1 with the default
     * content id. The last argument is never read. With i2 = 2 the caller's title stays and the
     * default content is used. With i2 = 0 both given ids pass through unchanged.
     */
    public static PermissionRemindBean audioPermission(int i, int i1, int i2, Object object) {
        if ((i2 & 0x1) != 0) {
            i = R.string.title_audio_permission;
        }
        if ((i2 & 0x2) != 0) {
            i1 = R.string.content_audio_permission;
        }
        return audioPermission(i, i1);
    }

    @NotNull
    public static final PermissionRemindBean bluetoothPermission(@StringRes int title, @StringRes int content) {
        ResourceUtils.Companion helper = ResourceUtils.Companion;
        return new PermissionRemindBean(helper.getString(title), helper.getString(content));
    }

    /**
     * Follows the same mask rules as the audio variant, using the bluetooth title and content
     * defaults.
     */
    public static PermissionRemindBean bluetoothPermission(int i, int i1, int i2, Object object) {
        if ((i2 & 0x1) != 0) {
            i = R.string.title_bluetooth_permission;
        }
        if ((i2 & 0x2) != 0) {
            i1 = R.string.content_bluetooth_permission;
        }
        return bluetoothPermission(i, i1);
    }

    @NotNull
    public static final PermissionRemindBean filePermission(@StringRes int title, @StringRes int content) {
        ResourceUtils.Companion helper = ResourceUtils.Companion;
        return new PermissionRemindBean(helper.getString(title), helper.getString(content));
    }

    public static PermissionRemindBean filePermission(int i, int i1, int i2, Object object) {
        if ((i2 & 0x1) != 0) {
            i = R.string.title_file_permission;
        }
        if ((i2 & 0x2) != 0) {
            i1 = R.string.content_file_permission;
        }
        return filePermission(i, i1);
    }

    @NotNull
    public static final PermissionRemindBean locationPermission(@StringRes int title, @StringRes int content) {
        ResourceUtils.Companion helper = ResourceUtils.Companion;
        return new PermissionRemindBean(helper.getString(title), helper.getString(content));
    }

    public static PermissionRemindBean locationPermission(int i, int i1, int i2, Object object) {
        if ((i2 & 0x1) != 0) {
            i = R.string.title_location_permission;
        }
        if ((i2 & 0x2) != 0) {
            i1 = R.string.content_location_permission;
        }
        return locationPermission(i, i1);
    }

    @NotNull
    public static final PermissionRemindBean pushPermission(@StringRes int title, @StringRes int content) {
        ResourceUtils.Companion helper = ResourceUtils.Companion;
        return new PermissionRemindBean(helper.getString(title), helper.getString(content));
    }

    public static PermissionRemindBean pushPermission(int i, int i1, int i2, Object object) {
        if ((i2 & 0x1) != 0) {
            i = R.string.title_push_permission;
        }
        if ((i2 & 0x2) != 0) {
            i1 = R.string.content_push_permission;
        }
        return pushPermission(i, i1);
    }

    @NotNull
    public static final PermissionRemindBean scanPermission(@StringRes int title, @StringRes int content) {
        ResourceUtils.Companion helper = ResourceUtils.Companion;
        return new PermissionRemindBean(helper.getString(title), helper.getString(content));
    }

    public static PermissionRemindBean scanPermission(int i, int i1, int i2, Object object) {
        if ((i2 & 0x1) != 0) {
            i = R.string.title_scan_permission;
        }
        if ((i2 & 0x2) != 0) {
            i1 = R.string.content_scan_permission;
        }
        return scanPermission(i, i1);
    }

    @NotNull
    public static final PermissionRemindBean defaultAudioPermission() {
        // Mask 3 sets both bits, so the zero ids are discarded and both strings come from the
        // audio defaults.
        return audioPermission(0, 0, 3, null);
    }

    @NotNull
    public static final PermissionRemindBean defaultFilePermission() {
        return filePermission(0, 0, 3, null);
    }

    @NotNull
    public static final PermissionRemindBean defaultLocationPermission() {
        return locationPermission(0, 0, 3, null);
    }

    @NotNull
    public static final PermissionRemindBean defaultPushPermission() {
        return pushPermission(0, 0, 3, null);
    }

    @NotNull
    public static final PermissionRemindBean defaultScanPermission() {
        return scanPermission(0, 0, 3, null);
    }
}
