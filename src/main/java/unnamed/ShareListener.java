package unnamed;

/**
 * Listener a ShareManager may be built with; the manager keeps none.
 */
public interface ShareListener {
}
