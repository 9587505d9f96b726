/*
 * Exposes two dialog theme resource ids, one for the notice dialog and one for the loading dialog,
 * through static getters and through the Companion instance, whose getters forward to the static
 * ones.
 */
package ui;

import com.ixbevel.dialoglibrary.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogStyles {
    public static final Companion companion = new Companion(null);
    public static final int loadingStyle;
    public static final int noticeStyle;

    public static final int getLoadingStyleValue() {
        return loadingStyle;
    }

    public static final int getNoticeStyleValue() {
        return noticeStyle;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getNoticeStyle() {
            return DialogStyles.getNoticeStyleValue();
        }

        public final int getLoadingStyle() {
            return DialogStyles.getLoadingStyleValue();
        }
    }

    static {
        // Assigned once when the class is initialised, so every getter returns these same values.
        noticeStyle = R.style.by_notice_dialog;
        loadingStyle = R.style.by_loading_dialog;
    }
}
