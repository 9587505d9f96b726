/*
 * Extends media3's MediaCodecVideoRenderer with fixed constructor arguments, a support check that
 * looks only at the MIME type, and a log line for each output buffer's presentation time. The
 * other overrides only check their arguments for null and then delegate to the parent.
 * RendererFactory puts this renderer first in the list it builds.
 */
package player;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import androidx.media3.exoplayer.source.MediaSource;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import androidx.media3.exoplayer.ExoPlaybackException;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

/**
 * Video renderer that passes MediaCodecSelector.DEFAULT as codec selector, 5000 ms as the joining value and 50 as the
 * frame count to the parent, and logs each rendered frame.
 */
public final class CustomVideoRenderer extends MediaCodecVideoRenderer {


    public CustomVideoRenderer(Context context, Handler eventHandler, VideoRendererEventListener eventListener) {
        // The true argument turns on decoder fallback. Java requires super to run first, so the
        // null checks below happen only after the parent has been built.
        super(context, MediaCodecSelector.DEFAULT, 5000L, true, eventHandler, eventListener, 50);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        // Logs at error level each time a renderer is constructed, which makes creation easy to
        // see in the log.
        Log.e("CustomRenderer", "✅ 我被创建啦！");
    }


    @Override
    protected int supportsFormat(MediaCodecSelector mediaCodecSelector, Format format) {
        Intrinsics.checkNotNullParameter(mediaCodecSelector, "mediaCodecSelector");
        Intrinsics.checkNotNullParameter(format, "format");
        // Returns 4 for formats that MimeTypes.isVideo accepts and 0 for all others, ignoring the codec
        // selector.
        return MimeTypes.isVideo(format.sampleMimeType) ? 4 : 0;
    }

    @Override
    protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) throws ExoPlaybackException {
        Intrinsics.checkNotNullParameter(formats, "formats");
        Intrinsics.checkNotNullParameter(mediaPeriodId, "mediaPeriodId");
        // Only adds null checks on formats and mediaPeriodId. Stream switching itself is left to
        // the parent.
        super.onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        super.render(positionUs, elapsedRealtimeUs);
    }

    @Override
    protected void renderOutputBuffer(MediaCodecAdapter codec, int index, long presentationTimeUs) {
        Intrinsics.checkNotNullParameter(codec, "codec");
        // Integer division turns microseconds into whole milliseconds, so 33366 µs is logged as 33
        // ms. This line runs once for every buffer rendered.
        Log.e("CustomRenderer", "==============帧时间戳: " + presentationTimeUs / 1000 + " ms");
        super.renderOutputBuffer(codec, index, presentationTimeUs);
    }

    @Override
    protected void setOutputSurfaceV23(MediaCodecAdapter codec, Surface surface) {
        Intrinsics.checkNotNullParameter(codec, "codec");
        Intrinsics.checkNotNullParameter(surface, "surface");
        // A null surface throws at the check above before the parent is reached.
        super.setOutputSurfaceV23(codec, surface);
    }
}
