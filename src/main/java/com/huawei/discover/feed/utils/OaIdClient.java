/*
 * Binds to a service by intent action and package, waits up to five seconds for its binder, then
 * makes two hand-built binder transactions: one reads the id string, the other an int turned into
 * the limit-ad-tracking flag. Every failure surfaces as an IOException, and once bindService
 * succeeds the binding is released whatever happens.
 */
package com.huawei.discover.feed.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the open anonymous device id (OAID) from the system's open-device-id service. Blocks for
 * the binding, so it must not run on the main thread.
 */
public final class OaIdClient {
    private static final String SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";

    private static final String SERVICE_PACKAGE = "com.huawei.hwid";

    private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    /**
     * These codes and DESCRIPTOR must match the remote interface exactly, since the calls are
     * built by hand rather than through generated stubs.
     */
    private static final int TRANSACTION_GET_OAID = 1;

    private static final int TRANSACTION_IS_LIMITED = 2;

    private OaIdClient() {
    }

    /**
     * The id and whether the user limited ad tracking.
     */
    public static final class Info {
        private final String oaId;

        private final boolean limitAdTracking;

        public Info(String oaId, boolean limitAdTracking) {
            this.oaId = oaId;
            this.limitAdTracking = limitAdTracking;
        }

        public String getOaId() {
            return oaId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    public static Info getOaIdInfo(Context context) throws IOException {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        // Capacity one: it carries the single binder from onServiceConnected, which Android calls
        // on the main thread, to the thread waiting below; called on the main thread, the wait
        // would block that delivery and always time out.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A connection without a binder leaves the wait to time out.
                if (service != null) {
                    binders.offer(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("open device id service not found");
        }
        try {
            // A null result means no binder arrived within five seconds.
            IBinder binder = binders.poll(5, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("open device id service not connected");
            }
            String oaId = transact(binder, TRANSACTION_GET_OAID).readString();
            // Any nonzero int counts as limited; 0 means not limited.
            boolean limited = transact(binder, TRANSACTION_IS_LIMITED).readInt() != 0;
            return new Info(oaId, limited);
        } catch (InterruptedException | RemoteException e) {
            throw new IOException("open device id service failed", e);
        } finally {
            // Runs on success and on each failure after a successful bind, so the connection is
            // released before this method returns or throws.
            context.unbindService(connection);
        }
    }

    private static Parcel transact(IBinder binder, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(code, data, reply, 0);
            // Throws if the service reported an exception in the reply; otherwise the read
            // position sits at the payload the caller reads next.
            reply.readException();
            return reply;
        } finally {
            data.recycle();
        }
    }
}
