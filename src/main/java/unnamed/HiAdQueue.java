package unnamed;

import java.util.LinkedList;

/**
 * The loaded ads of one slot, oldest first; the loader keeps it at its capacity.
 */
public class HiAdQueue<T> {
    public final int capacity;

    /**
     * A LinkedList, so the oldest ad at the head comes off in constant time.
     */
    public final LinkedList<T> items = new LinkedList<>();

    public HiAdQueue(int capacity) {
        this.capacity = capacity;
    }

    public int size() {
        return items.size();
    }
}
