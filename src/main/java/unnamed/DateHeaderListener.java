package unnamed;

/**
 * Hears the timeline's header bar arrow: true when the date list is to be expanded.
 */
public interface DateHeaderListener {
    /**
     * expand is false when the date list is to be collapsed again.
     */
    void onExpandStateChanged(boolean expand);
}
