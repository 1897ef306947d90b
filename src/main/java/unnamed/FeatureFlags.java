package unnamed;

/**
 * What a timed request carries for its listener: the holder of its diagnosis results (an
 * ItemProvider such as TimingListener), or null.
 */
public class FeatureFlags {
    /**
     * Typed Object so any holder fits; null when the request carries no diagnosis.
     */
    public Object cache;
}
