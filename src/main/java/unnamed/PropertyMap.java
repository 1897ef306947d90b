package unnamed;

import java.util.HashMap;

/**
 * Property keys of VideoPlayer.invoke that WiseMediaPlayer hands to the engine: 5006 the play mode
 * (as SqmPlayer and AndroidMediaPlayer read it) and 5005 the play bitrate (VideoParamMap's get
 * side of the same key).
 */
public final class PropertyMap extends HashMap<Integer, PlayerSetKey> {
    /**
     * Only these two keys are put, so get returns null for any other key.
     */
    public PropertyMap() {
        put(5005, PlayerSetKey.DESIGNATED_BITRATE);
        put(5006, PlayerSetKey.SET_PLAY_MODE);
    }
}
