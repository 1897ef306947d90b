package unnamed;

/**
 * Receives the engine that MediaPlayerFactory created for a NfmMediaPlayer and installs it there,
 * recording the engine type as the player's state.
 */
public class EngineListener implements MediaPlayerFactory.PlayerCallback {
    public final NfmMediaPlayer owner;

    public EngineListener(NfmMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCreated(int engineType, VideoPlayer iMediaPlayer) {
        LogUtil.info("NFMPlayer", "engine created, type " + engineType);
        // playState is written under owner.lock so readers holding the lock see the engine type;
        // mediaPlayer is set afterwards, outside the lock.
        synchronized (owner.lock) {
            owner.playState = engineType;
        }
        owner.mediaPlayer = iMediaPlayer;
    }
}
