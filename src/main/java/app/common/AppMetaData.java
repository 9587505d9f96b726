/*
 * Reads a string entry from the app's manifest meta-data through one shared reader instance.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AppMetaData {
    public static final MetaDataReader reader = new MetaDataReader();

    public static final class MetaDataReader {
        public MetaDataReader() {
        }

        /**
         * Returns the value stored under key in the application's meta-data bundle. A missing key
         * yields the text "null" because String.valueOf receives a null String. Any exception,
         * including an absent bundle, is printed and turns into an empty string.
         */
        public final String readMetaData(Context context, String key) {
            String result;
            try {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA
                );
                Bundle bundle = applicationInfo.metaData;
                return String.valueOf(bundle.getString(key));
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
                return result;
            }
        }
    }
}
