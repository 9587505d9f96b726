/*
 * Kotlin function object returning a segment's type as a comparable key; mergeSegments sorts by it
 * first, grouping segments by type before ordering by start time.
 */
package com.ww.appcore.video.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.video.widget.VideoTimeBean;

public final class TypeSelector extends Lambda<Comparable<?>> implements Function1<VideoTimeBean, Comparable<?>> {
    public static final TypeSelector instance = new TypeSelector();

    @Override
    public final Comparable<?> invoke(VideoTimeBean it) {
        return it.getType();
    }

    public TypeSelector() {
        super(1);
    }
}
