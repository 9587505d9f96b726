/*
 * The function that LocationCache's lazy holder calls to create it; each invoke returns a new
 * LocationCache, and the holder keeps the first.
 */
package app.map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationCacheFactory extends Lambda<LocationCache> implements Function0<LocationCache> {
    public static final LocationCacheFactory INSTANCE = new LocationCacheFactory();

    @Override
    public final LocationCache invoke() {
        return new LocationCache();
    }

    public LocationCacheFactory() {
        super(0);
    }
}
