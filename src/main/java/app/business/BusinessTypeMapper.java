/*
 * Builds an ordered map from codes to label values, using a fixed two-row table. It starts at the
 * first column that contains the given code text and takes every later column too.
 */
package app.business;

import app.geo.AccountTypes;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Maps business codes to the string resources of their account type labels, starting from the column that holds the given
 * type.
 */
public final class BusinessTypeMapper {

    public static final BusinessTypeMapper INSTANCE;

    public final HashMap<Integer, Integer> resolveBusinessCodes(String businessType) {
        Intrinsics.checkNotNullParameter(businessType, "businessType");

        // Column 0 holds 2 and -1, and column 1 holds 8 and 1; -1 marks an empty cell.
        Integer[][] codes = {{2, 8}, {-1, 1}};
        int length = codes[0].length;
        LinkedHashMap<Integer, Integer> mapCode = new LinkedHashMap<>();

        // Find the first column that contains the business type
        int start = -1;
        search:
        for (int column = 0; column < length; column++) {
            for (int row = 0; row < 2; row++) {
                // The match is done on text, so "2" selects column 0 and "8" or "1" selects column
                // 1. "-1" also matches column 0.
                if (Intrinsics.areEqual(String.valueOf(codes[row][column].intValue()), businessType)) {
                    start = column;
                    break search;
                }
            }
        }

        // An unmatched type returns an empty map. "8" yields keys 8 then 1, and "2" yields 2, 8,
        // 1, each kept only if its label is non-null.
        if (start != -1) {

            for (int column = start; column < length; column++) {
                for (int row = 0; row < 2; row++) {
                    int code = codes[row][column];
                    if (code != -1) {
                        Number resolved = AccountTypes.policy.getTypeLabel(code);
                        if (resolved != null) {
                            mapCode.put(code, resolved.intValue());
                        }
                    }
                }
            }

        }

        return mapCode;
    }

    static {
        INSTANCE = new BusinessTypeMapper();
    }
}
