package player;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import b2.b0_2;

import app.util.collections.k_2;

import g1.a0_2;
import g1.u0_2;

import i2.f_2;
import i2.x_2;

import p1.l_2;

import x1.j_2;
import x1.o_2;

/**
 * Video renderer that passes o_2.a as codec selector, 5000 ms as the joining value and 50 as the
 * frame count to the parent, and logs each rendered frame.
 */
public final class CustomVideoRenderer extends f_2 {


    public CustomVideoRenderer(Context context, Handler eventHandler, x_2 eventListener) {
        k_2.g(context, "context");
        k_2.g(eventHandler, "eventHandler");
        k_2.g(eventListener, "eventListener");
        // Arguments are checked before super runs, so a null is reported by name rather than
        // failing in the parent.
        super(context, o_2.a, 5000L, true, eventHandler, eventListener, 50);
        Log.e("CustomRenderer", "✅ 我被创建啦！");
    }


    @Override
    public int C1(o_2 mediaCodecSelector, a0_2 format) {
        k_2.g(mediaCodecSelector, "mediaCodecSelector");
        k_2.g(format, "format");
        // Returns 4 for formats that u0_2.s accepts and 0 for all others, ignoring the codec
        // selector.
        return u0_2.s(format.t) ? 4 : 0;
    }

    @Override
    public void X(a0_2[] formats, long startPositionUs, long offsetUs, b0_2.b_2 mediaPeriodId) throws l_2 {
        k_2.g(formats, "formats");
        k_2.g(mediaPeriodId, "mediaPeriodId");
        super.X(formats, startPositionUs, offsetUs, mediaPeriodId);
    }

    @Override
    public void e(long positionUs, long elapsedRealtimeUs) throws l_2 {
        super.e(positionUs, elapsedRealtimeUs);
    }

    @Override
    public void p2(j_2 codec, int index, long presentationTimeUs) {
        k_2.g(codec, "codec");
        // Timestamp is in microseconds; dividing by 1000 gives milliseconds, e.g. 2500000 becomes
        // 2500.
        Log.e("CustomRenderer", "==============帧时间戳: " + presentationTimeUs / 1000 + " ms");
        super.p2(codec, index, presentationTimeUs);
    }

    @Override
    public void v2(j_2 codec, Surface surface) {
        k_2.g(codec, "codec");
        k_2.g(surface, "surface");
        super.v2(codec, surface);
    }
}
