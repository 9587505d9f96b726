/*
 * Supplies media DataSources, each wrapped in a LoggingDataSource, that read either straight over
 * HTTP or through a cache obtained from CacheProvider. Both inner factories are built lazily on
 * first use. Building the cache factory reads the context and the HTTP factory through the static
 * accessors, so it also forces the HTTP factory into existence. The useCache flag is fixed at
 * construction and decides which path createDataSource takes on every call.
 */
package player;

import android.annotation.SuppressLint;
import android.content.Context;

import app.media.CacheProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

@SuppressLint({"UnsafeOptInUsageError"})
public final class CacheDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final boolean useCache;
    // Holds the DefaultHttpDataSource.Factory, which UpstreamFactoryInitializer creates on the
    // first getValue call.
    public final Lazy upstreamFactory;
    // Holds the CacheDataSource.Factory. It is built on top of the same upstream instance, so
    // cached and uncached reads share one HTTP factory.
    public final Lazy cacheFactory;

    public CacheDataSourceFactory(Context context, boolean useCache) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.useCache = useCache;
        this.upstreamFactory = LazyKt.lazy(UpstreamFactoryInitializer.INSTANCE);

        // As a local class, this initializer captures the enclosing instance, so invoke can read
        // the context and the upstream factory whenever the lazy value is first requested.
        class CacheFactoryInitializer extends Lambda<CacheDataSource.Factory> implements Function0<CacheDataSource.Factory> {
            @Override
            public final CacheDataSource.Factory invoke() {
                // FLAG_IGNORE_CACHE_ON_ERROR makes the cache source bypass the cache after a
                // cache-related error instead of failing the read.
                return (new CacheDataSource.Factory())
                        .setCache(CacheProvider.getCache(contextOf(CacheDataSourceFactory.this)))
                        .setUpstreamDataSourceFactory(upstreamFactoryOf(CacheDataSourceFactory.this))
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            }

            CacheFactoryInitializer() {
                super(0);
            }
        };

        this.cacheFactory = LazyKt.lazy(new CacheFactoryInitializer());
    }

    // These static accessors give the local initializer class access to the instance's context and
    // its upstream factory.
    public static final Context contextOf
            (CacheDataSourceFactory $this) {
        return $this.context;
    }

    public static final DefaultHttpDataSource.Factory upstreamFactoryOf
            (CacheDataSourceFactory $this) {
        return $this.getUpstreamFactory();
    }

    public final DefaultHttpDataSource.Factory getUpstreamFactory() {
        return (DefaultHttpDataSource.Factory)this.upstreamFactory.getValue();
    }

    public final CacheDataSource.Factory getCacheFactory() {
        return (CacheDataSource.Factory)this.cacheFactory.getValue();
    }

    @Override
    public DataSource createDataSource() {
        DataSource dataSource;
        // Every call creates a new source from whichever factory useCache selects, then wraps it
        // so that each open is logged.
        if (this.useCache) {
            dataSource = this.getCacheFactory().createDataSource();
            Intrinsics.checkNotNullExpressionValue(dataSource, "{\n            cacheFacto…ateDataSource()\n        }");
        } else {
            dataSource = this.getUpstreamFactory().createDataSource();
            Intrinsics.checkNotNullExpressionValue(dataSource, "{\n            upstreamFa…ateDataSource()\n        }");
        }

        return new LoggingDataSource(dataSource);
    }
}
