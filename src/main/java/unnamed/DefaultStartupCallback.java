package unnamed;

import com.huawei.dmpbase.DmpBase;

/**
 * Hands DmpBase's startup result (the player process's status and id) to the listener of the
 * latest DmpLoader.init, with the engine's load result.
 */
public class DefaultStartupCallback implements DmpBase.StartupCallback {
    @Override
    public void onStartupResult(int event, String obj) {
        // Read once into a local, so the null check and the call see the same listener.
        InitListener listener = DmpLoader.callback;
        if (listener != null) {
            listener.onResult(event, obj, DmpLoader.initResult);
        }
    }
}
