/*
 * Zero-argument lambda that selectAlongAxle runs for each cell in the pressed header's axis. Any
 * unchecked cell turns the view's allSelect off, so the drag that follows checks the axis instead
 * of unchecking it.
 */
package com.ww.track.widget;

import com.ww.track.bean.TimeAreaBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAllAction extends Lambda implements Function0 {
    private final TimeAreaBean area;
    private final DragTimeSelectView view;

    @Override
    public Object invoke() {
        this.invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        if (area.isChecked() != 1) {
            view.setAllSelect(false);
        }
    }

    public ClearAllAction(TimeAreaBean area, DragTimeSelectView view) {
        super(0);
         this.area = area;
         this.view = view;
    }
}
