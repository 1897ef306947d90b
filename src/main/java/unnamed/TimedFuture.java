/*
 * Pairs a cache-result future with the elapsed-realtime reading taken when it was wrapped.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Future;

public class TimedFuture {

    public Future<CacheResult> future;
    public long startTime;

    public TimedFuture(Future<CacheResult> future) {
        this.future = future;
        this.startTime = SystemClock.elapsedRealtime();
    }

}
