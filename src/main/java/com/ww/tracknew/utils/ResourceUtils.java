/*
 * Static access to string and color resources through an application-wide Context kept in a static
 * field. init must run before lookups; until then, or if the context is cleared, getString,
 * getStringById and getColor return null instead of throwing.
 */
package com.ww.tracknew.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceUtils {
    /**
     * Both names refer to the same Companion object, so calls through either share the one static
     * context.
     */
    public static final Companion helper = new Companion(null);
    public static final Companion Companion = helper;

    public static Context appContext = null;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static String getStringById(int id) {
        return helper.getString(id);
    }

    public static String getString(int id) {
        return helper.getString(id);
    }

    public static Integer getColor(int id) {
        return helper.getColor(id);
    }

    public static void init(Context context) {
        helper.setContext(context);
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * An unknown id is not caught here: Resources throws NotFoundException rather than
         * returning null.
         */
        public String getString(int id) {
            Context context = ResourceUtils.getAppContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    return resources.getString(id);
                }
            }
            return null;
        }

        public Integer getColor(int id) {
            Integer color = null;
            // API 23 and later use the overload taking a theme, passed as null so the color
            // resolves without theme attributes; older versions fall back to the single-argument
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Context context = ResourceUtils.getAppContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        color = resources.getColor(id, null);
                    }
                }
            } else {
                Context context = ResourceUtils.getAppContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        color = resources.getColor(id);
                    }
                }
            }
            return color;
        }

        public void setContext(Context context) {
            // A null context fails fast here with a Kotlin null-check exception instead of being
            // stored.
            Intrinsics.checkNotNullParameter(context, "context");
            ResourceUtils.setAppContext(context);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
