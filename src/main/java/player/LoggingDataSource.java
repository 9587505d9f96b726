package player;

import android.net.Uri;
import android.util.Log;

import app.util.collections.k_2;

import java.io.IOException;
import java.util.Map;

import m1.c0_2;
import m1.f_2;
import m1.g_2;

/**
 * Wraps another data source, logs each opened URL, and otherwise forwards every call unchanged.
 */
public final class LoggingDataSource  implements g_2{
    public final g_2 upstream;

    public LoggingDataSource(g_2 baseDataSource) {
        k_2.g(baseDataSource, "baseDataSource");
        this.upstream = baseDataSource;
    }

    @Override
    public void f(c0_2 transferListener) {
        k_2.g(transferListener, "transferListener");
        this.upstream.f(transferListener);
    }

    @Override
    public Uri o() {
        return this.upstream.o();
    }

    @Override
    public Map k() {
        // Headers come from f_2.a applied to this wrapper rather than taken from the upstream
        // source.
        return f_2.a(this);
    }

    @Override
    public long c(m1.k_2 dataSpec) throws IOException {
        k_2.g(dataSpec, "dataSpec");
        // Logs before opening, so URLs whose open fails are logged too.
        Log.d("LoggingDataSource", "打开 URL: " + dataSpec.a);
        return this.upstream.c(dataSpec);
    }

    @Override
    public void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public int d(byte[] buffer, int offset, int length) throws IOException {
        k_2.g(buffer, "buffer");
        // Offset and length pass through unchecked; the upstream source enforces their bounds.
        return this.upstream.d(buffer, offset, length);
    }
}
