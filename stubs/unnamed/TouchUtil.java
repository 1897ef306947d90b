package unnamed;

/**
 * Stand-in for the ads SDK's touch check: a touch moved if it went farther than the slop from
 * where it went down.
 */
public final class TouchUtil {
    private TouchUtil() {
    }

    public static boolean isMoved(int downX, int downY, int upX, int upY, int slop) {
        return Math.abs(upX - downX) > slop || Math.abs(upY - downY) > slop;
    }
}
