package player;

import android.content.Context;
import android.os.Handler;

import e2.h_2;
import e2.i_2;

import app.util.collections.k_2;

import i2.x_2;

import java.util.ArrayList;

import p1.i2_2;
import p1.m2_2;

import r1.a0_2;
import r1.c0_2;
import r1.q_2;

import x1.o_2;

/**
 * Builds renderers in a fixed order: video, audio, text, then metadata.
 */
public final class RendererFactory implements m2_2 {
    public final Context context;

    public RendererFactory(Context context) {
        k_2.g(context, "context");
        this.context = context;
    }

    @Override
    public i2_2[] a(Handler eventHandler, x_2 videoRendererEventListener, q_2 audioRendererEventListener, h_2 textRendererOutput, y1.b_2 metadataRendererOutput) {
        k_2.g(eventHandler, "eventHandler");
        k_2.g(videoRendererEventListener, "videoRendererEventListener");
        k_2.g(audioRendererEventListener, "audioRendererEventListener");
        k_2.g(textRendererOutput, "textRendererOutput");
        k_2.g(metadataRendererOutput, "metadataRendererOutput");
        ArrayList renderers = new ArrayList();
        renderers.add(new CustomVideoRenderer(this.context, eventHandler, videoRendererEventListener));
        // Audio uses the default codec selector from o_2.a and a sink built from the same context.
        renderers.add(new c0_2(this.context, o_2.a, eventHandler, audioRendererEventListener, new a0_2.g_2(this.context).i()));
        // Text and metadata output runs on the event handler's looper, so callbacks arrive on that
        // thread.
        renderers.add(new i_2(textRendererOutput, eventHandler.getLooper()));
        renderers.add(new y1.c_2(metadataRendererOutput, eventHandler.getLooper()));
        // The typed empty array makes toArray return an i2_2[] so the cast holds.
        Object[] rendererArray = renderers.toArray(new i2_2[0]);
        return (i2_2[]) rendererArray;
    }
}
