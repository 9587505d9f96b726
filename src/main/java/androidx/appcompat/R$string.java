/*
 * Maps each appcompat string resource name to a fixed int identifier, one public static final
 * field per string. Because every value is a compile-time constant, code that references these
 * fields has the number inlined when it compiles, so changing a value here does not update already
 * compiled callers.
 */
package androidx.appcompat;

/**
 * Being final, with only a private constructor, the class can be neither subclassed nor
 * instantiated, so its fields are reached only statically.
 */
public final class R$string {
    /**
     * The abc_ values run consecutively from 0x7f120000 to 0x7f12001a in declaration order, and
     * each name has a distinct value.
     */
    public static final int abc_action_bar_home_description = 0x7f120000;
    public static final int abc_action_bar_up_description = 0x7f120001;
    public static final int abc_action_menu_overflow_description = 0x7f120002;
    public static final int abc_action_mode_done = 0x7f120003;
    public static final int abc_activity_chooser_view_see_all = 0x7f120004;
    public static final int abc_activitychooserview_choose_application = 0x7f120005;
    public static final int abc_capital_off = 0x7f120006;
    public static final int abc_capital_on = 0x7f120007;
    public static final int abc_menu_alt_shortcut_label = 0x7f120008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120009;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000b;
    public static final int abc_menu_function_shortcut_label = 0x7f12000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f12000e;
    public static final int abc_menu_space_shortcut_label = 0x7f12000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f120010;
    public static final int abc_prepend_shortcut_label = 0x7f120011;
    public static final int abc_search_hint = 0x7f120012;
    public static final int abc_searchview_description_clear = 0x7f120013;
    public static final int abc_searchview_description_query = 0x7f120014;
    public static final int abc_searchview_description_search = 0x7f120015;
    public static final int abc_searchview_description_submit = 0x7f120016;
    public static final int abc_searchview_description_voice = 0x7f120017;
    public static final int abc_shareactionprovider_share_with = 0x7f120018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120019;
    public static final int abc_toolbar_collapse_description = 0x7f12001a;
    /**
     * This value does not continue that consecutive run.
     */
    public static final int search_menu_title = 0x7f12047c;

    /**
     * Private, so no code outside this class can create an instance.
     */
    private R$string() {
    }
}
