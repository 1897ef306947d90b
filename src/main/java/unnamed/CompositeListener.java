/*
 * Merges ten Player listener interfaces into one type so a single object can take all of those
 * callbacks; asListener returns a Player.
 */
package unnamed;

public interface CompositeListener extends Player.MediaEventListener, Player.OnStoppedListener, Player.OnVideoSizeChangedListener, Player.OnSeekCompleteListener, Player.OnErrorListener, Player.OnCompletionListener, Player.OnStartPlayingListener, Player.SubtitleListener, Player.HAEventListener, Player.ScreenshotListener {
    Player asListener();
}
