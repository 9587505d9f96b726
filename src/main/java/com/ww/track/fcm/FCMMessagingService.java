/*
 * Turns each incoming FCM message into a system notification whose tap is delivered as a broadcast
 * to NotificationClickReceiver. When the data payload has a "custom" JSON string, its device alarm
 * id is put on the tap intent and the string is also passed to AlarmNotifier.handleAlarm. The
 * static notificationCounter serves as both the notification id and the PendingIntent request
 * code, so each message gets its own notification and its own pending intent instead of replacing
 * the previous one. onNewToken stores a refreshed token in preferences under "deviceToken_fcm".
 */
package com.ww.track.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import util.Logger;
import util.PreferenceHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ww.appcore.bean.PushInfoBean;

import app.common.AlarmNotifier;
import app.common.AppUtil;

public class FCMMessagingService extends FirebaseMessagingService {
    public static final String className = FCMMessagingService.class.getName();

    /**
     * Shared by the whole process; it counts up from 0 to 10000 and then wraps around to 1.
     */
    public static int notificationCounter = 0;


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Any exception, for example from parsing the custom JSON, is caught and printed, and the
        // message then produces no notification.
        try {
            Logger.log("fcm 接收消息：" + message.getMessageId() + " msg:" + message.getData());
            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

            String msg = message.getData().get("custom");
            Intent intent = new Intent(this, NotificationClickReceiver.class);
            intent.setAction(NotificationClickReceiver.actionFcm);

            // Without a custom payload the intent carries no alarm id; the receiver then reads its
            // -1 default and the tap does nothing.
            if (!TextUtils.isEmpty(msg)) {
                PushInfoBean pushInfoBean = AppUtil.fromJson2(msg, PushInfoBean.class);
                long deviceAlarmId = pushInfoBean.getDeviceAlarmId();
                intent.putExtra(NotificationClickReceiver.extraDeviceAlarmId, deviceAlarmId);
            }

            PendingIntent pendingIntent = null;

            // From Android 12 (API S) on, a PendingIntent must declare its mutability;
            // FLAG_IMMUTABLE fits because the intent is fully built here. FLAG_UPDATE_CURRENT
            // replaces the extras of an older pending intent that has the same request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(this, notificationCounter, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), notificationCounter, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            if (!TextUtils.isEmpty(msg)) {
                AlarmNotifier.handleAlarm(getApplicationContext(), msg);
            }

            Notification.Builder builder;
            // When a body is present, both title and body are used; otherwise only the title (or
            // null) is passed, with a null body.
            if (message.getNotification() != null && message.getNotification().getBody() != null) {
                builder = AlarmNotifier.buildNotification(mNotificationManager, getApplicationContext(), message.getNotification().getTitle(), message.getNotification().getBody());
            } else {
                builder = AlarmNotifier.buildNotification(mNotificationManager, getApplicationContext(), message.getNotification() != null ? message.getNotification().getTitle() : null, null);
            }

            builder.setContentIntent(pendingIntent);

            Logger.log("currrentId = " + notificationCounter);
            mNotificationManager.notify(notificationCounter, builder.build());

            // Example: once id 10000 has been posted, the counter becomes 10001, which is over
            // 10000, so it resets to 1; id 0 is used only by the first message after the process
            // starts.
            notificationCounter++;
            if (notificationCounter > 10000) {
                notificationCounter = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only the fact of the update is logged, not the token itself.
        Log.e("TAG fcm token", "fcm token updated");
        // 保存到本地
        PreferenceHelper.getInstance().putString("deviceToken_fcm", token);
    }

    @Override
    public void onSendError(String msgId, Exception e) {
        super.onSendError(msgId, e);
    }
}
