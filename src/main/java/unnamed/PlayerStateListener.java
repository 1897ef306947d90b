package unnamed;

/**
 * Playback events that ShortVideoPlayer reports to the page: started, paused, completed.
 */
public interface PlayerStateListener {
    void onStart();

    void onPause();

    void onComplete();
}
