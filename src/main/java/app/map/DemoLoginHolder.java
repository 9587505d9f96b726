/*
 * Reads the stored IS_DEMO_LOGIN preference flag. viewRequest and isDemoLogin give the same value,
 * fetched from preferences on every call.
 */
package app.map;

import util.PreferenceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DemoLoginHolder {
    public static final Companion Companion = new Companion(null);

    public static final Boolean viewRequest() {
        return Companion.isDemoLogin();
    }

    public static final class Companion {
        public Companion() {
        }

        public final Boolean isDemoLogin() {
            return PreferenceHelper.getInstance().getBoolean("IS_DEMO_LOGIN");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
