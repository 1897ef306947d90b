package unnamed;

/**
 * A view that ListenerRegistry holds while it is attached.
 */
public interface StateListener {
}
