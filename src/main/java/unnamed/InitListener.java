package unnamed;

/**
 * Told by the player SDK how its start went: the player process id (0 when it started), the
 * session id and the engine result.
 */
public interface InitListener {
    /**
     * result is passed on from the engine unchanged, and uuid names the started session.
     */
    void onResult(int pid, String uuid, int result);
}
