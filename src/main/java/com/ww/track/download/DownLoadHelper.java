/*
 * Fetches a file over HTTP GET on a ThreadPool worker and saves it under a given directory, using
 * the last segment of the URL as the file name. Progress goes to a DownloadProgressListener:
 * onStart, an integer percent for each chunk read, then onCompleted with the file or onError with
 * a message. writeToFile streams a Retrofit response body to a fixed file in Cache.CACHE_APK_DIR,
 * using the same listener callbacks.
 */
package com.ww.track.download;

import android.text.TextUtils;

import com.ww.appcore.constans.Cache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.ResponseBody;

import util.ThreadPool;

import retrofit2.Response;

public class DownLoadHelper {

    public static void download(String path1, String filepath, DownloadProgressListener listener){
        // An empty directory returns at once without calling the listener; path1 is not checked
        // before the worker starts.
        if(TextUtils.isEmpty(filepath)){
            return;
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Every listener callback runs on the pool thread, not on the caller's thread.
                listener.onStart();
                try {
                    URL url = new URL(path1);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(4000);
                    connection.setDoInput(true);
                    connection.setDoOutput(false);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("Charset", "utf-8");
                    connection.connect();
                    // URL.getFile keeps the query string, so ".../files/app.apk?v=2" yields the
                    // name "app.apk?v=2".
                    String filename =connection.getURL().getFile();
                    String sf = File.separator;
                    filename = filename.substring(filename.lastIndexOf(sf) + 1);
                    File file = new File(filepath,filename);
                    // The file is created before the status is known, which is why the non-200
                    // branch closes and deletes it.
                    FileOutputStream out = new FileOutputStream(file);
                    int code = connection.getResponseCode();
                    // For any status other than 200, the partial file is removed and onError is called.
                    if (code == 200) {
                        InputStream inputStream = connection.getInputStream();
                        int len = 0;
                        int fileLentgh = connection.getContentLength();
                        int total = 0;
                        BufferedInputStream bis = new BufferedInputStream(inputStream);
                        byte[] temp = new byte[1024];
                        while ((len = bis.read(temp)) != -1) {
                            total +=len;
                            out.write(temp, 0, len);
                            // The long multiply keeps total * 100 from overflowing an int for
                            // large files. With 512000 of 1024000 bytes read, 51200000 / 1024000 =
                            // 50.
                            int present = (int) (total * 100L / fileLentgh);
                            listener.onProgress(present);
                        }
                        out.close();
                        inputStream.close();
                        bis.close();
                        // Called only after the output and both input streams are closed.
                        listener.onCompleted(file);
                    } else {
                        out.close();
                        file.delete();
                        listener.onError("HTTP " + code);
                    }
                }catch (Exception e){
                    // Any failure here, including a missed 4000 ms connect timeout, goes to
                    // onError with the exception message, which may be null.
                    listener.onError(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * onCompleted fires inside the loop once the integer percent reaches 100. With fileSize 1000
     * that happens when total reaches 1000. Both streams are closed in finally whether the copy
     * succeeds or throws.
     */
    private void writeToFile(Response<ResponseBody> testrespones,DownloadProgressListener listener) {
        listener.onStart();
        File f = new File(Cache.CACHE_APK_DIR,"test.apk");
        InputStream is = testrespones.body().byteStream();
        byte[] solid = new byte[1024];
        int len = 0;
        long total =0;
        FileOutputStream fos= null;
        long fileSize = testrespones.body().contentLength();
        try {
             fos = new FileOutputStream(f);
            while((len = is.read(solid)) != -1){
                fos.write(solid,0 , len);
                total+=len;
                listener.onProgress((int) (total*100/fileSize));
                if((int) (total*100/fileSize) == 100){
                    listener.onCompleted(f);
                }
            }
        } catch (Exception e) {
            listener.onError(e.getMessage());
            e.printStackTrace();
        }finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
