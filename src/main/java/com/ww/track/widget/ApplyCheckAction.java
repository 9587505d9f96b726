/*
 * Zero-argument lambda that copies one grid cell's pending selection into its checked flag;
 * DragTimeSelectView runs it through runIfInAxle when a header drag ends.
 */
package com.ww.track.widget;

import com.ww.track.bean.TimeAreaBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyCheckAction extends Lambda implements Function0 {
    private final TimeAreaBean area;

    @Override
    public Object invoke() {
        this.invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // A checkedTemp of 0 or -1 both end as unchecked.
        if (area.isCheckedTemp() == 1) {
            area.setChecked(1);
        } else {
            area.setChecked(0);
        }
    }

    public ApplyCheckAction(TimeAreaBean area) {
        super(0);
        this.area = area;
    }
}
