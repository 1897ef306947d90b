/*
 * Fans one broadcast out to the receivers registered in the host's hiAd.receivers map, which pairs
 * each receiver with its intent filter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.huawei.openalliance.ad.inter.HiAd;

import java.util.Map;
import java.util.Set;

public class BroadcastDispatchTask implements Runnable {
    public final HiAdBroadcastReceiver host;
    public final Intent intent;
    public final Context context;

    public BroadcastDispatchTask(HiAdBroadcastReceiver receiver, Intent intent, Context context) {
        this.host = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        String action = this.intent.getAction();
        for (Map.Entry entry : (Set<Map.Entry>) (Set) this.host.hiAd.receivers.entrySet()) {
            BroadcastReceiver broadcastReceiver = (BroadcastReceiver) entry.getKey();
            IntentFilter intentFilter = (IntentFilter) entry.getValue();
            // Matching is by action only. A receiver with a null filter never gets the intent.
            // Each matching receiver is called in turn, on the thread running this task, with the
            // captured context and intent.
            if (intentFilter != null && intentFilter.matchAction(action)) {
                broadcastReceiver.onReceive(this.context, this.intent);
            }
        }
    }
}
