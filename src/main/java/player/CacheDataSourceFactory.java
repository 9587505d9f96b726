package player;

import android.annotation.SuppressLint;
import android.content.Context;

import app.media.CacheProvider;

import app.util.collections.k_2;
import app.util.collections.l_2;

import m1.g_2;
import m1.m_2;

import td.h_2;

@SuppressLint({"UnsafeOptInUsageError"})
public final class CacheDataSourceFactory implements g_2.a_2 {
    public final Context context;
    public final boolean useCache;
    public final td.g_2 upstreamFactory;
    public final td.g_2 cacheFactory;

    // Both factories are created lazily on first use, so no cache is opened unless useCache is
    // true and a source is requested.
    public CacheDataSourceFactory(Context context, boolean useCache) {
        k_2.g(context, "context");
        this.context = context;
        this.useCache = useCache;
        this.upstreamFactory = h_2.a(UpstreamFactoryInitializer.INSTANCE);

        // The cache factory reuses the same lazily built upstream factory, so both paths share one
        // instance.
        class CacheFactoryInitializer extends l_2<n1.c_2.c_3> implements ee.a_2<n1.c_2.c_3> {
            @Override
            public final n1.c_2.c_3 invoke() {
                return (new n1.c_2.c_3())
                        .d(CacheProvider.getCache(contextOf(CacheDataSourceFactory.this)))
                        .f(upstreamFactoryOf(CacheDataSourceFactory.this))
                        .e(2);
            }

            CacheFactoryInitializer() {
                super(0);
            }
        };

        this.cacheFactory = h_2.a(new CacheFactoryInitializer());
    }

    public static final Context contextOf
            (CacheDataSourceFactory $this) {
        return $this.context;
    }

    public static final m_2.b_2 upstreamFactoryOf
            (CacheDataSourceFactory $this) {
        return $this.getUpstreamFactory();
    }

    public final m_2.b_2 getUpstreamFactory() {
        return (m_2.b_2)this.upstreamFactory.getValue();
    }

    public final n1.c_2.c_3 getCacheFactory() {
        return (n1.c_2.c_3)this.cacheFactory.getValue();
    }

    @Override
    public g_2 a() {
        g_2 dataSource;
        // Either path is wrapped in LoggingDataSource, so logging happens with or without the
        // cache.
        if (this.useCache) {
            dataSource = this.getCacheFactory().a();
            // Non-null check on the created source; the message text is only the failure label.
            k_2.f(dataSource, "{\n            cacheFacto…ateDataSource()\n        }");
        } else {
            dataSource = this.getUpstreamFactory().a();
            k_2.f(dataSource, "{\n            upstreamFa…ateDataSource()\n        }");
        }

        return new LoggingDataSource(dataSource);
    }
}
