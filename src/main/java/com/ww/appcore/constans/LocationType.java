/*
 * Declares location-type codes 0, 1, 2 and 4 with a source-only @Location annotation, so lint
 * accepts only those four ints; 3 is not a member.
 */
package com.ww.appcore.constans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description : 定位枚举
 */
public class LocationType {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {TYPE_0, TYPE_1, TYPE_2, TYPE_4})
    public @interface Location {
    }

    public static final int TYPE_0 = 0;

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_4 = 4;

}
