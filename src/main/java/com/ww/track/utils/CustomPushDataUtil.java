/*
 * Reacts to alarm push payloads and to taps on them. handle parses the alarm JSON and picks a path
 * from the per-type "LongAlarm" preference. If that flag is set and the app is in the foreground,
 * showFragmentDialog loops the type's sound and shows an AlarmInfoDialog over the top activity.
 * Otherwise setRingtone plays a one-shot sound and/or vibration according to the stored
 * preferences. notify builds (but does not post) a system notification, and launchApp opens
 * AlarmInfoActivity after a delay. The two static lists carry state between long alarms, so each
 * new one dismisses earlier dialogs and stops earlier ringtones.
 */
package com.ww.track.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;

import util.PreferenceHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ww.appcore.bean.IEvent;
import com.ww.track.R;
import com.ww.track.activity.AlarmInfoActivity;
import com.ww.track.widget.AlarmInfoDialog;
import alarm.AlarmVoiceHelper;
import androidx.fragment.app.FragmentActivity;
import app.common.AppUtil;
import app.common.RingtoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomPushDataUtil {

    /**
     * Dialogs shown by showFragmentDialog; each call dismisses every entry and clears the list
     * before showing its own dialog. It is only read or written inside the main-thread runnable.
     */
    private static List<AlarmInfoDialog> alarmInfoDialogs = new ArrayList<>();
    /**
     * Ringtones started by showFragmentDialog. Entries are stopped but never removed, so every
     * earlier ringtone is rechecked with isPlaying on each later long alarm.
     */
    private static List<Ringtone> ringtones = new ArrayList<>();

    /**
     * Expects an object "alarmTypeBean" holding an int "alarmTypeId". A missing key or malformed
     * JSON throws JSONException, which is only logged, so no sound or dialog follows.
     */
    public static void handle(Context context, String alarmInfo) {
        try {
            JSONObject jsonObject = new JSONObject(alarmInfo);
            JSONObject revData = jsonObject.getJSONObject("alarmTypeBean");
            int typeId = revData.getInt("alarmTypeId");
            // The preference key is built from the type id, so type 3 reads "LongAlarm3".
            boolean isLongAlarm = PreferenceHelper.get().getBoolean("LongAlarm" + typeId);
            // The dialog needs a top activity, so a long alarm arriving while the app is in the
            // background falls back to the ordinary one-shot sound.
            if (isLongAlarm && AppUtils.isAppForeground()) {    //长期闹铃
                showFragmentDialog(alarmInfo, context, typeId + "");
            } else { //普通报警声音
                setRingtone(context, typeId + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Returns an unposted builder; the caller must build it and hand it to the NotificationManager
     * itself. On Android O and later, the builder is tied to a high-importance channel with the
     * default notification sound. The channel id is the package name followed by the channel-id
     * string resource. The channel is only registered when a manager is passed.
     */
    public static Notification.Builder notify(NotificationManager mNotificationManager, Context context, String title, String alarmInfo) {
        Notification.Builder notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = context.getPackageName() + context.getString(R.string.default_fcm_notification_channel_id);
            String channelName = context.getString(R.string.fk_app_name);
            NotificationChannel channel = new NotificationChannel(id, channelName + "channel", NotificationManager.IMPORTANCE_HIGH);
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (!Objects.isNull(mNotificationManager)) {
                mNotificationManager.createNotificationChannel(channel);
            }
            notification = new Notification.Builder(context, id);
        } else {
            notification = new Notification.Builder(context);
        }
        notification.setSmallIcon(R.drawable.ic_splash);
        notification.setWhen(System.currentTimeMillis());
        notification.setContentTitle(title);
        notification.setContentText(alarmInfo);
        // Auto-cancel removes the notification when the user taps it.
        notification.setAutoCancel(true);
        return notification;
    }

    /**
     * optLong yields 0 when "deviceAlarmId" is absent, so the event then carries "0". new
     * Handler() binds to the calling thread's Looper, so this must be called from a thread that
     * has one.
     */
    public static void launchApp(Context context, String alarmInfo) {
        try {
            JSONObject jsonObject = new JSONObject(alarmInfo);
            long alarmId = jsonObject.optLong("deviceAlarmId");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("formNotification", true);
                    map.put("deviceAlarmId", String.valueOf(alarmId));
                    // The event is posted sticky so a subscriber that registers only after
                    // AlarmInfoActivity starts still receives code 28 and the alarm id.
                    EventBus.getDefault().postSticky(new IEvent(28, map));
                    Intent intent = new Intent(context, AlarmInfoActivity.class);
                    // Needed because the context may not be an Activity, and starting an activity
                    // from a non-activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }, 2000);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sound and vibration are each enabled only when their stored index equals -1. The sound
     * resource is chosen per alarm type by AlarmVoiceHelper.
     */
    public static void setRingtone(Context context, String typeId) {
        // 声音
        int voiceIndex = PreferenceHelper.get().getInt("voice");
        boolean voice = voiceIndex == -1;

        // 振动
        int vibrateIndex = PreferenceHelper.get().getInt("vibrate");
        boolean vibrate = vibrateIndex == -1;

        if (voice) RingtoneUtils.playIfRingerNormal(context, AlarmVoiceHelper.getSoundResId(typeId));
        if (vibrate) {
            Vibrator mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = new long[]{100, 800};
            // The pattern waits 100 ms and then vibrates for 800 ms; a repeat index of -1 plays it
            // once.
            mVibrator.vibrate(pattern, -1);
        }
    }

    /**
     * Runs on the main thread and does nothing if there is no top activity. It first clears every
     * earlier dialog and stops every ringtone still playing, then starts a looping sound for this
     * type and shows a new dialog with the payload under "alarmInfo". If the top activity is not a
     * FragmentActivity, the cast throws; the catch block then stops all ringtones, including the
     * one just started.
     */
    public static void showFragmentDialog(final String alarmInfo, final Context context, final String typeid) {
        AppUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ActivityUtils.getTopActivity() == null)
                        return;

                    if (alarmInfoDialogs.size() > 0) {
                        for (int i = 0; i < alarmInfoDialogs.size(); i++) {
                            if (alarmInfoDialogs.get(i) != null)
                                alarmInfoDialogs.get(i).dismiss();
                        }
                        alarmInfoDialogs.clear();
                    }
                    if (ringtones.size() > 0) {
                        for (int i = 0; i < ringtones.size(); i++) {
                            if (ringtones.get(i) != null && ringtones.get(i).isPlaying())
                                RingtoneUtils.stopLooping(ringtones.get(i));
                        }
                    }

                    int playRes = AlarmVoiceHelper.getSoundResId(typeid);
                    Ringtone ringtone = RingtoneUtils.playLooping(context, playRes);
                    // The ringtone is added before the dialog is shown so that the catch block can
                    // stop it if showing fails.
                    ringtones.add(ringtone);
                    final AlarmInfoDialog alarmInfoDialog = AlarmInfoDialog.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("alarmInfo", alarmInfo);
                    alarmInfoDialog.setArguments(bundle);
                    alarmInfoDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
                    // The listener captures only this dialog's ringtone, so stopping one dialog
                    // leaves other entries in the list untouched.
                    alarmInfoDialog.setOnStopListener(new AlarmInfoDialog.OnStopListener() {
                        @Override
                        public void onStop() {
                            if (ringtone != null) {
                                RingtoneUtils.stopLooping(ringtone);
                            }
                        }
                    });
                    alarmInfoDialogs.add(alarmInfoDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    for (Ringtone r : ringtones) {
                        if (r != null && r.isPlaying())
                            RingtoneUtils.stopLooping(r);
                    }
                }

            }
        });
    }
}
