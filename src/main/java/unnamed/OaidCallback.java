/*
 * Receives an OAID lookup result for an OaidQueryTask and forwards it to the task's callback. On
 * success it also increments the shared counter and, once the counter reads 2 or more, collects
 * info from the task's context for onInfoReady. On failure it reports null for both values and
 * leaves the counter unchanged.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager;

import java.util.concurrent.atomic.AtomicInteger;

public class OaidCallback extends OAIDServiceManager.OaidResultCallback {
    public final AtomicInteger counter;
    public final OaidQueryTask holder;

    public OaidCallback(OaidQueryTask oaidQueryTask, AtomicInteger atomicInteger) {
        this.holder = oaidQueryTask;
        this.counter = atomicInteger;
    }

    @Override // com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager.OaidResultCallback
    public void onOaidAcquired(String str, boolean z) {
        HiAdLog.info("AdInfoUtil", "onOaidAcquired");
        OaidQueryTask oaidQueryTask = this.holder;
        oaidQueryTask.callback.onOaidResult(str, Boolean.valueOf(z));
        this.counter.incrementAndGet();
        AtomicInteger atomicInteger = this.counter;
        OaidQueryTask oaidQueryTask2 = this.holder;
        OaidInfoCallback apiCallback = oaidQueryTask2.callback;
        Context context = oaidQueryTask2.context;
        // Other holders of the same AtomicInteger count toward this threshold; starting from 0,
        // one success alone reaches only 1 and triggers nothing.
        if (atomicInteger.get() >= 2) {
            apiCallback.onInfoReady(TaskExecutor2.collectInfo(context));
        }
    }

    @Override // com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager.OaidResultCallback
    public void onOaidAcquireFailed() {
        HiAdLog.info("AdInfoUtil", "onOaidAcquireFailed");
        this.holder.callback.onOaidResult(null, null);
    }
}
