package unnamed;

/**
 * Callbacks of the native PE player (PEPlayer) into the player logic.
 */
public interface Playable {
    /**
     * The meaning of arg1 and param depends on what.
     */
    void handleEvent(int what, int arg1, Object param);

    void reportReadyAndEitInfo();
}
