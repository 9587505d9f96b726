/*
 * Adds one throwable to another's suppressed list through Throwable.addSuppressed when the Android
 * SDK level is 19 or higher, or when no level could be read, and otherwise hands the pair to the
 * PlatformSupport base method. The SDK level is read once by reflection when SdkVersion loads and
 * is kept in a static field shared by every instance.
 */
package compat;

import checks.NullChecks;
import org.jetbrains.annotations.NotNull;
import platform.PlatformSupport;

public class SuppressedExceptionCompat extends PlatformSupport {

    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        NullChecks.checkParameterNotNull(cause, "cause");
        NullChecks.checkParameterNotNull(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public final boolean isSdkAtLeast(int i2) {
        Integer sdkInt = SdkVersion.sdkInt;
        // A null level means android.os.Build was not readable, so any level counts as met; a
        // level of 18 checked against 19 returns false.
        return sdkInt == null || sdkInt >= i2;
    }


    public static final class SdkVersion {
        public static final SdkVersion instance = new SdkVersion();
        public static final Integer sdkInt;

        // Read reflectively; stays null when android.os.Build is not available.
        static {
            Integer version;
            Object value;
            try {
                value = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get((Object) null);
                Integer sdkValue;
                if (value instanceof Integer) {
                    sdkValue = (Integer) value;
                } else {
                    sdkValue = null;
                }

                value = sdkValue;
            } catch (Throwable e) {
                value = null;
            }

            version = (Integer) value;
            // Non-positive or non-Integer values also end as null, which isSdkAtLeast then treats
            // as supported.
            if (version != null && version > 0) {
                sdkInt = version;
            } else {
                sdkInt = null;
            }

        }
    }
}
