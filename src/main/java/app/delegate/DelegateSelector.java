/*
 * Holds a single cache delegate, reached through a holder-class singleton, and answers whether
 * caching is enabled by asking that delegate. Both values of state lead to the same object, since
 * the fallback path also calls getDelegate.
 */
package app.delegate;

import cache.CacheDelegate;
import defaultcache.DefaultCacheDelegate;

public class DelegateSelector {

    public static final class SingletonHolder {
        public static final DelegateSelector INSTANCE = new DelegateSelector();

        public static DelegateSelector getInstance() {
            return INSTANCE;
        }
    }

    public int mode = 1;
    public int state = 1;
    public CacheDelegate delegate;

    /**
     * Goes through SingletonHolder, whose INSTANCE is built when that holder class is first
     * initialized.
     */
    public static DelegateSelector getInstance() {
        return SingletonHolder.getInstance();
    }

    public DelegateSelector() {
        setState(1);
    }

    //默认代理
    public CacheDelegate getDelegate() {
        // Created on first request and kept in the field, so every later call returns that same
        // instance.
        if (delegate == null) {
            delegate = new DefaultCacheDelegate();
        }
        return delegate;
    }

    public final CacheDelegate getFallbackDelegate() {
        return getDelegate();
    }

    public CacheDelegate selectDelegate() {
        return state == 1 ? getDelegate() : getFallbackDelegate();
    }

    public boolean isEnabled() {
        CacheDelegate cacheDelegate = selectDelegate();
        if (cacheDelegate != null) {
            return cacheDelegate.isEnabled();
        }
        return getFallbackDelegate().isEnabled();
    }

    public void setState(int state) {
        this.state = state;
    }
}
