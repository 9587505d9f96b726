/*
 * Creates the SimpleCache on the first getCache call and returns that same instance afterwards.
 * The method is synchronized so two threads cannot build a second cache over the same folder.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * The one video cache of the app (a folder may hold only one SimpleCache): 200 MB in the app's
 * cache folder, least recently used files evicted first.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class CacheProvider {
    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes. The L suffix keeps the product in long.
     */
    private static final long MAX_BYTES = 200L * 1024 * 1024;
    private static Cache cache;

    private CacheProvider() {
    }

    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            // Prefers the application context so the static cache never holds an activity. It
            // falls back to the given context only when that is null.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            cache = new SimpleCache(new File(app.getCacheDir(), "video_cache"),
                    new LeastRecentlyUsedCacheEvictor(MAX_BYTES), new StandaloneDatabaseProvider(app));
        }
        return cache;
    }
}
