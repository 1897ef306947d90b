package unnamed;

/**
 * Marks the constructor that only the singleton holder of LazySingleton2 uses.
 */
final class SingletonMarker {
    /**
     * No instance can be made outside this class.
     */
    private SingletonMarker() {
    }
}
