package unnamed;

/**
 * Marks the constructor that only the holder of NewsSelectionState uses.
 */
final class StateAccessTag {
    /**
     * No instance can be made outside this class.
     */
    private StateAccessTag() {
    }
}
