/*
 * Integer IDs for two animation resources; the class cannot be instantiated.
 */
package com.cyrotor.sdkres;

public final class R$anim {
    public static final int res_bottom_in = 2130772030;
    public static final int res_bottom_out = 2130772031;

    private R$anim() {
    }
}
