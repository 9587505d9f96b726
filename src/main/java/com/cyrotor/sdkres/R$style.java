/*
 * Integer ID of one style resource; the class cannot be instantiated.
 */
package com.cyrotor.sdkres;

public final class R$style {
    public static final int res_AnimBottom = 2131952795;

    private R$style() {
    }
}
