/*
 * Kotlin function object returning a segment's start time as a sort key; mergeSegments uses its
 * shared instance as the second ordering key, after type.
 */
package com.ww.appcore.video.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.video.widget.VideoTimeBean;

public final class StartTimeSelector extends Lambda<Comparable<?>> implements Function1<VideoTimeBean, Comparable<?>> {
    public static final StartTimeSelector instance = new StartTimeSelector();

    @Override
    public final Comparable<?> invoke(VideoTimeBean it) {
        return it.getStartTime();
    }

    public StartTimeSelector() {
        super(1);
    }
}
