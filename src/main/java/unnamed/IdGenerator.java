package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The counter that UniqueValueHolder takes its ids from.
 */
public final class IdGenerator {
    /**
     * AtomicLong, so ids stay unique across threads; it starts at 0.
     */
    public static final AtomicLong ID_COUNTER = new AtomicLong();

    private IdGenerator() {
    }
}
