/*
 * Uploads a local file in two network steps: it fetches an upload policy for a directory built
 * from the date and account, then posts the file as a multipart form to the host that policy
 * names. getVoucher clears earlier state, checks the file and builds the directory, then fills the
 * map and a queue of candidate URLs from the policy response. uploadJournal reads that map, the
 * directory and the file path, and after most failures it retries with the next queued URL.
 * Outcomes go through showToast, which reports to the listener or as a short toast, but only for a
 * live Activity context.
 */
package com.ww.databaselibrary.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.ww.databaselibrary.R
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.TimeZone
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class JourFileUploadUtils(context: Context) {
    private var filePath: String? = null
    private var jourUploadListener: JourUploadListener? = null
    /**
     * Raw policy fields from the response. Every entry except expire, host and dir is sent back as
     * a form field in the upload.
     */
    private var map: HashMap<String, String>? = null
    /**
     * Default string resource ids for the success, failure and missing-file messages. setTips
     * replaces all three.
     */
    private var successId: Int = R.string.track_string_ww_70003
    private var failId: Int = R.string.track_string_ww_70004
    private var emptyJourId: Int = R.string.track_string_ww_70002
    /**
     * Candidate upload URLs. The head is polled at once, and any rest serve as fallbacks when an
     * attempt fails with a non-EOF error.
     */
    private val queue: Queue<String> = LinkedList()
    /**
     * Set by getDir. It is sent as the policy query's dir parameter and is the prefix of the
     * uploaded object key.
     */
    private var dir:String? = ""

    fun setTips(successId: Int, failId: Int, emptyJourId: Int) {
        this.successId = successId
        this.failId = failId
        this.emptyJourId = emptyJourId
    }

    private var mContext: Context? = context

    interface JourUploadListener {
        fun result(isSuccess: Boolean, msg: String?, exceptionMsg: String? = null)
        fun fileAddress(address:String)
    }

    fun getVoucher(baseUrl: String, lang: String, accountId: String, filePath: String?) {
        // reset runs before filePath is assigned, so nothing from an earlier upload is left in the
        // queue, map or dir.
        reset()
        this.filePath = filePath

        val file = getFile()
        if (file == null) {
            showToast(false, getString(emptyJourId), null)
            return
        }
        // Spaces are stripped from the app name, so an app called "My App" yields a path segment
        // "MyApp".
        dir = getDir(accountId)
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .addHeader("User-Agent", "android")
            .addHeader("Content-Type", "application/json")
            .url("${baseUrl}rest/aliyun/policy?dir=$dir&v=${System.currentTimeMillis() / 1000}&lang=$lang")
            .method("GET", null)
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val json = response.body?.string()
                val localMap = try {
                    // An untyped Gson parse gives values of any JSON type, with numbers as Double.
                    // The cast below does not convert them.
                    Gson().fromJson(json, HashMap::class.java)
                } catch (e: Exception) {
                    showToast(false, getString(failId), e)
                    // Returns from onResponse only, so a body that is not valid JSON ends the flow
                    // with one failure report.
                    return
                }
                map = localMap as HashMap<String, String>?
                val host = map?.get("host")
                val isEmpty = TextUtils.isEmpty(host)
                if (isEmpty) {
                    showToast(false, getString(failId), null)
                } else {
                    host?.apply {
                        // A host that already has a scheme is queued alone, so a failed attempt
                        // has no fallback.
                        if (contains("http")) {
                            queue.offer(host)
                            val poll = queue.poll()
                            uploadJournal(poll)
                        } else {
                            // host without scheme: try https first, then http
                            queue.offer("https:$host")
                            queue.offer("http:$host")
                            val poll = queue.poll()
                            uploadJournal(poll)
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                showToast(false, getString(failId), e)
            }
        })
    }

    private fun reset() {
        queue.clear()
        dir = null
        filePath = null
        // Clears the old map instance before dropping it, so any code still holding that reference
        // sees it empty.
        map?.clear()
        map = null
    }

    private fun getFile():File?{
        try {
            // A null filePath makes the File constructor throw NullPointerException. That is
            // caught below, so getFile returns null.
            val uploadFile = File(filePath)
            if (uploadFile.exists()) {
                return uploadFile
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    fun uploadJournal(url: String?) {
        val hashMap = map
        if (hashMap == null) {
            showToast(false, getString(failId), null)
            return
        }
        val uploadFile = getFile()
        if (uploadFile == null) {
            showToast(false, getString(emptyJourId), null)
            return
        }
        val okHttpClient = OkHttpClient()
        val mediaType = "application/json".toMediaTypeOrNull()
        // The whole file is sent as the body and labelled application/json, whatever it contains.
        val requestBody = RequestBody.create(mediaType, uploadFile)

        val filePart = MultipartBody.Part.createFormData("file", uploadFile.name, requestBody)
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // For dir D, device model M and file a.log, the key is D/<hour string>H_M_a.log.
        val key = String.format("%s/%s", dir, "${JourTimeParse.getHourStr()}H_${DeviceUtils.getModel()}_${uploadFile.name}")
        multipartBuilder.addPart(MultipartBody.Part.createFormData("key", key))
        hashMap.keys.forEach { keyForMap ->
            val valueForMap = hashMap[keyForMap]
            // Policy values go through toString, so a numeric 3 from Gson is sent as "3.0".
            if (!TextUtils.equals("expire", keyForMap) &&
                !TextUtils.equals("host", keyForMap) &&
                !TextUtils.equals("dir", keyForMap)
            ) {
                multipartBuilder.addPart(
                    MultipartBody.Part.createFormData(
                        keyForMap,
                        valueForMap.toString()
                    )
                )
            }
        }
        // The file part is appended after the key and all policy fields.
        multipartBuilder.addPart(filePart)

        val request = Request.Builder()
            .url(url.toString())
            .post(multipartBuilder.build())
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // EOF or NPE after the upload is treated as success
                if (e is EOFException || e is NullPointerException) {
                    // Clearing the queue stops any fallback. The address is saved before the
                    // success report.
                    queue.clear()
                    saveServerAddress(url, key)
                    showToast(true, getString(successId), e)
                } else {
                    // A failure is reported for each failed attempt, even when a fallback follows.
                    // Once the queue is empty, poll returns null and retrying stops.
                    showToast(false, getString(failId), e)
                    val poll = queue.poll()
                    if (!(TextUtils.isEmpty(poll))) {
                        uploadJournal(poll)
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Any HTTP response, including a non-2xx one, clears the queue, so only transport
                // errors move on to the next URL.
                queue.clear()
                if (!response.isSuccessful) {
                    response.close()
                    showToast(false, getString(failId), null)
                    return
                }
                saveServerAddress(url, key)
                showToast(true, getString(successId), null)
            }
        })
    }

    /**
     * Returns null when there is no context and "" when the lookup throws.
     */
    private fun getString(id: Int): String? {
        return try {
            mContext?.getString(id)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun showToast(isSuccess: Boolean, msg: String?, ex: Exception?) {
        // Any context that is not an Activity gets neither a toast nor a listener call.
        val context = mContext
        if (context is Activity) {
            context.runOnUiThread {
                if (isFinish(context)) {
                    return@runOnUiThread
                }
                val listener = jourUploadListener
                if (listener == null) {
                    ToastUtils.showShort(msg)
                } else {
                    listener.result(isSuccess, msg, ex?.localizedMessage)
                }
            }
        }
    }

    private fun isFinish(activity: Activity?): Boolean {
        // isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity != null && activity.isDestroyed) {
                return true
            }
            if (activity != null && activity.isFinishing) {
                return true
            }
        } else {
            if (activity != null && activity.isFinishing) {
                return true
            }
        }
        return false
    }

    private fun getDir(accountId:String): String {
        val formatA = SimpleDateFormat("yyyy-MM", Locale.ENGLISH)
        val formatB = SimpleDateFormat("dd", Locale.ENGLISH)
        // Both formats use Asia/Shanghai, so the month and day folders follow that zone rather
        // than the device's.
        val timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        formatA.timeZone = timeZone
        formatB.timeZone = timeZone
        val currentTimeMillis = System.currentTimeMillis()
        val dateA = TimeUtils.millis2String(currentTimeMillis, formatA)
        val dateB = TimeUtils.millis2String(currentTimeMillis, formatB)
        return "androidjournal/${AppUtils.getAppName().replaceSpace()}/$dateA/$dateB/$accountId"
    }

    /**
     * A member extension, so it can be called only within this class's scope.
     */
    fun String?.replaceSpace(): String?{
        return this?.replace(" ", "")
    }

    fun setJourUploadListener(jourUploadListener: JourUploadListener?) {
        this.jourUploadListener = jourUploadListener
    }

    private fun saveServerAddress(host: String?, key: String?) {
        // The full address is the upload URL joined to the object key with a slash.
        val serverAddress = "${host}/${key}";
        Log.e("日志上传路径", serverAddress)
        // Called directly on the OkHttp callback thread, unlike result, which is posted to the UI
        // thread.
        jourUploadListener?.fileAddress(serverAddress)
    }

}
