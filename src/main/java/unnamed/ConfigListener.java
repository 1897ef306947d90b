package unnamed;

/**
 * A listener of a config (no members: ConfigListenerImpl implements it with none).
 */
public interface ConfigListener {
}
