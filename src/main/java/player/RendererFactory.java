/*
 * Builds the renderer set for a media3 player in a fixed order: the custom video renderer, a
 * MediaCodec audio renderer, a text renderer and a metadata renderer. All four report through the
 * given handler or its looper. The video and audio renderers share this factory's context.
 */
package player;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;

import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.metadata.MetadataRenderer;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

public final class RendererFactory implements RenderersFactory {
    public final Context context;

    public RendererFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput) {
        // Any null argument throws here, before a single renderer has been built.
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        Intrinsics.checkNotNullParameter(videoRendererEventListener, "videoRendererEventListener");
        Intrinsics.checkNotNullParameter(audioRendererEventListener, "audioRendererEventListener");
        Intrinsics.checkNotNullParameter(textRendererOutput, "textRendererOutput");
        Intrinsics.checkNotNullParameter(metadataRendererOutput, "metadataRendererOutput");
        // Each call builds new renderer instances, so repeated calls do not return shared objects.
        ArrayList renderers = new ArrayList();
        renderers.add(new CustomVideoRenderer(this.context, eventHandler, videoRendererEventListener));
        // Audio uses the default codec selector MediaCodecSelector.DEFAULT and a sink built from the same context.
        renderers.add(new MediaCodecAudioRenderer(this.context, MediaCodecSelector.DEFAULT, eventHandler, audioRendererEventListener, new DefaultAudioSink.Builder(this.context).build()));
        // The text and metadata renderers take the handler's looper and deliver their output on
        // that thread.
        renderers.add(new TextRenderer(textRendererOutput, eventHandler.getLooper()));
        renderers.add(new MetadataRenderer(metadataRendererOutput, eventHandler.getLooper()));
        // The typed empty array makes toArray return a Renderer[] so the cast holds.
        return (Renderer[]) renderers.toArray(new Renderer[0]);
    }
}
