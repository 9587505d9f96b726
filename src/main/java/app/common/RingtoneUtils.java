/*
 * Plays raw sound resources as ringtones, either once or looping. `playLooping` returns the
 * `Ringtone` that the caller must keep and later pass to `stopLooping`. Both looping methods
 * enable or disable looping with the public `setLooping` from Android P onward. On older versions
 * they reach the inner `MediaPlayer` by reflection instead.
 */
package app.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import java.lang.reflect.Field;

public class RingtoneUtils {

    /**
     * 仅当系统铃声模式为“响铃”时，播放一次
     * 静音或者震动模式下不播
     */
    public static void playIfRingerNormal(Context context, int rawResId) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int ringerMode = audioManager.getRingerMode();

        // Only normal ringer mode plays the sound. Silent and vibrate modes skip it.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            playOnce(context, rawResId);
        }
    }

    /**
     * 循环播放一个 raw 资源的铃声
     */
    public static Ringtone playLooping(Context context, int rawResId) {

        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawResId);
        Ringtone ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(true);
        } else {
            // 低版本兼容（反射）
            try {
                Field field = Ringtone.class.getDeclaredField("mLocalPlayer");
                field.setAccessible(true);
                MediaPlayer mediaPlayer = (MediaPlayer) field.get(ringtone);
                mediaPlayer.setLooping(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ringtone.play();
        return ringtone;
    }

    /** 仅播放一次 */
    public static void playOnce(Context context, int rawResId) {

        // No handle is returned, so a sound started here cannot be stopped through `stopLooping`.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawResId);
        Ringtone ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        ringtone.play();

    }

    public static void stopLooping(Ringtone ringtone) {

        // Does nothing for a null ringtone or one that is no longer playing. Looping is turned off
        // before `stop()`, by the same version split used in `playLooping`.
        if (ringtone != null && ringtone.isPlaying()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setLooping(false);
            } else {
                try {
                    Field field = Ringtone.class.getDeclaredField("mLocalPlayer");
                    field.setAccessible(true);
                    MediaPlayer mediaPlayer = (MediaPlayer) field.get(ringtone);
                    mediaPlayer.setLooping(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ringtone.stop();
        }
    }

}
