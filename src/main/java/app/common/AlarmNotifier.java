/*
 * Turns an incoming alarm JSON string into one of two responses, chosen by a per-type preference
 * and by whether the app is in the foreground: a looping sound with a dialog over the top
 * activity, or a one-shot sound and vibration. handleAlarm reads the type id and picks the path.
 * showAlarmDialog runs on the main thread: it dismisses every stored dialog, stops any stored
 * ringtone still playing, then starts a new loop and dialog and records both. The two static lists
 * are the state carried between successive alarms. buildNotification is a separate helper that
 * returns a builder which has not been posted.
 */
package app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

import alarm.AlarmVoiceHelper;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import util.Logger;
import util.PreferenceHelper;

import com.ww.track.widget.AlarmInfoDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmNotifier {

    // 存放弹窗
    public static List<AlarmInfoDialog> alarmDialogs = new ArrayList<>();

    /**
     * Returns the shared list itself, not a copy; showAlarmDialog reads and clears the dialog list
     * only through this getter.
     */
    public static List getAlarmDialogs() {
        return alarmDialogs;
    }

    // 提示音存放
    public static List<Ringtone> ringtones = new ArrayList<>();

    /**
     * Returns the shared ringtone list itself; showAlarmDialog adds every looping ringtone here so
     * a later alarm or a failure can stop it.
     */
    public static List getRingtones() {
        return ringtones;
    }


    /**
     * Expects an object "alarmTypeBean" holding an int "alarmTypeId". Malformed text or a missing
     * key throws JSONException, which is logged, and the alarm then produces no sound or dialog at
     * all.
     */
    public static void handleAlarm(Context context, String alarmInfoStr) {
        try {
            JSONObject alarmInfo = new JSONObject(alarmInfoStr);
            JSONObject alarmTypeBean = alarmInfo.getJSONObject("alarmTypeBean");
            int alarmTypeId = alarmTypeBean.getInt("alarmTypeId");
            // The key is "LongAlarm" plus the id, e.g. id 7 gives "LongAlarm7". Even when that
            // flag is on, an app in the background falls back to the short sound and vibration.
            if (PreferenceHelper.getInstance().getBoolean("LongAlarm" + alarmTypeId) && AppUtils.isAppForeground()) {
                showAlarmDialog(alarmInfoStr, context, alarmTypeId + "");
            } else {
                playAlarmFeedback(context, alarmTypeId + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log(e.getMessage());
        }
    }

    /**
     * On API 26 and later, builds a high-importance channel with the default notification sound;
     * its id is the package name plus a string resource. The channel is registered only when
     * mNotify is non-null, but the builder uses the id either way. Older versions use the
     * constructor without a channel. The caller must still build and post the notification.
     */
    public static Notification.Builder buildNotification(NotificationManager mNotify, Context context, String title, String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = context.getPackageName() + context.getString(com.ww.iopgps.R.string.default_fcm_notification_channel_id);
            String AppName = context.getString(com.ww.iopgps.R.string.fk_app_name);

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, AppName + "channel", NotificationManager.IMPORTANCE_HIGH);

            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            channel.setSound(defaultUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);

            if (mNotify != null) {
                mNotify.createNotificationChannel(channel);
            }

            return new Notification.Builder(context, CHANNEL_ID)
                    .setSmallIcon(com.ww.iopgps.R.drawable.ic_splash)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true);
        } else {
            return new Notification.Builder(context)
                    .setSmallIcon(com.ww.iopgps.R.drawable.ic_splash)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true);
        }
    }

    /**
     * 触发系统声音及震动
     */
    public static void playAlarmFeedback(Context context, String alarmTypeId) {
        // 判断是否需要打开声音或震动
        PreferenceHelper preference = PreferenceHelper.getInstance();
        // Both settings count as on only when they are -1; any other stored value turns that
        // feedback off.
        boolean canVoice = preference.getInt("voice") == -1;
        boolean canVibrate = preference.getInt("vibrate") == -1;
        if (canVoice) {
            RingtoneUtils.playIfRingerNormal(context, AlarmVoiceHelper.getSoundResId(alarmTypeId));
        }
        if (canVibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern waits 100 ms and then vibrates for 800 ms; a repeat index of -1 plays it
            // once.
            vibrator.vibrate(new long[]{100L, 800L}, -1);
        }

    }

    /**
     * 长提示报警提示音和弹窗
     *
     * @param alarmInfo   报警信息
     * @param context     上下文
     * @param alarmTypeId 报警类型
     */
    public static void showAlarmDialog(String alarmInfo, Context context, String alarmTypeId) {
        // Showing a fragment dialog needs the main thread; runOnMainThread runs the block inline
        // when the call is already on it.
        AppUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no activity to host the dialog, the method returns before any sound
                    // starts.
                    if (ActivityUtils.getTopActivity() == null) {
                        return;
                    }

                    // Keeps only one long alarm on screen: earlier dialogs are dismissed and
                    // forgotten before the new one is shown.
                    if (getAlarmDialogs().size() > 0) {
                        for (int i = 0; i < getAlarmDialogs().size(); i++) {
                            if (getAlarmDialogs().get(i) != null) {
                                ((AlarmInfoDialog) getAlarmDialogs().get(i)).dismiss();
                            }
                        }
                        getAlarmDialogs().clear();
                    }

                    // Stops earlier loops so that two alarm sounds never overlap.
                    if (getRingtones().size() > 0) {
                        for (int i = 0; i < getRingtones().size(); i++) {
                            if (getRingtones().get(i) != null && ((Ringtone) getRingtones().get(i)).isPlaying()) {
                                RingtoneUtils.stopLooping((Ringtone) getRingtones().get(i));
                            }
                        }
                    }

                    int sound = AlarmVoiceHelper.getSoundResId(alarmTypeId);
                    Ringtone ringtone = RingtoneUtils.playLooping(context, sound);

                    getRingtones().add(ringtone);

                    AlarmInfoDialog alarmInfoDialog = AlarmInfoDialog.newInstance();
                    Bundle args = new Bundle();
                    args.putString("alarmInfo", alarmInfo);
                    alarmInfoDialog.setArguments(args);
                    // The cast assumes the top activity is a FragmentActivity. If it is not, the
                    // catch below runs and stops every stored ringtone, including the one just
                    // started.
                    alarmInfoDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
                    // Stops only this dialog's own ringtone when the dialog stops, leaving the
                    // list entry in place.
                    alarmInfoDialog.setOnStopListener(new AlarmInfoDialog.OnStopListener() {
                        @Override
                        public void onStop() {
                            if (ringtone != null) {
                                RingtoneUtils.stopLooping(ringtone);
                            }
                        }
                    });
                    // 保存当前弹窗对象
                    getAlarmDialogs().add(alarmInfoDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure, every stored ringtone still playing is stopped, so no loop
                    // outlives a dialog that failed to show.
                    for (Object r : getRingtones()) {
                        if (r != null && ((Ringtone) r).isPlaying()) {
                            RingtoneUtils.stopLooping((Ringtone) r);
                        }
                    }
                }

            }
        });
    }
}
