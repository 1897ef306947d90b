package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to the activation service of the second video package that WisePlayer.init binds;
 * a connected service is handed to WisePlayer.onServiceConnected.
 */
public class AlternateActivationConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        WisePlayer.onServiceConnected(componentName, iBinder);
    }

    /**
     * Only logged. WisePlayer is told when the service connects, but never when it is lost.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        LogUtil.info("WisePlayer", "onServiceDisconnected:" + componentName);
    }
}
