package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.openalliance.ad.inter.HiAd;

/**
 * Stand-in for the ads SDK's receiver of its own broadcasts: passes each one on to the app's receivers kept by HiAd, on
 * a worker thread.
 */
public class HiAdBroadcastReceiver extends BroadcastReceiver {
    public final HiAd hiAd;

    public HiAdBroadcastReceiver(HiAd hiAd) {
        this.hiAd = hiAd;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            AsyncDispatcher.execute(new BroadcastDispatchTask(this, intent, context));
        }
    }
}
