package unnamed;

public class CachePolicy {

    public static final CachePolicy MODE_DEFAULT = new CachePolicy(0, true, false);

    @Deprecated
    public static final CachePolicy MODE_LEGACY = new CachePolicy(1, true, true);

    /**
     * The only predefined mode with enabled false, just as MODE_LEGACY is the only one with
     * persistent true.
     */
    public static final CachePolicy MODE_DISABLED = new CachePolicy(2, false, false);

    public static final CachePolicy MODE_ALT = new CachePolicy(3, true, false);

    public final int value;
    public final boolean enabled;
    public final boolean persistent;

    public static final CachePolicy MODE_EXTENDED = new CachePolicy(4, true, false);

    public static final CachePolicy[] ALL_MODES = {
            MODE_DEFAULT,
            MODE_LEGACY,
            MODE_DISABLED,
            MODE_ALT,
            MODE_EXTENDED
    };

    public CachePolicy(int value, boolean enabled, boolean persistent) {
        this.value = value;
        this.enabled = enabled;
        this.persistent = persistent;
    }
}
