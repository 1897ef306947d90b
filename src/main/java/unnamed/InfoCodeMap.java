package unnamed;

import java.util.HashMap;

/**
 * The engine's info codes that WiseMediaPlayer passes on under the player's own codes. The tree
 * holds no entries for it, so every info reaches the listener as 212.
 */
public final class InfoCodeMap extends HashMap<Integer, Integer> {
}
