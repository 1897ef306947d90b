/*
 * Binder interface for receiving install results across processes. Its Stub answers descriptor
 * queries and turns transaction 1 into an onResult call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallationServiceCallback extends IInterface {
    public static abstract class Stub extends Binder implements InstallationServiceCallback {
        public Stub() {
            // Attaching the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, "com.huawei.android.hms.ppskit.IPPSInstallationServiceCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("com.huawei.android.hms.ppskit.IPPSInstallationServiceCallback");
                    return true;
                }

                case 1: {
                    // enforceInterface throws SecurityException for parcels not written with this
                    // descriptor. The two ints are then read in order: a nonzero first int means
                    // true, and the second is passed as is. The Stub must also be an
                    // InstallationClient.InstallCallback.
                    data.enforceInterface("com.huawei.android.hms.ppskit.IPPSInstallationServiceCallback");
                    ((InstallationClient.InstallCallback) this).onResult(data.readInt() != 0, data.readInt());
                    reply.writeNoException();
                    return true;
                }
            }

            // Other codes fall to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
