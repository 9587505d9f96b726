/*
 * Maps raw resource names to int IDs in a final class that cannot be instantiated. The twenty amu_
 * entries take the gap-free run 0x7f110000 to 0x7f110013 in character order of their names, so
 * ballon sorts before basic because 'l' precedes 's'.
 */
package com.welrodor.midetec;

public final class R$raw {
  public static final int amu_ballon_gx_prefix = 0x7f110000;

  public static final int amu_basic_folder = 0x7f110001;

  public static final int amu_basic_placemark = 0x7f110002;

  public static final int amu_cdata = 0x7f110003;

  public static final int amu_default_balloon = 0x7f110004;

  public static final int amu_document_nest = 0x7f110005;

  public static final int amu_draw_order_ground_overlay = 0x7f110006;

  public static final int amu_extended_data = 0x7f110007;

  public static final int amu_ground_overlay = 0x7f110008;

  public static final int amu_ground_overlay_color = 0x7f110009;

  public static final int amu_inline_style = 0x7f11000a;

  public static final int amu_multigeometry_placemarks = 0x7f11000b;

  public static final int amu_multiple_placemarks = 0x7f11000c;

  public static final int amu_nested_folders = 0x7f11000d;

  public static final int amu_nested_multigeometry = 0x7f11000e;

  public static final int amu_poly_style_boolean_alpha = 0x7f11000f;

  public static final int amu_poly_style_boolean_numeric = 0x7f110010;

  public static final int amu_unknown_folder = 0x7f110011;

  public static final int amu_unsupported = 0x7f110012;

  public static final int amu_visibility_ground_overlay = 0x7f110013;

  /**
   * test_json sits at 0x7f11001e, apart from the amu_ run that ends at 0x7f110013, so its value
   * cannot be worked out from the fields before it.
   */
  public static final int test_json = 0x7f11001e;

  /**
   * The private constructor blocks instantiation, leaving only static access to the IDs.
   */
  private R$raw() {}
}
