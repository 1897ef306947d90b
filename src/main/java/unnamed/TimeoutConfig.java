/*
 * Holds a timeout in nanoseconds, an enabled flag and a duration. setTimeout checks its input,
 * converts it to nanoseconds and returns this for chaining.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class TimeoutConfig {
    /**
     * 超时时长，单位纳秒
     */
    public long timeoutNanos;
    public boolean enabled;
    public long duration;

    /**
     * setTimeout
     *
     * @param timeout timeout
     * @param unit    unit
     * @return this
     */
    public TimeoutConfig setTimeout(long timeout, TimeUnit unit) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0: " + timeout);
        }
        if (unit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        // For example, setTimeout(2, SECONDS) stores 2000000000.
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }
}
