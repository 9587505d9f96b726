package app.widget2;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.ww.iopgps.R;

public final class SignalUi {
    public static final SignalUi INSTANCE = new SignalUi();

    /** Spins the view endlessly around its centre, one full turn per second. */
    public final void startRotation(ImageView imageView) {
        // RELATIVE_TO_SELF with 0.5f pivots on the view's own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        if (imageView != null) {
            imageView.startAnimation(rotateAnimation);
        }
    }

    /** Maps a signal strength value to one of four signal icons. */
    public final int getSignalIcon(int i) {
        // Thresholds in dBm-like units: at most -105 and above -85 give icon 1, -85 to -76 icon 2,
        // -75 to -66 icon 3, -65 and up icon 4; e.g. -80 gives icon 2, -90 gives icon 1.
        return i <= -105 ? R.mipmap.icon_ww_blue_sign_1 : (i <= -105 || i > -85) ? (i <= -85 || i > -75) ? (i <= -75 || i > -65) ? R.mipmap.icon_ww_blue_sign_4 : R.mipmap.icon_ww_blue_sign_3 : R.mipmap.icon_ww_blue_sign_2 : R.mipmap.icon_ww_blue_sign_1;
    }

    /** Maps a signal strength value to a level from 1 to 4. */
    public final int getSignalLevel(int i) {
        // Same bands as getSignalIcon, so the level and the icon stay in step; keep both in sync
        // when changing thresholds.
        if (i <= -105) {
            return 1;
        }
        if (i <= -105 || i > -85) {
            return (i <= -85 || i > -75) ? (i <= -75 || i > -65) ? 4 : 3 : 2;
        }
        return 1;
    }
}
