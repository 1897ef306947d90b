/*
 * Runnable that starts two queries one after the other without waiting between them: a remote
 * queryUUID call that returns a String, and an OAID request. Both callbacks receive this task and
 * one counter starting at zero. The counter is created fresh on each run.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class OaidQueryTask implements Runnable {
    public final Context context;
    public final OaidInfoCallback callback;

    public OaidQueryTask(Context context, OaidInfoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        AtomicInteger count = new AtomicInteger(0);
        String apiName = "queryUUID";
        RemoteServiceClient.getInstance(context).invoke(apiName, "", new UuidQueryCallback(this, count), String.class);
        OAIDServiceManager.getInstance(context).requireOaid(new OaidCallback(this, count));
    }
}
