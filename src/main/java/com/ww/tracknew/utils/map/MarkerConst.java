/*
 * Integer codes for two marker kinds; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.ww.tracknew.utils.map;

public final class MarkerConst {

    public static final MarkerConst INSTANCE = new MarkerConst();
    /**
     * 一般标记
     */
    public static final int TYPE_COMMON = 1001;

    /**
     * poi标记
     */
    public static final int TYPE_POI = 1002;

    private MarkerConst() {
    }
}
