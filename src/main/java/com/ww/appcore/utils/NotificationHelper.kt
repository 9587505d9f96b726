/*
 * Builds and checks notifications: notify prepares a builder, and on Android O and later first
 * creates a high-importance channel with the default notification sound. The companion reports
 * whether notifications are enabled and, when they are not, posts a fixed reminder. notify never
 * posts anything; the caller must build the result and hand it to a manager.
 */
package com.ww.appcore.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ww.appcore.R

class NotificationHelper {


    /**
     * Returns a builder with icon, current time, title, text and auto-cancel set; a null title or
     * text is handed to the builder as is.
     */
    fun notify(
        manager: NotificationManagerCompat,
        context: Context,
        title: String?,
        text: String?
    ): Notification.Builder {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name joined to a fixed suffix, so each app has its own
            // id and every call reuses the same channel.
            val defaultChannelId = context.packageName + " context.getString(R.string.default_fcm_notification_channel_id)"
            val channel = NotificationChannel(defaultChannelId, "asdasdadadachannel", NotificationManager.IMPORTANCE_HIGH)

            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
            channel.setSound(sound, audioAttributes)

            // Creating a channel whose id already exists leaves the settings the user has changed
            // as they are, so repeating this on each call is harmless.
            manager.createNotificationChannel(channel)

            builder = Notification.Builder(context,defaultChannelId)
            builder.setSmallIcon(R.mipmap.icon_check_0)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
        } else {
            builder = Notification.Builder(context)
            builder.setSmallIcon(R.mipmap.icon_check_0)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
        }

        return builder
    }

    companion object {
        @JvmStatic
        fun isNotificationEnabled(context: Context?): Boolean {
            // A null context yields false; if the system query throws, the error is printed and
            // notifications are reported as enabled.
            return if (context != null) {
                try {
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
            } else {
                false
            }
        }

        /**
         * Returns nothing: when notifications are disabled it posts a reminder asking the user to
         * enable them, with id 1, so repeated calls replace the same notification.
         */
        fun isNotificationEnabled1(context: Context) {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                val notificationManager =
                    NotificationManagerCompat.from(context)

                val builder = NotificationCompat.Builder(
                    /* context = */ context,
                    /* channelId = */ "asdadadada"
                )
                    .setSmallIcon(R.mipmap.icon_check_0)
                    .setContentTitle("请打开通知权限")
                    .setContentText("应用需要通知权限以便及时提醒您重要信息")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)

                notificationManager.notify(1, builder.build())
            }
        }
    }
}
