/*
 * Integer IDs for two color resources; the private constructor blocks instances.
 */
package com.cyrotor.sdkres;

public final class R$color {
    public static final int sdk_color_white = 2131100487;
    public static final int sdk_ww_bg_page = 2131100488;

    private R$color() {
    }
}
