/*
 * Integer type codes 0, 1, 2 and 4; no code 3 is defined.
 */
package com.ww.tracknew.utils.map;

public class LocationType {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_4 = 4;
}
