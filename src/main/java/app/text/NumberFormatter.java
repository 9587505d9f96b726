/*
 * Turns a nullable Integer into text, with a fallback string for null.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

public final class NumberFormatter {
    public static final NumberFormatter INSTANCE = new NumberFormatter();

    private NumberFormatter() {
    }

    /**
     * The first argument is not read. For example, (x, null, "-") returns "-" and (x, 7, "-")
     * returns "7".
     */
    public static final String formatNumber(Integer receiver, Integer value, String defaultNum) {
        Intrinsics.checkNotNullParameter(defaultNum, "defaultNum");
        if (value == null) {
            return defaultNum;
        }
        return String.valueOf(value);
    }

    /**
     * Bit 1 of the mask substitutes the receiver for value, and bit 2 makes the fallback "".
     */
    public static /* synthetic */ String formatNumber$default(Integer receiver, Integer value, String str, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            value=receiver;
        }
        if ((mask & 2) != 0) {
            str = "";
        }
        return formatNumber(receiver,value, str);
    }
}
