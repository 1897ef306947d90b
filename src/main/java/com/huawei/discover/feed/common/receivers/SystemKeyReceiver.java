/*
 * Forwards the system close-dialogs broadcast to every ReportEvent registered by tag, passing the
 * intent's reason extra along. Other actions are logged and ignored. registerListener adds,
 * replaces or removes a listener by tag. Unlike ScrollToTopReceiver, this class has no method that
 * clears the map.
 */
package com.huawei.discover.feed.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Logger2;
import unnamed.ReportEvent;

/**
 * broadcast receiver for system key event
 */
public class SystemKeyReceiver extends BroadcastReceiver {

    private static final String TAG = "SystemKeyReceiver";

    public Map<String, ReportEvent> listeners = new ConcurrentHashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Logger2.warnMessage(TAG, "onReceive intent is null");
            return;
        }
        String actionReceived = intent.getAction();
        // The reason is read before the action check so it appears in the log for every broadcast;
        // it is null when the sender sets no such extra.
        String reason = intent.getStringExtra("reason");
        Logger2.info(TAG, "onReceive action " + actionReceived + " reason " + reason);
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(actionReceived)) {
            // Works on a local copy because listeners is public and may be set to null from
            // outside.
            Map<String, ReportEvent> tempListeners = listeners;
            if (tempListeners == null) {
                return;
            }
            tempListeners.entrySet().stream().forEach(
                    (stringReportEventEntry) -> {
                        String key = stringReportEventEntry.getKey();
                        ReportEvent event = stringReportEventEntry.getValue();
                        if (null != event) {
                            Logger2.info(TAG, "onReceive " + key);
                            // Every listener receives the same reason string, which may be null,
                            // so each must handle a missing reason.
                            event.report(reason);
                        }
                    });
        }
    }

    /**
     * register listener, or unregister when listener is null
     */
    public void registerListener(String tag, ReportEvent listener) {
        Map<String, ReportEvent> tempListeners = listeners;
        if (tempListeners == null) {
            return;
        }
        if (listener == null) {
            tempListeners.remove(tag);
        } else {
            // A repeated tag replaces the earlier listener, and a null tag throws from the
            // concurrent map.
            tempListeners.put(tag, listener);
        }
    }

}
