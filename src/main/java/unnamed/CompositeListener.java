package unnamed;

public interface CompositeListener extends Player.MediaEventListener, Player.OnStoppedListener, Player.OnVideoSizeChangedListener, Player.OnSeekCompleteListener, Player.OnErrorListener, Player.OnCompletionListener, Player.OnStartPlayingListener, Player.OnBufferingUpdateListener, Player.OnInfoListener, Player.ScreenshotListener {
    Player asListener();
}
