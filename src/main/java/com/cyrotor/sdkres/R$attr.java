/*
 * Integer IDs for three theme attributes, exposed as constants; never instantiated.
 */
package com.cyrotor.sdkres;

public final class R$attr {
    public static final int ww_common_right_arrow = 2130970010;
    public static final int ww_theme_color_bg = 2130970011;
    public static final int ww_theme_color_font = 2130970012;

    private R$attr() {
    }
}
