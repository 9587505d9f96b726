/*
 * Defines a ladder of Tier constants with values 0 to 10, whose flag alternates from one value to
 * the next. covers compares two tiers, and next steps from an unflagged tier to the following slot
 * in VALUES. Array positions match value for indices 0 to 10, and LEVEL_10_ALT sits at index 11.
 */
package level;

public class Tier {
    public final int value;
    public final boolean hasFlag;

    public Tier(int value, boolean hasFlag) {
        this.value = value;
        this.hasFlag = hasFlag;
    }

    /**
     * Returns true when this value is lower, or when the values are equal and this tier is
     * unflagged or is LEVEL_9. For example, LEVEL_3 does not cover LEVEL_3, but LEVEL_4 covers
     * LEVEL_4.
     */
    public boolean covers(Tier other) {
        int otherValue = other.value;
        return this.value < otherValue
                || (!this.hasFlag || LEVEL_9 == this) && this.value == otherValue;
    }

    /**
     * An unflagged tier returns VALUES[value + 1], so LEVEL_2 gives LEVEL_3 and LEVEL_10 gives
     * LEVEL_10_ALT at index 11. Flagged tiers return themselves, so the index never runs past the
     * array.
     */
    public Tier next(){
        if(!hasFlag){
            return VALUES[value + 1];
        }
        return this;
    };


    public static final Tier LEVEL_0 = new Tier(0, false);
    public static final Tier LEVEL_1 = new Tier(1, true);
    public static final Tier LEVEL_2 = new Tier(2, false);
    public static final Tier LEVEL_3 = new Tier(3, true);
    public static final Tier LEVEL_4 = new Tier(4, false);
    public static final Tier LEVEL_5 = new Tier(5, true);
    public static final Tier LEVEL_6 = new Tier(6, false);
    public static final Tier LEVEL_7 = new Tier(7, true);
    public static final Tier LEVEL_8 = new Tier(8, false);
    public static final Tier LEVEL_9 = new Tier(9, true);
    public static final Tier LEVEL_10 = new Tier(10, false);
    public static final Tier LEVEL_10_ALT = new Tier(10, true);

    public static final Tier[] VALUES = new Tier[]{LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_ALT};
}
