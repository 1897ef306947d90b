package unnamed;

/**
 * Stand-in for the ads SDK's media progress listener: the duration once known, then the play
 * position.
 */
public interface MediaProgressListener {
    void onDurationReady(int duration);

    void onProgress(int position);
}
