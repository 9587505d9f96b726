/*
 * Defines five fixed Mode instances, each holding an index and two flags, and collects them in
 * VALUES in index order so that VALUES[i].index equals i.
 */
package level;

public class Mode {

    public final int index;
    public final boolean enabled;
    public final boolean legacy;

    public Mode(int index, boolean enabled, boolean legacy) {
        this.index = index;
        this.enabled = enabled;
        this.legacy = legacy;
    }

    public static final Mode MODE_0 = new Mode(0, true, false);
    @Deprecated
    public static final Mode MODE_DEPRECATED = new Mode(1, true, true);
    /**
     * MODE_2 is the only instance whose enabled flag is false, just as MODE_DEPRECATED is the only
     * one with legacy true.
     */
    public static final Mode MODE_2 = new Mode(2, false, false);
    public static final Mode MODE_3 = new Mode(3, true, false);
    public static final Mode MODE_4 = new Mode(4, true, false);

    public static final Mode[] VALUES = {MODE_0, MODE_DEPRECATED, MODE_2, MODE_3, MODE_4};
}
