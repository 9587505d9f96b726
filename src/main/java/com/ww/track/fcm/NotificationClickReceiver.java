/*
 * Handles taps on FCM notifications. For the FCM action with a real alarm id, it posts a sticky
 * IEvent of type 28 carrying the id and a from-notification flag, then opens AlarmInfoActivity.
 * The event is sticky so that a subscriber registering after the activity starts still receives
 * it.
 */
package com.ww.track.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ww.appcore.bean.IEvent;
import com.ww.track.activity.AlarmInfoActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class NotificationClickReceiver extends BroadcastReceiver {

    public static String actionFcm = "com.welrodor.fcm.receiver.action";
    public static String extraDeviceAlarmId = "device_alarm_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (actionFcm.equals(intent.getAction())) {
            long deviceAlarmId = intent.getLongExtra(extraDeviceAlarmId, -1);
            // -1 is the default when the extra is absent, so a tap without an id is ignored.
            if (deviceAlarmId != -1) {

                Map<String, Object> map = new HashMap<>();
                map.put("formNotification", true);
                // The id is sent as a String because AlarmInfoFragment reads it with getString;
                // the key "formNotification" matches the one the fragment reads.
                map.put("deviceAlarmId", "" + deviceAlarmId);
                EventBus.getDefault().postSticky(new IEvent(28, map));

                Intent intent2 = new Intent(context, AlarmInfoActivity.class);
                // A receiver's context is not an activity, so starting an activity from it needs a
                // new task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 必须要有
                context.startActivity(intent2);
            }
        }
    }
}
