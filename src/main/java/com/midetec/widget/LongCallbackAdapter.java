/*
 * Adapts the picker's OnItemSelectedListener to a Kotlin Function1: each selected long is boxed to
 * Long and passed straight to the stored callback, whose Unit result is dropped.
 */
package com.midetec.widget;

import android.annotation.SuppressLint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import widget.loop.OnItemSelectedListener;

public final class LongCallbackAdapter implements OnItemSelectedListener {

    public final Function1<? super Long, Unit> callback;

    public LongCallbackAdapter(Function1<? super Long, Unit> callback) {
        this.callback = callback;
    }

    @SuppressLint({"SimpleDateFormat", "NotifyDataSetChanged"})
    @Override
    public void onSelected(long value) {
        this.callback.invoke(value);
    }
}
