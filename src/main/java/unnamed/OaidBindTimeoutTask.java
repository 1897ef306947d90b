/*
 * Runs when binding the OAID service times out: it logs the timeout, marks the manager as timed
 * out, then reports failure.
 */
package unnamed;

import com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager;

/**
 * 绑定oaid service超时处理
 */
public class OaidBindTimeoutTask implements Runnable {
    public final OAIDServiceManager manager;

    public OaidBindTimeoutTask(OAIDServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final String TAG = "OAIDServiceManager";

        StringBuilder sb = StringUtils2.newBuilder("bind timeout ");
        StringUtils2.log(sb, TAG);
        // The flag is set first, so it is already in place when notifyFailure runs.
        OAIDServiceManager.setBindTimedOut(manager, true);
        OAIDServiceManager.notifyFailure(manager);
    }
}
