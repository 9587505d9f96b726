/*
 * Stores a BaseBean of TreeBean lists as JSON in FileCache under the group orgCache, keyed by
 * orgId and type, and treats entries two hours old or older as absent. fetchTreeData reads through
 * FileCache and hands the parsed bean, or null, to the caller's function. cacheTreeData writes the
 * JSON asynchronously. The single instance from getInstance holds cacheTime and fetching, and both
 * callbacks update them: a read copies the entry's stored time into cacheTime, and a finished
 * write clears fetching and sets cacheTime to now.
 */
package org.cynevio;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.notify.FileCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.TreeBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import java.lang.reflect.Type;
import java.util.List;

public final class CacheManager {
    /**
     * Compared against System.currentTimeMillis, so it is in milliseconds; 0 means unknown and
     * always counts as expired.
     */
    public long cacheTime;
    /**
     * True from the start of a write until its CacheSaveCallback runs; cacheTreeData ignores calls
     * while it is set.
     */
    public boolean fetching;
    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getValue under SYNCHRONIZED mode, so concurrent first callers all get the
     * same instance.
     */
    public static final Lazy<CacheManager> instanceLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, (Function0<CacheManager>) InstanceInitializer.INSTANCE);

    public CacheManager() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CacheManager instance() {
            return (CacheManager) getInstanceLazy().getValue();
        }
    }

    public static final CacheManager getInstance() {
        return Companion.instance();
    }

    /**
     * Reads the entry keyed orgId_type (org 12 with type a gives 12_a); result is called from
     * TreeCacheCallback with the parsed bean or null.
     */
    public final void fetchTreeData(Context context, String orgId, String type, final Function1<? super BaseBean<List<TreeBean>>, Unit> result) {
        TreeCacheCallback callback_ = new TreeCacheCallback(result, this);

        FileCache.Helper.readCache(context, "orgCache", orgId + "_" + type, callback_);
    }

    /**
     * When an earlier write is still pending, the whole call is skipped, so this json is dropped
     * rather than queued.
     */
    public final void cacheTreeData(Context context, String orgId, String type, String json) {
        if (!this.fetching) {
            this.fetching = true;

            CacheSaveCallback callback = new CacheSaveCallback(this);
            FileCache.Helper.ansyWriteTxt(json, context, "orgCache", orgId + "_" + type, callback);

        }
    }

    public static final class InstanceInitializer extends Lambda<CacheManager> implements Function0<CacheManager> {
        public static final InstanceInitializer INSTANCE = new InstanceInitializer();

        public InstanceInitializer() {
            super(0);
        }

        public final CacheManager invoke() {
            return new CacheManager();
        }
    }

    // Captures the generic cache payload type for Gson.
    public static final class TreeListTypeToken extends TypeToken<BaseBean<List<? extends TreeBean>>> {
    }

    /**
     * Two hours is 2*60*60*1000 = 7,200,000 ms. With cacheTime 1,000 and now 7,201,000, the
     * difference equals the limit, so the entry is expired.
     */
    public final boolean isCacheExpired() {
        return (this.cacheTime == 0L || System.currentTimeMillis() - this.cacheTime >= 2 * 60 * 60 * 1000);
    }

    private static final class TreeCacheCallback extends Lambda implements Function1 {
        private final Function1 callback;
        final CacheManager owner;

        TreeCacheCallback(Function1 callback, CacheManager owner) {
            super(1);
            this.owner = owner;
            this.callback = callback;
        }

        /**
         * Runs when readCache delivers the stored text and its time; a null content means there is
         * no entry.
         */
        public final void invoke(Pair<String, Long> content) {
            BaseBean<List<TreeBean>> treeBean = null;

            if (content == null) {
                Log.e("TAG-OrgTreeHelper", "getTreeData:机构树无缓存数据");
            } else {
                // Stores the entry's time on the shared instance before the check, so
                // isCacheExpired judges this entry and not an earlier one.
                this.owner.cacheTime = content.getSecond().longValue();
                if (this.owner.isCacheExpired() || TextUtils.isEmpty(content.getFirst())) {
                    Log.e("TAG-OrgTreeHelper", "getTreeData:读取机构树缓存过期");
                } else {
                    // A Gson failure is caught here and leaves treeBean null.
                    try {
                        Type type_ = new TreeListTypeToken().getType();
                        treeBean = (BaseBean<List<TreeBean>>) new Gson().fromJson(content.getFirst(), type_);
                        Log.e("TAG-OrgTreeHelper", "getTreeData:已读取机构树缓存");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Every branch reaches this call, so the caller is answered once per invocation, with
            // null for missing, expired, empty or unparsable data.
            this.callback.invoke(treeBean);
        }

        /**
         * Untyped Function1 bridge: it casts the argument to Pair and returns Unit.
         */
        @Override
        public Object invoke(Object obj) {
            invoke((Pair<String, Long>) obj);
            return Unit.INSTANCE;
        }
    }

    private static final class CacheSaveCallback extends Lambda implements Function1 {
        final CacheManager owner;

        CacheSaveCallback(CacheManager owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((String) obj);
            return Unit.INSTANCE;
        }

        /**
         * Runs after the asynchronous write. It clears fetching so the next cacheTreeData can
         * write, and stamps cacheTime with the current time. The log line appends whether str was
         * non-null.
         */
        public final void invoke(String str) {
            this.owner.fetching = false;
            this.owner.cacheTime = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append("getTreeData:机构树数据已经保存");
            sb.append(str != null);
            Log.e("TAG-OrgTreeHelper", sb.toString());
        }
    }

    /**
     * Static accessors over the public fields; they do no checks.
     */
    public static final long getCacheTime(CacheManager manager) {
        return manager.cacheTime;
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final void setFetching(CacheManager manager, boolean fetching) {
        manager.fetching = fetching;
    }

    public static final void setCacheTime(CacheManager manager, long time) {
        manager.cacheTime = time;
    }


    // Bit 0 of mask means no time was given, so the stored cache time is checked.
    public static boolean isCacheExpired(CacheManager mng, long unix, int mask, Object marker) {
        if ((mask & 1) != 0) {
            unix = mng.cacheTime;
        }
        // Example: mask 1 with unix 5 ignores the 5 and checks mng.cacheTime, while mask 0 checks
        // 5 itself; marker is never read.
        return mng.isCacheExpired(unix);
    }


    /**
     * Applies the same rule as the no-argument form to a given time: expired when zero or at least
     * 7,200,000 ms old.
     */
    public final boolean isCacheExpired(long cacheTime) {
        return cacheTime == 0L || System.currentTimeMillis() - cacheTime >= 7200000L;
    }

}
