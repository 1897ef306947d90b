package unnamed;

/**
 * Timer of a player phase (buffering, playing): the time of its start, 0 while not running.
 */
public class ElapsedTimer {
    /**
     * Zero doubles as not running, so a real start time must never be 0.
     */
    public long startTime = 0L;
}
