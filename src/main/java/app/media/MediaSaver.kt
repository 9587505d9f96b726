/*
 * Both public calls go through save, passing a writer lambda that it runs on an output stream. On
 * Android 10 and later, save inserts a MediaStore row under the relative path and writes through
 * the content resolver. On older versions it writes a file in the public directory. Any exception
 * is printed and turned into a null result.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Saves downloaded videos and player screenshots into the device gallery (MediaStore from
 * Android 10, the public Movies/Pictures folders before). Each call returns the saved item's
 * uri, or null when it could not be written.
 */
object MediaSaver {

    @JvmStatic
    fun saveVideoToGallery(context: Context?, input: InputStream, fileName: String): Uri? {
        // A null context returns null without touching the stream. The stream is closed by use
        // only once copying starts.
        if (context == null) return null
        return save(context, fileName, "video/mp4", Environment.DIRECTORY_MOVIES,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI) { out -> input.use { it.copyTo(out) } }
    }

    /**
     * JvmOverloads also gives Java a two-argument version, which names the file by the current
     * time in milliseconds plus .jpg. Quality 100 is the highest JPEG quality.
     */
    @JvmOverloads
    fun saveScreenshot(context: Context, bitmap: Bitmap, fileName: String = "${System.currentTimeMillis()}.jpg"): Uri? =
        save(context, fileName, "image/jpeg", Environment.DIRECTORY_PICTURES,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) }

    private fun save(context: Context, fileName: String, mimeType: String, directory: String,
                     collection: Uri, write: (OutputStream) -> Unit): Uri? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                }
                val resolver = context.contentResolver
                // If insert returns null, null is returned at once, with nothing to clean up.
                val uri = resolver.insert(collection, values) ?: return null
                try {
                    resolver.openOutputStream(uri)?.use(write) ?: throw IOException("Cannot open output stream")
                } catch (e: Exception) {
                    // A failed write deletes the inserted row so no empty item stays in the
                    // gallery. The exception is then rethrown to the outer catch, which returns
                    // null.
                    resolver.delete(uri, null, null)
                    throw e
                }
                uri
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(directory)
                // mkdirs creates the folder when it is absent. If it cannot, opening the file
                // throws and the outer catch returns null.
                dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use(write)
                // On these older versions the result is a file uri pointing at the written file.
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
