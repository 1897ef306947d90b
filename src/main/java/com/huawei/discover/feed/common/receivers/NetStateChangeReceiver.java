/*
 * Listens for connectivity broadcasts, asks NetworkUtils for the current connected state and
 * forwards that boolean to one optional listener; the state is read fresh on each broadcast, not
 * taken from the intent.
 */
package com.huawei.discover.feed.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.huawei.discover.library.base.utils.NetworkUtils;

import unnamed.Logger2;

/**
 * Tells its listener whether the network is connected each time connectivity changes.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "NetStateChangeReceiver";

    public NetStateListener listener;

    public interface NetStateListener {
        void onNetStateChanged(boolean isNetConnect);
    }

    public void setListener(NetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores null intents and any other action, so other broadcasts reaching this receiver
        // have no effect.
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean isNetConnect = NetworkUtils.isNetworkConnected();
        Logger2.info(TAG, "onReceive isNetConnect " + isNetConnect);
        // The local copy means a setListener(null) between the check and the call cannot cause a
        // NullPointerException.
        NetStateListener netStateListener = listener;
        if (netStateListener != null) {
            netStateListener.onNetStateChanged(isNetConnect);
        }
    }
}
