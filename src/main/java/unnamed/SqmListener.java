package unnamed;

/**
 * The playback events that a service quality monitor (SqmManager) is told about.
 */
public interface SqmListener {
    /**
     * Called with the id of the instance that was created.
     */
    void onInstanceCreated(long id);

    void notifyCreate();

    void notifyStartPlaying();

    void notifyPause();

    void notifySuspend();

    void notifyStartBuffer();

    void notifyBufferFinish();

    void notifyActionMayBuffer();

    void notifyReceivedHmsDataOk();

    void notifyReset();

    void notifyRelease();
}
