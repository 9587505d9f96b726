/*
 * Wraps another DataSource and forwards calls to it, logging the URI at debug level each time open
 * is called. CacheDataSourceFactory wraps every source it creates in one of these.
 * getResponseHeaders is the only member that is not forwarded to upstream.
 */
package player;

import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Map;

import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSource;

public final class LoggingDataSource  implements DataSource {
    public final DataSource upstream;

    public LoggingDataSource(DataSource baseDataSource) {
        Intrinsics.checkNotNullParameter(baseDataSource, "baseDataSource");
        // The wrapper keeps no state apart from this single upstream reference.
        this.upstream = baseDataSource;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Intrinsics.checkNotNullParameter(transferListener, "transferListener");
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        // Headers come from DataSource's default implementation applied to this wrapper rather
        // than taken from the upstream source.
        return DataSource.super.getResponseHeaders();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        // Logging happens before delegation, so a URI is logged even when the upstream open
        // throws. The length that upstream returns is passed back unchanged.
        Log.d("LoggingDataSource", "打开 URL: " + dataSpec.uri);
        return this.upstream.open(dataSpec);
    }

    @Override
    public void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Returns upstream's byte count unchanged, including the end-of-input result when the data
        // is exhausted.
        return this.upstream.read(buffer, offset, length);
    }
}
