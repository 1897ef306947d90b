package unnamed;

import android.content.Context;

/**
 * Player settings that WisePlayer.init loads: it starts the native engine (DmpLoader) with the
 * config, which tells the listener when the engine does not load. formatPriorityMode -1 lets the
 * play server's default format priority apply.
 */
public final class PlaySettings {
    /**
     * This field is static and mutable, so every player in the process shares the value.
     */
    public static int formatPriorityMode = -1;

    private PlaySettings() {
    }

    public static void init(Context context, PlayerConfig config, InitListener listener) {
        DmpLoader.init(context, config, listener);
    }
}
