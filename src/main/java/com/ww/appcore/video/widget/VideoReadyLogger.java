/*
 * Shared Kotlin function object that the video view calls with two readiness flags; each call
 * writes both flags to the error log under the tag "TAG".
 */
package com.ww.appcore.video.widget;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class VideoReadyLogger extends Lambda<Unit> implements Function2 <Boolean,Boolean, Unit> {
    public static final VideoReadyLogger INSTANCE;

    public final void logReadyState(boolean allReady, boolean oneReady) {
        StringBuilder sb = new StringBuilder();
        sb.append("视频准备情况: isAllReady=");
        sb.append(allReady);
        sb.append(", isOneReady=");
        sb.append(oneReady);
        Log.e("TAG", sb.toString());
    }

    static {
        INSTANCE = new VideoReadyLogger();
    }

    public VideoReadyLogger() {
        // The 2 passed to super is the arity of invoke.
        super(2);
    }

    @Override
    public Unit invoke(Boolean allReady, Boolean oneReady) {
        // Unboxing allReady or oneReady throws NullPointerException if either is null.
        logReadyState(allReady, oneReady);
        return Unit.INSTANCE;
    }
}
