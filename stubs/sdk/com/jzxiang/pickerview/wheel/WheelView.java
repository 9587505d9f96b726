// Stand-in for the jzxiang time picker (not the real library): one wheel column, built on the
// platform NumberPicker; the current item is the index from the lowest value.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentItem() {
        return getValue() - getMinValue();
    }

    public void setCurrentItem(int index) {
        setValue(getMinValue() + index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }
}
