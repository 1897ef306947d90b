/*
 * Immutable pairs of a level and a reversed flag, with twelve shared constants for levels 0 to 10.
 * The odd levels and one extra level-10 entry are reversed. covers compares two instances by level
 * first and breaks ties with the reversed flag.
 */
package unnamed;

public class LayoutDirection {
    public static final LayoutDirection LEVEL_0 = new LayoutDirection(0, false);
    public static final LayoutDirection LEVEL_1_REVERSED = new LayoutDirection(1, true);
    public static final LayoutDirection LEVEL_2 = new LayoutDirection(2, false);
    public static final LayoutDirection LEVEL_3_REVERSED = new LayoutDirection(3, true);
    public static final LayoutDirection LEVEL_4 = new LayoutDirection(4, false);
    public static final LayoutDirection LEVEL_5_REVERSED = new LayoutDirection(5, true);
    public static final LayoutDirection LEVEL_6 = new LayoutDirection(6, false);
    public static final LayoutDirection LEVEL_7_REVERSED = new LayoutDirection(7, true);
    public static final LayoutDirection LEVEL_8 = new LayoutDirection(8, false);
    public static final LayoutDirection LEVEL_9_REVERSED = new LayoutDirection(9, true);
    public static final LayoutDirection LEVEL_10 = new LayoutDirection(10, false);
    public static final LayoutDirection LEVEL_10_REVERSED = new LayoutDirection(10, true);
    /**
     * Constants are listed in declaration order, so the index equals the level for 0 to 10, and
     * index 11 holds LEVEL_10_REVERSED.
     */
    public static final LayoutDirection[] VALUES = new LayoutDirection[]{LEVEL_0, LEVEL_1_REVERSED, LEVEL_2, LEVEL_3_REVERSED, LEVEL_4, LEVEL_5_REVERSED, LEVEL_6, LEVEL_7_REVERSED, LEVEL_8, LEVEL_9_REVERSED, LEVEL_10, LEVEL_10_REVERSED};
    public final boolean reversed;
    public final int level;

    public LayoutDirection(int level, boolean reversed) {
        this.level = level;
        this.reversed = reversed;
    }

    // Lower levels always cover; on an equal level only non-reversed ones (or LEVEL_9_REVERSED) do
    public boolean covers(LayoutDirection direction) {
        // For example, LEVEL_3_REVERSED.covers(LEVEL_4) is true because 3 < 4.
        // LEVEL_3_REVERSED.covers(LEVEL_3_REVERSED) is false because the levels tie, it is
        // reversed, and it is not LEVEL_9_REVERSED. LEVEL_10.covers(LEVEL_10_REVERSED) is true
        // because the levels tie and LEVEL_10 is not reversed. The exception is an identity (==)
        // check, so a fresh new LayoutDirection(9, true) does not get it.
        return this.level < direction.level || (!this.reversed || LEVEL_9_REVERSED == this) && this.level == direction.level;
    }
}
