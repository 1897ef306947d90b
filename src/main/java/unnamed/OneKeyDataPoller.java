/*
 * Keeps reading one-key diagnostic data from a remote player service for the owner's static player
 * id. Each non-empty string is appended to the owner's log for as long as the owner's running flag
 * stays true.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.remoteplayer.RemoteParameter;

public class OneKeyDataPoller implements Runnable {
    public final OneKeyDiagnoseManager owner;

    public OneKeyDataPoller(OneKeyDiagnoseManager oneKeyDiagnoseManager) {
        owner = oneKeyDiagnoseManager;
    }

    @Override
    public void run() {
        // running is rechecked before each read, so clearing it stops the loop after the current
        // pass.
        while (owner.running) {
            try {
                // A RemoteException is logged and the loop retries at once, with no pause.
                RemoteParameter parameter = OneKeyDiagnoseManager.mediaClient.getService().getParameter(OneKeyDiagnoseManager.playerId, PlayParam.ONE_KEY_DATA.value);
                ErrorLogger.log(1, "Haplayer_OneKeyUtils", "get one key data:" + parameter);
                if (parameter != null) {
                    String str = (String) parameter.getValue();
                    ErrorLogger.log(1, "Haplayer_OneKeyUtils", "data:" + str);
                    if (!TextUtils.isEmpty(str)) {
                        owner.addLogInfo2(str);
                    }
                    // A 10 ms pause separates successful reads; an interrupt is only logged, so
                    // polling goes on.
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Log.w("Haplayer_OneKeyUtils", "Thread sleep 10 ms failed ,because: " + e.getMessage());
                    }
                } else {
                    // No more data: stop polling
                    return;
                }
            } catch (RemoteException e) {
                Log.w("Haplayer_OneKeyUtils", "start: " + e.getMessage());
            }
        }
    }
}
