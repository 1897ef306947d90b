package unnamed;

/**
 * Receives the engine that MediaPlayerFactory created for a SqmPlayer and installs it there,
 * recording the engine type as the player's state.
 */
public class PlayerEventAdapter implements MediaPlayerFactory.PlayerCallback {
    public final SqmPlayer owner;

    public PlayerEventAdapter(SqmPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCreated(int engineType, VideoPlayer iMediaPlayer) {
        LogUtil.info("SQMPlayer", "engine created, type " + engineType);
        synchronized (owner.lock) {
            owner.playerState = engineType;
        }
        // The state is written under owner.lock before the engine is installed. mediaPlayer itself
        // is set outside the lock.
        owner.mediaPlayer = iMediaPlayer;
    }
}
