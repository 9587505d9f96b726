/*
 * Remembers one start-point substitution, keyed by an index and an exact start coordinate.
 * cacheStartPoint arms it; resolveStartPoint uses it at most once and returns the cached result
 * only on a match. isCacheHit runs the same test without clearing the cache, and calcRatio builds
 * on it: it returns 1 on a miss and otherwise 1 minus ReplayHelper2's progressRatio.
 */
package app.geo2;

import map.route.ReplayHelper2;

/**
 * 起点缓存
 */
public final class StartPointCache {
    public int cachedIndex = -1;
    public LatLng2 cachedResult;
    public LatLng2 cachedStart;
    public boolean hasCache;

    public final LatLng2 resolveStartPoint(int index, LatLng2 targetPoint) {
        if (!hasCache) {
            return targetPoint;
        }
        // Cleared before the match test, so even a mismatched call throws the cached entry away.
        hasCache = false;
        if (index != cachedIndex || !LatLngUtils.isSamePoint(targetPoint, cachedStart)) {
            return targetPoint;
        }
        ReplayHelper2.printBanner$default(ReplayHelper2.INSTANCE, "使用了缓存的起点", false, 2, null);
        return cachedResult;
    }

    public final boolean isCacheHit(int index, LatLng2 current) {
        if (!hasCache) {
            return false;
        }
        if (index != cachedIndex || !LatLngUtils.isSamePoint(current, cachedStart)) {
            return false;
        }
        ReplayHelper2.printBanner$default(ReplayHelper2.INSTANCE, "使用了缓存的起点", false, 2, null);
        return true;
    }

    public final void cacheStartPoint(int index, LatLng2 key, LatLng2 value) {
        hasCache = true;
        cachedIndex = index;
        cachedResult = value;
        cachedStart = key;
    }

    public final float calcRatio(int index, LatLng2 start, LatLng2 current) {
        if (!isCacheHit(index, start)) {
            return 1.0f;
        }
        return 1.0f - ReplayHelper2.INSTANCE.progressRatio(start, current, cachedResult);
    }

}
