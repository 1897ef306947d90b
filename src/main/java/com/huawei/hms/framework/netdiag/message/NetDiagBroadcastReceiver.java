/*
 * Turns system broadcasts about connectivity, device idle mode, background-data restriction and
 * power mode into messages posted on a handler supplied by a dispatcher. The static register
 * creates the single receiver and registers it with a permission-guarded filter for those four
 * actions, using a static compare-and-set flag so that later calls only log and return. Each
 * broadcast then reaches onReceiveMsg, which maps the action to a message code and sends it on the
 * dispatcher's current handler.
 */
package com.huawei.hms.framework.netdiag.message;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.framework.common.Logger;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.NetDiagDispatcher;

public class NetDiagBroadcastReceiver extends SafeBroadcastReceiver {
    /**
     * Holds the instance built by register, so the registered receiver stays reachable from static
     * code.
     */
    public static NetDiagBroadcastReceiver receiver = null;
    /**
     * Set to true by the first register call that passes its compare-and-set; nothing in this
     * class sets it back to false.
     */
    public static AtomicBoolean registered = new AtomicBoolean(false);
    public NetDiagDispatcher handlerProvider;

    public NetDiagBroadcastReceiver(NetDiagDispatcher handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        Logger.println(4, "NetDiagBroadcaseReceive", "the broadcast has received the event!");
        String action = new SafeIntent(intent).getAction();
        // The handler is asked for on every broadcast rather than cached, so a null handler at
        // that moment drops the event without logging.
        Handler handler = this.handlerProvider.getHandler();
        if (handler == null) {
            return;
        }
        Message message = Message.obtain();
        // Maps the action to an event type; -1 means an unknown action.
        int eventType = -1;
        switch (action) {
            case "android.net.conn.CONNECTIVITY_CHANGE":
                eventType = 0;
                break;
            case "android.os.action.DEVICE_IDLE_MODE_CHANGED":
                eventType = 1;
                break;
            case "android.net.conn.RESTRICT_BACKGROUND_CHANGED":
                eventType = 2;
                break;
            case "huawei.intent.action.POWER_MODE_CHANGED_ACTION":
                eventType = 3;
                break;
            default:
                break;
        }
        // A connectivity change sends what 1002 with obj "broad"; for example
        // DEVICE_IDLE_MODE_CHANGED gives eventType 1 and sends what 1000 with obj Boolean false.
        if (eventType == 0) {
            message.what = 1002;
            message.obj = "broad";
            handler.sendMessage(message);
        } else if (eventType == 1 || eventType == 2 || eventType == 3) {
            message.what = 1000;
            message.obj = false;
            handler.sendMessage(message);
        } else {
            Logger.println(4, "NetDiagBroadcaseReceive", "the action is error,please check your action!");
        }
    }

    public static void register(Context context, NetDiagDispatcher handlerProvider) {
        Logger.println(4, "NetDiagBroadcaseReceive", "the broadcastReceiver will begin to register!");
        // compareAndSet flips false to true atomically, so among concurrent callers exactly one
        // proceeds.
        if (!registered.compareAndSet(false, true)) {
            Logger.println(4, "NetDiagBroadcaseReceive", "the broadcase has register");
        } else if (context == null) {
            Logger.println(2, "NetDiagBroadcaseReceive", "context == null,and return it");
        } else {
            receiver = new NetDiagBroadcastReceiver(handlerProvider);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
            intentFilter.addAction("android.net.conn.RESTRICT_BACKGROUND_CHANGED");
            intentFilter.addAction("huawei.intent.action.POWER_MODE_CHANGED_ACTION");
            // Only senders holding the named permission can deliver; the null scheduler makes
            // onReceive run on the main thread.
            context.registerReceiver(receiver, intentFilter, "com.huawei.network.permission.NETDIAG_BROADCAST", null);
            Logger.println(4, "NetDiagBroadcaseReceive", "the broadcastReceiver will end to register!");
        }
    }
}
