/*
 * Turns Wi-Fi state and connectivity broadcasts into calls on a WlanStateCallback. setListener
 * stores the callback and registers the inner receiver for both actions. The receiver wraps each
 * non-null intent in SafeIntent and passes it to handleIntent. handleIntent reports a network
 * change for either action, then reads the Wi-Fi state extra and reports enabling, enabled,
 * disabling, disabled or unknown. mWifiEnable remembers the last reported enabled or disabled
 * state, so enabled and disabled are reported only on a change.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class WlanMonitor {
    private static final String TAG = "WlanListener";
    /**
     * wifi default is enable
     */
    public boolean mWifiEnable = true;
    public Context mContext;
    public WlanBroadcastReceiver mWlanBroadcastReceiver;
    /**
     * Null until setListener runs. While it is null, handleIntent triggers no callbacks and leaves
     * mWifiEnable unchanged.
     */
    public WlanStateCallback mWlanListener;

    public WlanMonitor(Context context) {
        mContext = context;
        mWlanBroadcastReceiver = new WlanBroadcastReceiver();
        // Seeds the last-known state from the general connectivity check, so the first ENABLED or
        // DISABLED broadcast is reported only if it differs from that state.
        mWifiEnable = NetworkUtils.isNetworkConnected();
    }

    /**
     * Each call replaces the callback and registers the same receiver with the context again.
     */
    public void setListener(WlanStateCallback mWlanListener) {
        this.mWlanListener = mWlanListener;

        // register receiver
        if (mWlanBroadcastReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mWlanBroadcastReceiver, filter);
            Logger2.info(TAG, "WlanBroadcastReceiver register");
        }
    }

    /**
     * Both action checks run independently, and a broadcast matching either one produces one
     * onNetworkChanged call.
     */
    public final void handleIntent(SafeIntent intent){
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            if (mWlanListener != null) {
                Logger2.info(TAG, "WlanBroadcastReceiver --> onReceive--> WIFI_STATE_CHANGED_ACTION");
                mWlanListener.onNetworkChanged();
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            if (mWlanListener != null) {
                Logger2.info(TAG, "WlanBroadcastReceiver --> onReceive--> CONNECTIVITY_ACTION");
                mWlanListener.onNetworkChanged();
            }
        }
        // The state extra is read for every intent. An intent without it yields the default 0,
        // which is WIFI_STATE_DISABLING, so it also reaches onWifiDisabling.
        int mWlanState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
        switch (mWlanState) {
            case WifiManager.WIFI_STATE_ENABLING:
                if (mWlanListener != null) {
                    Logger2.info(TAG, "WlanBroadcastReceiver --> onReceive--> WIFI_STATE_ENABLING");
                    mWlanListener.onWifiEnabling();
                }
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                // Reported only on a transition: with mWifiEnable false, ENABLED calls
                // onWifiEnabled and sets the flag to true, so a second ENABLED is silent.
                if (mWlanListener != null && !mWifiEnable) {
                    Logger2.info(TAG, "WlanBroadcastReceiver --> onReceive--> WIFI_STATE_ENABLED");
                    mWlanListener.onWifiEnabled();
                    mWifiEnable = true;
                }
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                if (mWlanListener != null) {
                    Logger2.info(TAG, "WlanBroadcastReceiver --> onReceive--> WIFI_STATE_DISABLING");
                    mWlanListener.onWifiDisabling();
                }
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                // Mirror of the enabled case: this is reported only when the last state was
                // enabled.
                if (mWlanListener != null && mWifiEnable) {
                    Logger2.info(TAG, "WlanBroadcastReceiver --> onReceive--> WIFI_STATE_DISABLED");
                    mWlanListener.onWifiDisabled();
                    mWifiEnable = false;
                }
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
                if (mWlanListener != null) {
                    Logger2.info(TAG, "WlanBroadcastReceiver --> onReceive--> WIFI_STATE_UNKNOWN");
                    mWlanListener.onWifiUnknown();
                }
                break;
            default:
        }

    }

    /**
     * Callbacks run on the main thread, because the receiver is registered without a Handler.
     */
    public interface WlanStateCallback {

        void onNetworkChanged();

        void onWifiEnabling();

        void onWifiEnabled();

        void onWifiDisabling();

        void onWifiDisabled();

        void onWifiUnknown();
    }

    /**
     * Inner class so that onReceive can reach the monitor's handleIntent and its state.
     */
    public class WlanBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored before any wrapping.
            if (intent == null) {
                return;
            }
            handleIntent(new SafeIntent(intent));
        }

    }
}
