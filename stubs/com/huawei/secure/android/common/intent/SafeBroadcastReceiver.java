package com.huawei.secure.android.common.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the maker's security library's SafeBroadcastReceiver: a receiver that hands each
 * broadcast on as a SafeIntent and logs, instead of throwing, what its handler throws.
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            onReceiveMsg(context, new SafeIntent(intent));
        } catch (RuntimeException e) {
            Log.e("SafeBroadcastReceiver", "onReceiveMsg failed", e);
        }
    }

    public abstract void onReceiveMsg(Context context, Intent intent);
}
