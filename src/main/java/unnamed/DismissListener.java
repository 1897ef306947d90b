package unnamed;

/**
 * Told when whatever it keeps open must be dismissed.
 */
public interface DismissListener {
    /**
     * The event is untyped; each listener must check what it receives.
     */
    void onDismiss(Object event);
}
