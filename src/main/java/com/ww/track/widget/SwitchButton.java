/*
 * A switch whose tap never flips it by itself: the app decides and then sets the state. A
 * registered OnBtnClickListener has priority over a plain click listener.
 */
package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮：点击不自行切换，而是把当前状态交给 OnBtnClickListener，由使用者决定是否 setChecked
 */
public class SwitchButton extends SwitchCompat {

    public interface OnBtnClickListener {
        void onBtnClick(SwitchButton switchButton, boolean isChecked);
    }

    /**
     * When this is null and no click listener is set, taps toggle as usual.
     */
    private OnBtnClickListener btnOnClickListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBtnOnClickListener(OnBtnClickListener listener) {
        this.btnOnClickListener = listener;
    }

    /**
     * A tap does not switch: the listener gets the state before the tap and calls toggle() or
     * setChecked() itself once its change is saved. A click listener reads isChecked() the same
     * way; only a switch with neither listener toggles as a plain switch.
     */
    @Override
    public boolean performClick() {
        if (btnOnClickListener != null) {
            btnOnClickListener.onBtnClick(this, isChecked());
            return true;
        }
        if (hasOnClickListeners()) {
            // Runs the click listener without the toggle that super.performClick would do.
            return callOnClick();
        }
        return super.performClick();
    }
}
