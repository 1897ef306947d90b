package unnamed;

import android.os.SystemClock;

/**
 * Time source of the head tracker, on the clock sensor event timestamps use.
 */
public class Clock {
    public long getTimeNanos() {
        // Includes time spent in deep sleep and does not jump when the wall clock is changed.
        return SystemClock.elapsedRealtimeNanos();
    }
}
