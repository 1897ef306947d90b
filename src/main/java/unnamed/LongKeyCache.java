/*
 * Process-wide single instance holding a LongSparseArray that maps long keys to arbitrary objects.
 */
package unnamed;

import android.util.LongSparseArray;

import java.util.concurrent.atomic.AtomicLong;

public class LongKeyCache {
    public static final LongKeyCache INSTANCE = new LongKeyCache();
    public final LongSparseArray<Object> objectsByKey = new LongSparseArray<>();

    static {
        new AtomicLong(0L);
    }
}
