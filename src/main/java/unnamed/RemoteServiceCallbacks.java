/*
 * Binder interface that passes a state code and a result binder across processes. asInterface
 * returns the local implementation when the binder lives in the same process. Otherwise it returns
 * a Proxy that turns send into a transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteServiceCallbacks extends IInterface {

     abstract class Stub extends Binder implements RemoteServiceCallbacks {

        public static RemoteServiceCallbacks asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // This descriptor must match the token written in send and the one the receiving
                // side checks.
                IInterface ibinder = binder.queryLocalInterface("com.huawei.hmf.orb.aidl.IRemoteServiceCallbacks");
                return ibinder instanceof RemoteServiceCallbacks ? (RemoteServiceCallbacks) ibinder
                        : new Proxy(binder);
            }
        }

        static class Proxy implements RemoteServiceCallbacks {
            public IBinder remote;

            public Proxy(IBinder arg) {
                this.remote = arg;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public void send(int state, IBinder result) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    request.writeInterfaceToken("com.huawei.hmf.orb.aidl.IRemoteServiceCallbacks");
                    request.writeInt(state);
                    request.writeStrongBinder(result);
                    // Transaction code 1 with flags 0 is a blocking two-way call, and
                    // readException rethrows any exception the remote side reported.
                    this.remote.transact(1, request, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    request.recycle();
                }

            }
        }
    }
}
