/*
 * Creates the folder and any missing parents, and returns true both when it made the folder and
 * when the folder was already there.
 */
package utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

/**
 * Folders the app keeps on the device storage.
 */
public class StorageUtils {
    /** Creates the folder and its parents if missing; false when it cannot be made. */
    public static boolean createDir(Context context, String path) {
        return FileUtils.createOrExistsDir(path);
    }
}
