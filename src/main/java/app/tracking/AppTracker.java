/*
 * Provides one shared tracking entry point. Its single instance is built at most once by
 * Initializer inside a synchronized Kotlin Lazy and is reached through Companion.getInstance. The
 * enabled switch is one static flag shared by all callers, and isEnabled reads it. track forwards
 * each object to the tracker from TrackerHolder.
 */
package app.tracking;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import tracker.TrackerHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * 应用级埋点能力封装
 */
public final class AppTracker {

    /**
     * SYNCHRONIZED mode makes Initializer run at most once, even under concurrent first access.
     */
    public static final Lazy<AppTracker> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, Initializer.INSTANCE);

    // 是否开启埋点
    public static boolean enabled = false;

    public AppTracker() {
    }

    public AppTracker(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public  boolean isEnabled() {
        return enabled;
    }

    /**
     * Records without checking enabled, so callers must test isEnabled themselves.
     */
    public  void track(Object thiz) {
        TrackerHolder.obtain().record(thiz);
    }

    public   static final Companion Companion = new Companion(null);

    public  static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public AppTracker getInstance() {
            // The first call triggers Initializer, and later calls return the cached instance.
            return (AppTracker) AppTracker.getInstanceLazy().getValue();
        }
    }

    public static final class Initializer extends Lambda<AppTracker> implements Function0<AppTracker> {
        public static final Initializer INSTANCE = new Initializer();

        @Override
        public final  AppTracker invoke() {
            return new AppTracker(null);
        }

        public Initializer() {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
        }
    }
}
