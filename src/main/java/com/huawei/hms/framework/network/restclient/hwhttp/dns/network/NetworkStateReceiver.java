/*
 * Listens for connectivity-change broadcasts and reacts to two kinds of event: the device goes
 * from no connection to connected, or it stays connected but moves to a different network class.
 * On either event it clears the DNS cache when that cache is enabled, then passes the new
 * NetworkInfo to NetworkChangeNotifier. registerListener attaches a fresh receiver to a context,
 * and the constructor seeds lastNetworkInfo with the state at creation. Each broadcast is compared
 * with that stored value, which is replaced only when a change is reported.
 */
package com.huawei.hms.framework.network.restclient.hwhttp.dns.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import unnamed.DnsCache;
import unnamed.NetworkChangeNotifier;
import unnamed.SdkUtils;

public class NetworkStateReceiver extends SafeBroadcastReceiver {
    /**
     * Baseline for the next comparison. It is null when no info was available, and onReceiveMsg
     * treats null as disconnected.
     */
    public NetworkInfo lastNetworkInfo;

    public NetworkStateReceiver() {
        this.lastNetworkInfo = NetworkUtil.getNetworkInfo(SdkUtils.getUtilContext());
        Object[] objArr = new Object[1];
        NetworkInfo networkInfo = this.lastNetworkInfo;
        objArr[0] = networkInfo == null ? "null" : networkInfo.toString();
        Logger.println(2, "NetworkStateReceiver", "lastActivityNetInfo: %s", objArr);
    }

    public static void registerListener(Context context) {
        if (context == null) {
            Logger.println(5, "NetworkStateReceiver", "invalid parameter");
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Each call registers a separate receiver with its own baseline, so registering twice
        // handles every broadcast twice.
        context.registerReceiver(new NetworkStateReceiver(), intentFilter);
        Logger.println(2, "NetworkStateReceiver", "Register Network State Listen Success!");
    }

    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        boolean changedToConnected;
        boolean activeNetworkChanged;
        Logger.println(2, "NetworkStateReceiver", "Capture network state change");
        NetworkInfo networkInfo = NetworkUtil.getNetworkInfo(context);
        // A failed lookup drops the event and leaves the baseline unchanged.
        if (networkInfo == null) {
            Logger.println(2, "NetworkStateReceiver", "Get NetworkInfo failed");
            return;
        }
        Logger.println(2, "NetworkStateReceiver", "networkInfo: %s", networkInfo);
        NetworkInfo lastInfo = this.lastNetworkInfo;
        // Case one is previously null or disconnected and now connected. Going from connected to
        // disconnected matches neither case, so it is ignored and the old connected info stays as
        // the baseline.
        if ((lastInfo == null || !lastInfo.isConnected()) && networkInfo.isConnected()) {
            Logger.println(2, "NetworkStateReceiver", "Find network state changed to connected");
            changedToConnected = true;
        } else {
            changedToConnected = false;
        }
        if (!changedToConnected) {
            // Case two is connected both before and after but in a different class. For example,
            // Wi-Fi (class 1) to network type 3 (class 2) counts; type 2 to type 4 gives class 2
            // both times and is not reported.
            if (lastInfo != null && lastInfo.isConnected() && networkInfo.isConnected() && classifyNetwork(lastInfo) != classifyNetwork(networkInfo)) {
                Logger.println(2, "NetworkStateReceiver", "Find activity network changed");
                activeNetworkChanged = true;
            } else {
                activeNetworkChanged = false;
            }
            if (!activeNetworkChanged) {
                return;
            }
        }
        // The reset notice goes out before the cache is cleared, and both are skipped when the
        // cache is disabled. The change notice below is sent in either case.
        if (DnsCache.getInstance().enabled) {
            NetworkChangeNotifier.notifyReset();
            DnsCache.getInstance().reset();
        }
        NetworkChangeNotifier.notifyNetworkChange(networkInfo);
        // The baseline is updated only after listeners are notified, and only for reported
        // changes.
        this.lastNetworkInfo = networkInfo;
    }

    // 1 for Wi-Fi, 2 for mobile types 2..4, 0 for anything else
    public final int classifyNetwork(NetworkInfo networkInfo) {
        int networkType = NetworkUtil.getNetworkType(networkInfo);
        if (networkType == 1) {
            return 1;
        }
        // Types 2, 3 and 4 collapse into one class, so switches among them are not seen as
        // changes.
        if (networkType == 2 || networkType == 3 || networkType == 4) {
            return 2;
        }
        return 0;
    }
}
