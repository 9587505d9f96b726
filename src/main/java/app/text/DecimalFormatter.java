/*
 * Formats a double with exactly the requested number of decimals, using half-up rounding.
 */
package app.text;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class DecimalFormatter {
    public static final Companion Companion = new Companion(null);


    public static final class Companion {

        public Companion() {}

        /**
         *  格式化指定长度小数
         */
        public final String formatDecimal(double arg,int length){
            // Builds the pattern: length 2 gives "0.00" and length 0 gives "0", so whole numbers
            // keep trailing zeros, e.g. 3 becomes "3.00".
            StringBuilder builder = new StringBuilder();
            builder.append("0");
            if(length != 0)
                builder.append(".");
            for(int i = 0;i<length;i++){
                builder.append("0");
            }
            DecimalFormat decimalFormat = new DecimalFormat(builder.toString());
            decimalFormat.setMaximumFractionDigits(length);
            // new BigDecimal(double) keeps the exact binary value, so 2.345 is really 2.34499… and
            // rounds to "2.34". DecimalFormat also uses the default locale's decimal separator.
            String formatted = decimalFormat.format(new BigDecimal(arg).setScale(length, RoundingMode.HALF_UP));
            Intrinsics.checkNotNullExpressionValue(formatted, "decimalFormat.format(roundedValue)");
            return formatted;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
