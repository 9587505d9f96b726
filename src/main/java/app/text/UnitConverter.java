package app.text;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import util.PreferenceHelper;

import java.util.Locale;

import kotlin.math.MathKt;

import kotlin.text.Regex;

public final class UnitConverter {
    public static final UnitConverter INSTANCE = new UnitConverter();
    /**
     * Cached result of isImperial(); it is only meaningful once unitChecked is true.
     */
    public static boolean imperial = false;
    /**
     * Set on first check, so the preference is read once until resetUnit().
     */
    public static boolean unitChecked = false;

    private UnitConverter() {
    }

    /**
     * Matches an optional minus and digits with an optional fraction: "-3.5" matches, but ".5",
     * "3." and "1e3" do not.
     */
    public final boolean isNumeric(String str) {
        return str != null && new Regex("-?\\d+(\\.\\d+)?").matches(str);
    }

    /**
     * Converts only when imperial and the text is numeric; anything else is returned as given. For
     * example, "10" becomes 10 / 1.609 = 6.215…, giving "6.22", or "6" when isSimple is set.
     */
    public static final String convertDistance(String distance, boolean isSimple) {
        UnitConverter unitConverter = INSTANCE;
        if (isImperial() && !TextUtils.isEmpty(distance) && unitConverter.isNumeric(distance)) {
            Intrinsics.checkNotNull(distance);
            distance = unitConverter.formatValue(Double.parseDouble(distance), isSimple);
        }
        return distance;
    }

    public static /* synthetic */ String convertDistance$default(String distance, boolean isSimple, int mask, Object obj) {
        if ((mask & 2) != 0) {
            isSimple = false;
        }
        return convertDistance(distance, isSimple);
    }

    /**
     * In imperial mode this is the simple, whole-number conversion. In metric mode numeric text is
     * rounded to an integer, e.g. "12.6" becomes "13".
     */
    public static final String formatDistance(String distance) {
        if (isImperial()) {
            distance = convertDistance(distance, true);
        } else if (!TextUtils.isEmpty(distance) && INSTANCE.isNumeric(distance)) {
            distance = DecimalFormatter.Companion.formatDecimal(ViewUtils.INSTANCE.parseDoubleOrZero(distance), 0);
        }
        return distance;
    }

    /**
     * Only "km/h" and "km" are relabelled, as "mph" and "mi"; the match is case-sensitive.
     */
    public static final String convertUnitLabel(String str) {
        if (isImperial()) {
            if (Intrinsics.areEqual(str, "km/h")) {
                return "mph";
            }
            return "km".equals(str) ? "mi" : str;
        }
        return str;
    }

    /**
     * "1" means imperial and "0" means metric.
     */
    public static final String getUnitCode() {
        return isImperial() ? "1" : "0";
    }

    /**
     * The metric branch does no rounding: 5.0 gives "5.0".
     */
    public final String formatValue(double value, boolean isSimple) {
        if (isImperial()) {
            double value2 = value / 1.609;
            if (isSimple) {
                return DecimalFormatter.Companion.formatDecimal(value2, 0);
            }
            return DecimalFormatter.Companion.formatDecimal(value2, 2);
        }
        return String.valueOf(value);
    }

    /**
     * A stored -1 is mapped to 1001, and only 1002 selects imperial, so any other value, or null,
     * means metric.
     */
    public static final boolean isImperial() {
        if (!unitChecked) {
            unitChecked = true;
            Integer unitValue = PreferenceHelper.getInstance().getInt("CURRENT_PHONE_UNIT");
            if (unitValue != null && unitValue.intValue() == -1) {
                unitValue = 1001;
            }
            imperial = unitValue != null && unitValue.intValue() == 1002;
        }
        return imperial;
    }

    /**
     * Call after the unit preference changes so the cached flag is re-read.
     */
    public final void resetUnit() {
        unitChecked = false;
        isImperial();
    }

    /**
     * Case-insensitive: "KM" and "km" match, and null does not.
     */
    public static final boolean isKilometers(String str) {
        String lowerCase;
        if (str != null) {
            Locale ENGLISH = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(ENGLISH, "ENGLISH");
            lowerCase = str.toLowerCase(ENGLISH);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        } else {
            lowerCase = null;
        }
        return Intrinsics.areEqual(lowerCase, "km");
    }

    /**
     * Case-insensitive match for "km/h".
     */
    public static final boolean isKmPerHour(String str) {
        String lowerCase;
        if (str != null) {
            Locale ENGLISH = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(ENGLISH, "ENGLISH");
            lowerCase = str.toLowerCase(ENGLISH);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        } else {
            lowerCase = null;
        }
        return Intrinsics.areEqual(lowerCase, "km/h");
    }

    /**
     * Detailed (two-decimal) conversion.
     */
    public static final String convertDistance(String distance) {
        return convertDistance$default(distance, false, 2, null);
    }

    /**
     * Multiplies by 1.609 in imperial mode, the opposite direction of formatValue: "60" becomes
     * 96.54, giving "97". Metric only rounds. Null or non-numeric text is returned unchanged.
     */
    public static final String convertSpeed(String speed) {
        try {
            if (UnitConverter.isImperial()) {
                Intrinsics.checkNotNull(speed);

                return DecimalFormatter.Companion.formatDecimal(Double.parseDouble(speed)*1.609, 0);
            } else {
                Intrinsics.checkNotNull(speed);
                return DecimalFormatter.Companion.formatDecimal(Double.parseDouble(speed), 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return speed;
        }
    }

    /**
     * Only digit-only text is converted, so "5" becomes "8" in imperial mode, while "5.0" or "-5"
     * pass through. A digit string beyond the int range makes parseInt throw.
     */
    public static final String convertDigits(String text, boolean isSimple) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (TextUtils.isDigitsOnly(text)) {
            Intrinsics.checkNotNull(text);
            return String.valueOf(convertInt(Integer.parseInt(text), isSimple));
        }
        return text;
    }

    /**
     * Multiplies by 1.609 and rounds to the nearest int when imperial; isSimple is not read.
     */
    public static final int convertInt(int value, boolean isSimple) {
        if (INSTANCE.isImperial()) {
            double d = value;
            Double.isNaN(d);
            value = MathKt.roundToInt(d * 1.609d);
        }
        return value;
    }
}
