package com.huawei.openalliance.ad.opendeviceidentifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.AsyncDispatcher;

/**
 * Stand-in for the ads SDK's OAID service manager: the advertising identifier (made once, then
 * kept) and the user's "limit ad tracking" choice, in the app's preferences; asked for them, it
 * answers the waiting callbacks on a background thread, or reports failure once the bind has timed
 * out.
 */
public final class OAIDServiceManager {
    /**
     * Receives the identifier and the tracking choice, or the failure.
     */
    public abstract static class OaidResultCallback {
        public abstract void onOaidAcquired(String oaid, boolean limitTracking);

        public abstract void onOaidAcquireFailed();
    }

    private static final String PREFS = "hiad_oaid_settings";

    private static OAIDServiceManager instance;

    private final SharedPreferences prefs;

    private final List<OaidResultCallback> waiting = new ArrayList<>();

    private boolean bindTimedOut;

    private OAIDServiceManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized OAIDServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new OAIDServiceManager(context);
        }
        return instance;
    }

    public void requireOaid(OaidResultCallback callback) {
        synchronized (waiting) {
            waiting.add(callback);
        }
        AsyncDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                if (bindTimedOut) {
                    notifyFailure(OAIDServiceManager.this);
                    return;
                }
                String oaid = getOaid();
                boolean limitTracking = isLimitTracking();
                for (OaidResultCallback waiter : takeWaiting()) {
                    waiter.onOaidAcquired(oaid, limitTracking);
                }
            }
        });
    }

    public synchronized String getOaid() {
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            // In this stub the identifier is a random UUID kept in this app's own preferences, so
            // each app gets its own value; an OAID is issued by the device's identifier service
            // and is the same for every app on the device until the user resets it.
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }

    public boolean isLimitTracking() {
        return prefs.getBoolean("limit_tracking", false);
    }

    public void setLimitTracking(boolean limitTracking) {
        prefs.edit().putBoolean("limit_tracking", limitTracking).apply();
    }

    public static void setBindTimedOut(OAIDServiceManager manager, boolean timedOut) {
        manager.bindTimedOut = timedOut;
    }

    public static void notifyFailure(OAIDServiceManager manager) {
        for (OaidResultCallback waiter : manager.takeWaiting()) {
            waiter.onOaidAcquireFailed();
        }
    }

    private List<OaidResultCallback> takeWaiting() {
        synchronized (waiting) {
            List<OaidResultCallback> taken = new ArrayList<>(waiting);
            waiting.clear();
            return taken;
        }
    }
}
