package unnamed;

/**
 * Stand-in for the ads SDK's disturbance context of an event strategy: what it starts while an
 * ad video plays and stops after.
 */
public interface DisturbContext {
    void start();

    void stop();
}
