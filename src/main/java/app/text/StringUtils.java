/*
 * Null/empty checks and long parsing for strings; the $default variants fill omitted arguments
 * according to a bit mask.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtils{
    public static final StringUtils INSTANCE = new StringUtils();
    private StringUtils() {}

    /**
     * The text "null" counts as empty, so ("x", "null", "n/a") returns "n/a".
     */
    public static final String valueOrDefault(String fallback, String text, String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        if (isNullOrEmpty( fallback,text)) {
            return defaultValue;
        }
        Intrinsics.checkNotNull(text);
        return text;
    }

    /**
     * Bit 1 copies the first argument into the second; there is no default for the third.
     */
    public static String valueOrDefault$default(String text, String text2, String str, int mask, Object obj) {
        if ((mask & 1) != 0) {
            text2 = text;
        }
        return valueOrDefault(text, text2, str);
    }

    public static final boolean isNotEmpty(String fallback, String text) {
        return !isNullOrEmpty( fallback,text);
    }

    public static boolean isNotEmpty$default(String text, String text2, int mask, Object obj) {
        if ((mask & 1) != 0) {
            text2 = text;
        }
        return isNotEmpty(text, text2);
    }

    public static boolean isNullOrEmpty$default(String text, String text2, int mask, Object obj) {
        if ((mask & 1) != 0) {
            text2 = text;
        }
        return isNullOrEmpty(text, text2);
    }

    /**
     * Only the second argument is tested. null, "" and the literal "null" all return true, while "
     * " returns false.
     */
    public static final boolean isNullOrEmpty(String fallback, String text) {
        boolean empty;
        if (text != null && text.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }
         return empty || Intrinsics.areEqual(text, "null");
    }

    /**
     * The first argument is not read. Unparseable text gives the default, e.g. "12a", " 5" and
     * "99999999999999999999" all return defaultValue.
     */
    public static final long parseLongOrDefault( String fallback, String text, long defaultValue) {
        boolean empty = true;
        if (text != null && text.length() != 0) {
            empty = false;
        }

        if (empty) {
            return defaultValue;
        }

        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Bit 2 makes the default -1.
     */
    public static long parseLongOrDefault$default(String text, String text2, long j, int mask, Object obj) {
        if ((mask & 1) != 0) {
            text2 = text;
        }
        if ((mask & 2) != 0) {
            j = -1;
        }
        return parseLongOrDefault(text, text2, j);
    }

    /**
     * Same rules as parseLongOrDefault; the receiver is not read.
     */
    public static final long parseLongSafe(Object receiver,  String text, long defaultv) {
        boolean empty = true;
        if (text != null && text.length() != 0) {
            empty = false;
        }

        if (empty) {
            return defaultv;
        }
        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            return defaultv;
        }
    }

}
