package unnamed;

/**
 * Monitor object that a player synchronizes its state changes on.
 */
public final class InstanceLock {
}
