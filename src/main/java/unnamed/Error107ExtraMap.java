package unnamed;

import java.util.HashMap;

/**
 * Extra codes of the engine's error 107, keyed by extra + 1000. The tree holds no entries for it,
 * so every lookup falls back to WiseMediaPlayer's default 100401000.
 */
public final class Error107ExtraMap extends HashMap<Integer, Integer> {
}
