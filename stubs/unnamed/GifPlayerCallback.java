package unnamed;

/**
 * Stand-in for the ads SDK's GIF player callback: told when the GIF has played a loop.
 */
public interface GifPlayerCallback {
    void onLoopEnd();
}
