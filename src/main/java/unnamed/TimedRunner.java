package unnamed;

/**
 * Something that starts after a delay (DelayedStartTask sets the delay, then starts it).
 */
public interface TimedRunner {
    /**
     * Called before start, as DelayedStartTask does.
     */
    void setDelay(int delayMillis);

    void start();
}
