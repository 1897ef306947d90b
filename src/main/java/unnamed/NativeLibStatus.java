package unnamed;

/**
 * Whether the native player library has been loaded into this process; the native helpers check it
 * before each native call.
 */
public final class NativeLibStatus {
    /**
     * Starts false; the native helpers skip native calls while it stays false.
     */
    public static boolean loaded = false;

    private NativeLibStatus() {
    }
}
