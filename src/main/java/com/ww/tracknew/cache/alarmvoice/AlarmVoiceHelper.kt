/*
 * Holds alarm sound settings in memory and turns an alarm ID into a raw audio resource. Settings
 * arrive as JSON, either directly or from the per-account database cache through
 * getDataFormDatabase. That callback only hands back the parsed bean, so callers must pass it to
 * setData before it takes effect. Lookups go through getPlayRes, which picks the per-alarm sound
 * name or the default and maps it to a resource.
 */
package com.ww.tracknew.cache.alarmvoice

import android.util.Log
import util.PreferenceHelper
import com.ww.appcore.bean.AlarmSoundBean
import com.ww.databaselibrary.entity.CacheDataBean
import com.ww.databaselibrary.utils.DataBaseUtils
import com.ww.databaselibrary.utils.GsonParser
import com.ww.track.R

object AlarmVoiceHelper {
    // 默认提示音
    private var defaultSound: String = "ringtone_1"
    // 报警ID与提示音的映射关系
    private val alarmSoundMap = HashMap<String, String>()


    /**
     * 设置提示音数据（解析JSON字符串）
     * @param json JSON字符串
     */
    @JvmStatic
    fun setData(json: String?) {
        try {
            setData(parseJson(json))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解析JSON字符串为数据对象
     * @param json JSON字符串
     * @return 解析后的数据对象
     */
    @JvmStatic
    fun parseJson(json: String?): AlarmSoundBean? {
        var result: AlarmSoundBean? = null
        try {
            result = GsonParser.parse(json, AlarmSoundBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 设置提示音数据（使用数据对象）
     * @param bean 数据对象
     */
    @JvmStatic
    fun setData(bean: AlarmSoundBean?) {
        try {
            // Only a bean whose code is 0 is applied; any other bean leaves the default and the
            // mapping as they were.
            if (bean != null && bean.code == 0) {
                // 更新默认提示音
                defaultSound = bean.alarmSound

                // 更新报警ID与提示音的映射关系
                val soundMap = bean.alarmSoundMap
                // A null map keeps the earlier per-alarm entries even though the default was just
                // replaced; a present map replaces all entries.
                if (soundMap != null) {
                    alarmSoundMap.clear()
                    alarmSoundMap.putAll(soundMap)
                }

                Log.e("AlarmVoiceHelper", "报警提示音数据已更新")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从数据库加载提示音数据
     * @param result 结果回调
     */
    @JvmStatic
    fun getDataFormDatabase(result: (AlarmSoundBean?) -> Unit) {
        // The cache is keyed by the stored accountId and only its first record is parsed. The
        // callback gets null when there is no record or parsing fails.
        val account = PreferenceHelper.get().getString("accountId")
        DataBaseUtils.queryCacheInfo(
            account,
            "KEY_ALARM_VOICE_SETTING"
        ) { list: MutableList<CacheDataBean>? ->
            val bean: CacheDataBean? = list?.firstOrNull()
            val json: String? = bean?.json
            result.invoke(parseJson(json))
        }
    }

    /**
     * An alarm ID with no entry, or with an empty name, falls back to defaultSound.
     */
    @JvmStatic
    fun getVoiceByAlarmId(alarmId: String): String {
        val sound = alarmSoundMap[alarmId]
        return if (sound.isNullOrEmpty()) {
            defaultSound
        } else {
            sound
        }
    }


    /**
     * A null or unknown name plays ringtone_1, the same as "ringtone_1".
     */
    @JvmStatic
    fun getVoiceRes(soundName: String?): Int {
        return when (soundName) {
            "ringtone_1" -> R.raw.ringtone_1
            "ringtone_2" -> R.raw.ringtone_2
            "ringtone_3" -> R.raw.ringtone_3
            "ringtone_4" -> R.raw.ringtone_4
            else -> R.raw.ringtone_1
        }
    }

    /**
     * 根据报警ID获取播放资源ID
     * @param alarmId 报警ID
     * @return 播放资源ID
     */
    @JvmStatic
    fun getPlayRes(alarmId: String): Int {
        val soundName = getVoiceByAlarmId(alarmId)
        return getVoiceRes(soundName)
    }
}
