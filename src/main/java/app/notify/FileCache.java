/*
 * File helpers for the app's external files area: they resolve and create files under subfolders
 * such as cache/<folder>, crash and track, read and write text caches, save streams and share a
 * file through a FileProvider chooser. Each async method starts a new Thread for the file I/O and
 * then posts the result through a Handler on the main looper, so the callback runs on the main
 * thread. Caught exceptions are printed, and methods that return or deliver a value then give
 * null. All callers, including Helper's own static methods, reach the instance methods through the
 * companion field.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FileIOUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;


import app.logging.LogUtils;

import java.io.File;
import java.io.InputStream;

public final class FileCache {
    /**
     * Single Helper instance; the static methods inside Helper use it to reach getCacheFile and
     * getTrackFile.
     */
    public static final Helper companion = new Helper((DefaultConstructorMarker)null);


    public static final class Helper {
        public Helper() {
        }

        // synthetic constructor used by the companion field
        public Helper(DefaultConstructorMarker marker) {
            this();
        }

        public final File getExternalDir(Context context, String dirType) {
            // With a null context no directory is looked up, and the resulting null is passed to
            // createOrExistsDir and returned as is.
            File externalFilesDir = context != null ? context.getExternalFilesDir(dirType) : null;
            FileUtils.createOrExistsDir(externalFilesDir);
            return externalFilesDir;
        }

        public final File getCacheFile(Context context, String dirName, String fileName) {
            // For dirName "crash" and fileName "journal.json" this yields <external files
            // dir>/crash/journal.json.
            StringBuilder pathBuilder = (new StringBuilder()).append(this.getExternalDir(context, dirName));
            char separator = File.separatorChar;
            File cacheFile = new File(pathBuilder.append(separator).append(fileName).toString());
            // Creating the file up front means a first readCache finds an existing file rather
            // than a missing one.
            FileUtils.createOrExistsFile(cacheFile);
            Log.e("TAG", "路径->" + cacheFile.getAbsolutePath());
            return cacheFile;
        }

        public final String getMimeType(File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
            return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
        }

        public final String getUrlExtension(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            String ret = "txt";
            // Splits on the last dot anywhere in the url: "a/b.tar.gz" gives "gz", and a url with
            // no dot keeps the default "txt".
            int index = url.lastIndexOf(".");
            if (index >= 0) {
                ret = url.substring(index + 1);
                Intrinsics.checkNotNullExpressionValue(ret, "this as java.lang.String).substring(startIndex)");
            }
            return ret;
        }

        public final File getTrackFile(Context context, String fileUrl) {
            StringBuilder pathBuilder = (new StringBuilder()).append(this.getExternalDir(context, "track"));
            char separator = File.separatorChar;
            // fileUrl is appended unchanged, so any separators in it become nested path segments
            // under track.
            File file = new File(pathBuilder.append(separator).append(fileUrl).toString());
            FileUtils.createOrExistsFile(file);
            return file;
        }

        public final void loadCacheAsync(Context context, String folderName, String cacheName, Function1<? super Pair<String, Long>, Unit> result) {
            Intrinsics.checkNotNullParameter(result, "result");
            (new Thread(() -> {
                readCache(context, folderName, cacheName, result);
            })).start();
        }
        public final void saveTextAsync(Context context,String text, String folderName, String cacheName, Function1<? super String, Unit> result){
            Intrinsics.checkNotNullParameter(result, "result");
            (new Thread(() -> {
                ansyWriteTxt(text, context, folderName, cacheName, result);
            })).start();
        }

        public final void shareFile(Context context, String filePath) {
            // A null context or path does nothing and reports nothing.
            if (context != null && filePath != null) {
                try {
                    File file = new File(filePath);
                    Intent intent = new Intent("android.intent.action.SEND");
                    String type = companion.getMimeType(file);
                    if (type == null) {
                        type = "*/*";
                    }

                    Log.e("TAG", "shareFile:" + type + " ");
                    // This authority must match a FileProvider declared in the manifest;
                    // getUriForFile throws for a file outside the provider's configured paths,
                    // which the catch below swallows.
                    String authority = AppUtils.getAppPackageName() + ".fileprovider";
                    Uri uri = FileProvider.getUriForFile(context, authority, file);
                    intent.setDataAndType(uri, type);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
                    // shared URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    context.startActivity(Intent.createChooser(intent, "share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public final String writeCrashJournal(Context context, String content) {
            try {
                // TextUtils.isEmpty also covers null, so null or "" content returns null without
                // creating the journal file.
                if (TextUtils.isEmpty(content)) {
                    return null;
                }
                File file = getCacheFile(context, "crash", "journal.json");
                // Passing false overwrites, so each crash replaces the previous journal; the path
                // is returned even when writeResult is false.
                boolean writeResult = FileIOUtils.writeFileFromString(file, content, false);
                Log.e("-------", "文件" + file.getAbsoluteFile() + "保存" + writeResult);
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public final void saveStreamAsync(Context context, InputStream inputStream, String fileName, Function1<? super String, Unit> result) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(result, "result");
            // A null stream is reported right away on the caller's thread, unlike the other
            // results, which arrive on the main thread.
            if (inputStream == null) {
                result.invoke(null);
            } else {
                (new Thread(() -> {
                    saveStream(context, fileName, inputStream, result);
                })).start();
            }
        }

        public static final void ansyWriteTxt(String txt, Context context, String folderName, String cacheName, Function1<? super String, Unit> result) {
            // The holder lets the lambda posted below read a value assigned inside the try block,
            // which a plain local would not allow, since it must be effectively final.
            ObjectRef<String> writePath = new ObjectRef<String>();

            try {
                if(TextUtils.isEmpty(txt)){
                    writePath.element = null;
                }else{
                    // The folder is nested under "cache", so folderName "org" and cacheName "tree"
                    // give cache/org/cynevio.txt.
                    File file = companion.getCacheFile(context, "cache" + File.separatorChar + folderName, cacheName + ".txt");
                    boolean writeResult = FileIOUtils.writeFileFromString(file, txt, false);
                    Log.e("-------","文件机构树缓存" + file.getAbsoluteFile() + "保存" + writeResult);
                    writePath.element = file.getAbsolutePath();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The Handler is created on the worker thread but bound to the main looper, so result
            // runs on the main thread after the write has finished.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                deliverWrittenPath(result, writePath);
            });
        }

        public static final void deliverWrittenPath(Function1 result, ObjectRef writePath) {
            result.invoke(writePath.element);
        }

        public static final void readCache(Context context, String folderName, String cacheName, Function1<? super Pair<String, Long>, Unit> result) {
            ObjectRef<Pair<String, Long>> cachePair = new ObjectRef<Pair<String, Long>>();

            try {
                File file = companion.getCacheFile(context, "cache" + File.separatorChar + folderName, cacheName + ".txt");
                // The pair carries the file text and its last-modified time in milliseconds; if
                // reading throws, the pair stays null and the callback receives null.
                String readText = FileIOUtils.readFile2String(file, "UTF-8");
                long lastModified = file.lastModified();
                cachePair.element = new Pair<String, Long>(readText, lastModified);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                deliverCache(result, cachePair);
            });
        }

        public static final void deliverCache(Function1 result, ObjectRef cachePair) {
            // Throws NullPointerException on the main thread if result is null.
            Intrinsics.checkNotNullParameter(result, "$result");

            result.invoke(cachePair.element);
        }

        public static final void saveStream(Context context, String fileName, InputStream inputStream, Function1<? super String, Unit> result) {
            try {
                File file = companion.getTrackFile(context, fileName);
                boolean writeResult = FileIOUtils.writeFileFromIS(file, inputStream, false);
                LogUtils.logInfo("-------", "文件" + file.getAbsoluteFile() + "保存" + writeResult);
                // A failed write is reported as a null path, the same as an exception, so the
                // callback cannot tell the two apart.
                String writePath = writeResult ? file.getAbsolutePath() : null;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> {
                    deliverSavedPath(result, writePath);
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> {
                    deliverSaveFailure(result);
                });
            }
        }

        public static final void deliverSavedPath(Function1 result, String writePath) {
            result.invoke(writePath);
        }

        public static final void deliverSaveFailure(Function1 result) {
            result.invoke(null);
        }
    }
}
