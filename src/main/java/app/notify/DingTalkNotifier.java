/*
 * Sends report text to a chat webhook. Both public methods build a string and pass it to send.
 * send always logs the string, and posts it as a JSON text message through OkHttp only when the
 * static webhookUrl is set. The callbacks only log a failure or close the response, so callers
 * never learn the outcome and nothing is retried.
 */
package app.notify;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ww.databaselibrary.bean.DingTalkBean;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import util.Logger;

/**
 * Posts log-upload and device reports as text messages to the support chat bot. Without a
 * webhook set, a report is only written to the log.
 */
public final class DingTalkNotifier {
    /**
     * Read at every send, so a value set later applies to later reports; null or empty keeps
     * reports in the log only.
     */
    public static String webhookUrl;

    public static void sendBeanMessage(Context context, DingTalkBean bean) {
        // The context is not used. The bean is sent as its Gson JSON text inside the message
        // content.
        send(new Gson().toJson(bean));
    }

    public static void sendDeviceReport(Context context, String loginName, String url, String deviceToken, String appType,
                                        String ipAddress, boolean notificationEnabled, String firstInstallTime, String lastUpdateTime) {
        // Each field goes on its own "name: value" line, and null arguments appear as the text
        // null.
        send("loginName: " + loginName + "\nurl: " + url + "\ndeviceToken: " + deviceToken + "\nappType: " + appType
                + "\nipAddress: " + ipAddress + "\nnotificationEnabled: " + notificationEnabled
                + "\nfirstInstallTime: " + firstInstallTime + "\nlastUpdateTime: " + lastUpdateTime);
    }

    private static void send(String content) {
        Logger.info("DingTalk ==> " + content);
        if (TextUtils.isEmpty(webhookUrl)) {
            return;
        }
        Map<String, Object> message = new HashMap<>();
        message.put("msgtype", "text");
        message.put("text", Collections.singletonMap("content", content));
        // Gson turns the map into a JSON object whose msgtype is "text" and whose text object
        // holds content. The newlines of the content are escaped in the JSON.
        RequestBody body = RequestBody.create(new Gson().toJson(message), MediaType.get("application/json;charset=UTF-8"));
        // A new OkHttpClient is built for each report. enqueue runs the call on OkHttp's threads,
        // so send returns at once.
        new OkHttpClient().newCall(new Request.Builder().url(webhookUrl).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("DingTalk ==> " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing releases the connection; the status code is not checked.
                response.close();
            }
        });
    }
}
