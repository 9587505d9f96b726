/*
 * Keeps the alarm tone choice in static state: a default tone name and a map from sound number to
 * tone name. loadAlarmSound reads the cached settings JSON for the current account and hands the
 * parsed bean to a callback. saveAlarmSound copies an accepted bean into the static fields, and
 * getSoundResId then turns a sound number into a name and the name into a raw resource. Loading
 * never updates the state, so the caller must pass the loaded bean to saveAlarmSound.
 */
package alarm;

import android.util.Log;

import com.ww.appcore.bean.AlarmSoundBean;
import com.ww.databaselibrary.entity.CacheDataBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.databaselibrary.utils.GsonUtils;
import com.ww.iopgps.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings2.CacheHelper;

public final class AlarmVoiceHelper {
    /**
     * Fallback name that getSoundName returns whenever a number has no mapped name.
     */
    public static String currentSound = "ringtone_1";
    public static final AlarmVoiceHelper INSTANCE = new AlarmVoiceHelper();
    public static HashMap<String, String> soundMap = new HashMap<>();

    /**
     * Only beans with code 0 are applied. If getAlarmSound returns null, the not-null check throws
     * before any field changes, and the exception is printed and swallowed. A null map keeps the
     * previous map instead of clearing it.
     */
    public static final void saveAlarmSound(AlarmSoundBean bean) {
        try {
            int i = 1;
            if (bean == null || bean.getCode() != 0) {
                i = 0;
            }
            if (i != 0) {
                String alarmSound = bean.getAlarmSound();
                Intrinsics.checkNotNullExpressionValue(alarmSound, "bean.alarmSound");
                currentSound = alarmSound;
                HashMap<String, String> alarmSoundMap = bean.getAlarmSoundMap();
                if (alarmSoundMap != null) {
                    soundMap.clear();
                    soundMap.putAll(alarmSoundMap);
                }
                Log.e("AlarmVoiceHelper", "报警提示音数据已更新");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final int getSoundResId(String soundNumber) {
        return toRawResId(getSoundName(soundNumber));
    }

    /**
     * Example: with soundMap {"2": "ringtone_3"}, "2" gives "ringtone_3", while an unmapped number
     * or an empty name gives currentSound.
     */
    public static final String getSoundName(String soundNumber) {
        String name = soundMap.get(soundNumber);
        if (name == null || name.length() == 0) {
            return currentSound;
        }
        return name;
    }

    public static final void loadAlarmSound(Function1<? super AlarmSoundBean, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The callback gets null when there is no cached row or the JSON fails to parse.
        DataBaseUtils.queryCacheData(CacheHelper.getAccountId(), "KEY_ALARM_VOICE_SETTING", new AlarmSettingCallback(result));
    }

    /**
     * Only "ringtone_2" to "ringtone_4" are matched; null and every other string resolve to
     * ringtone_1.
     */
    public static final int toRawResId(String str) {
        int resId = R.raw.ringtone_1;
        if (str != null) {
            switch (str) {
                case "ringtone_2":
                    resId = R.raw.ringtone_2;
                    break;
                case "ringtone_3":
                    resId = R.raw.ringtone_3;
                    break;
                case "ringtone_4":
                    resId = R.raw.ringtone_4;
                    break;
                default:
                    break;
            }
        }
        return resId;
    }

    public static final AlarmSoundBean parseAlarmSound(String alarmSound) {
        try {
            return GsonUtils.fromJson(alarmSound, AlarmSoundBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes the database query's list result to the caller's callback after parsing the first
     * row's JSON.
     */
    static final class AlarmSettingCallback extends Lambda<Unit> implements Function1<List<CacheDataBean>, Unit> {
        private final Function1<? super AlarmSoundBean, Unit> result;

        AlarmSettingCallback(Function1<? super AlarmSoundBean, Unit> function1) {
            super(1);
            this.result = function1;
        }

        @Override
        public Unit invoke(List<CacheDataBean> beans) {
            String json;
            CacheDataBean bean;
            // Only the json of the element picked by firstOrNull is used; a null list or null pick
            // yields null json.
            if (beans != null && (bean = kotlin.collections.CollectionsKt.firstOrNull(beans)) != null) {
                json = bean.getJson();
            } else {
                json = null;
            }
            result.invoke(AlarmVoiceHelper.parseAlarmSound(json));
            return Unit.INSTANCE;
        }
    }
}
