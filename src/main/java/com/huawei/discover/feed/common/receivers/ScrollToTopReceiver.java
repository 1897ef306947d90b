/*
 * Fans out the status-bar click broadcast to every callback registered by tag. registerListener
 * adds, replaces or removes one callback. clearListeners empties the map and drops it, after which
 * both receiving and registering do nothing.
 */
package com.huawei.discover.feed.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Action;
import unnamed.Logger2;

public class ScrollToTopReceiver extends BroadcastReceiver {

    private static final String TAG = "ScrollToTopReceiver";

    /**
     * The concurrent map lets registration run while a broadcast iterates, without a
     * ConcurrentModificationException; it rejects null tags.
     */
    public Map<String, Action> listeners = new ConcurrentHashMap<>(16);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String actionReceived = intent.getAction();
        Logger2.info(TAG, "onReceive action " + actionReceived);
        if ("com.huawei.intent.action.CLICK_STATUSBAR".equals(actionReceived)) {
            // Reads the field once, so a clearListeners call that sets it to null cannot break
            // this loop midway.
            Map<String, Action> tempListeners = listeners;
            if (tempListeners == null) {
                return;
            }
            // Callbacks run in hash-map order, not in the order they were registered.
            tempListeners.entrySet().forEach((item) -> {
                String key = item.getKey();
                Action callback = item.getValue();
                if (null != callback) {
                    Logger2.info(TAG, "onReceive " + key);
                    callback.apply();
                }
            });

        }
    }

    /**
     * register, or unregister when listener is null
     *
     * @param tag tag
     * @param listener listener
     */
    public void registerListener(String tag, Action listener) {
        Map<String, Action> tempListeners = listeners;
        if (tempListeners == null) {
            return;
        }
        if (listener == null) {
            tempListeners.remove(tag);
        } else {
            // Registering the same tag again replaces the earlier callback.
            tempListeners.put(tag, listener);
        }
    }

    /**
     * clear
     */
    public void clearListeners() {
        // Setting the field to null is permanent: there is no way to recreate the map, so this
        // receiver stops dispatching for good.
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }
}
