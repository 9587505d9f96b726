/*
 * Copies a map style file from the app assets into internal storage and returns its path there.
 * The copy reads the whole asset into memory and writes it over any existing file of the same
 * name.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MapStyleFileCopier {
    /**
     * 拷贝assets目录下的样式文件
     * @param customStyleFileName 样式文件文件名
     * @return 拷贝后的样式文件路径，关闭流失败时返回 null
     */
    public static String copyAssetToFiles(Context context, String customStyleFileName) {
        InputStream is = null;
        FileOutputStream os = null;
        String fileName = null;
        try {
            // Assets are read from the `customConfigdir` folder. For the name "a.sty", the source
            // is `customConfigdir/a.sty` and the returned path is `<filesDir>/a.sty`.
            String path = "customConfigdir/" + customStyleFileName;
            is = context.getAssets().open(path);
            // The buffer is sized from `available()`, and the asset is read with a single `read()`
            // call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);

            fileName = context.getFilesDir().getAbsolutePath();
            File file = new File(fileName + "/" + customStyleFileName);
            // Any existing copy is deleted first, so the file always holds only the newly written
            // bytes.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            os = new FileOutputStream(file);
            os.write(buffer);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                // The only null return is when closing a stream throws. IO errors during the copy
                // are only logged.
                return null;
            }
        }
        return fileName + "/" + customStyleFileName;
    }
}
