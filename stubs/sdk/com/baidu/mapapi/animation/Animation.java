// Stand-in for the Baidu map SDK (not the real SDK): a marker animation run by an android ValueAnimator.
package com.baidu.mapapi.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public abstract class Animation {
    public enum RepeatMode { RESTART, REVERSE }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private long duration = 300;
    private int repeatCount;
    private RepeatMode repeatMode = RepeatMode.RESTART;
    private Interpolator interpolator;
    private AnimationListener listener;
    private ValueAnimator running;

    public void setDuration(long duration) { this.duration = duration; }

    public void setRepeatCount(int count) { this.repeatCount = count; }

    public void setRepeatMode(RepeatMode mode) { this.repeatMode = mode; }

    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }

    public void setAnimationListener(AnimationListener listener) { this.listener = listener; }

    /** Applies the animation at fraction f (0..1) to the given marker-like target. */
    protected abstract void apply(Object target, float f);

    /** Called by Marker.startAnimation. */
    public void start(Object target) {
        cancel();
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        a.setRepeatCount(repeatCount);
        a.setRepeatMode(repeatMode == RepeatMode.REVERSE ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        if (interpolator != null) a.setInterpolator(interpolator);
        a.addUpdateListener(v -> apply(target, (Float) v.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override public void onAnimationStart(Animator an) { if (listener != null) listener.onAnimationStart(); }

            @Override public void onAnimationCancel(Animator an) { cancelled = true; if (listener != null) listener.onAnimationCancel(); }

            @Override public void onAnimationRepeat(Animator an) { if (listener != null) listener.onAnimationRepeat(); }

            @Override public void onAnimationEnd(Animator an) {
                running = null;
                if (!cancelled && listener != null) listener.onAnimationEnd();
            }
        });
        running = a;
        a.start();
    }

    public void cancel() {
        if (running != null) running.cancel();
    }
}
