/*
 * Carries a single string event from the service to its client over Binder. Stub is the receiving
 * side: it unpacks transaction 1 and calls dispatchDownloadEvent. Proxy is the sending side: it
 * packs the same transaction, and asInterface chooses between the two.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder callback through which the player service reports download (EOP) events to its
 * client; the client's side is DownloadClientBinder.
 */
public interface DownloadParam extends IInterface {
    /**
     * Both sides write or check this token, so a change here must be made on both.
     */
    String DESCRIPTOR = "com.huawei.remoteplayer.IDownloadCallback";

    void dispatchDownloadEvent(String event) throws RemoteException;

    abstract class Stub extends Binder implements DownloadParam {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process the local Stub is returned and called directly; across processes
         * calls go through a Proxy.
         */
        public static DownloadParam asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof DownloadParam) {
                return (DownloadParam) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Lets a caller ask which interface this binder implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Transaction 1 is dispatchDownloadEvent; the reads must match the Proxy's writes, the
            // token first and then the one string.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                dispatchDownloadEvent(data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    class Proxy implements DownloadParam {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        @Override
        public void dispatchDownloadEvent(String event) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(event);
                // Flags 0 make the call wait for the reply, and readException then rethrows any
                // exception the receiving side wrote.
                this.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Recycled in finally, so the pooled parcels are given back even when transact
                // throws.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
