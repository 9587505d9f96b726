package app.geo;

import android.os.Environment;

import java.io.File;

/**
 * SD 卡存储路径
 */
public class StoragePaths {
    /**
     * Resolved once at class load, so a change of external storage mount afterwards is not picked
     * up.
     */
    public static final String welrodorDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "welrodor";
    /**
     * The apk and log folders are fixed subfolders of the welrodor folder.
     */
    public static final String apkDir = welrodorDir + File.separator + "apk";
    public static final String logDir = welrodorDir + File.separator + "log";
}
