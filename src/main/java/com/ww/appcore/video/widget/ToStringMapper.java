/*
 * Kotlin function object mapping a segment to its toString text; mergeSegments uses it to join the
 * merged list into its log message.
 */
package com.ww.appcore.video.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.video.widget.VideoTimeBean;

public final class ToStringMapper extends Lambda<CharSequence> implements Function1<VideoTimeBean, CharSequence> {
    public static final ToStringMapper instance = new ToStringMapper();

    @Override
    public final java.lang.CharSequence invoke(VideoTimeBean it) {
        return it.toString();
    }

    public ToStringMapper() {
        super(1);
    }
}
