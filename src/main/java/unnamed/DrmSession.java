package unnamed;

/**
 * DRM session of one player.
 */
public class DrmSession {
    /**
     * Fixed at construction: a session belongs to one player for its whole life.
     */
    public final PowerPlayer player;

    public DrmSession(PowerPlayer player) {
        this.player = player;
    }
}
