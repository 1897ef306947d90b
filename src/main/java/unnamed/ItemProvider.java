package unnamed;

/**
 * Resource provider
 */
public abstract class ItemProvider {
    /**
     * Obtains the item at the given index.
     *
     * @param index The index of the item to be obtained.
     * @return The item at the given index.
     */
    public abstract DetectRecord obtainItem(int index);
}
