/*
 * A single shared selection state that holds a volatile counter.
 */
package unnamed;

/**
 *  The state of newssection
 */
public class NewsSelectionState {

    public static class Holder {
        /**
         * The holder class makes the instance get created on first access. The tag argument is
         * ignored.
         */
        public static final NewsSelectionState instance = new NewsSelectionState(null);
    }

    public volatile int count = 0;

    public NewsSelectionState(StateAccessTag tag) {
    }
}
