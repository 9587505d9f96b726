package com.ww.track.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框
 */
public class MineEditText extends AppCompatEditText {

    public MineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
