/*
 * Binder interface with one call, sendMessage2, carrying a string between processes. Stub is the
 * receiving side and Proxy2 the sending side; both use one descriptor string, written by the proxy
 * as the interface token and checked by the stub before reading. asInterface returns a matching
 * object from the same process directly and wraps anything else in a proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PluginCallback extends IInterface {
    void sendMessage2(String result) throws RemoteException;

    abstract class Stub extends Binder implements PluginCallback {
        private static class Proxy2 implements PluginCallback {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void sendMessage2(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes before the payload because the receiving side checks it
                    // before reading the string.
                    data.writeInterfaceToken("com.huawei.remoteplayer.IPluginCallback");
                    data.writeString(result);
                    // Flag 0 makes the call wait for the reply; readException rethrows an
                    // exception reported by the remote side.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static PluginCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.remoteplayer.IPluginCallback");
            // A local object of another type also falls back to a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof PluginCallback)) {
                return new Proxy2(iBinder);
            }
            return (PluginCallback) queryLocalInterface;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1:
                    // After the token check the string is handed to this object cast to
                    // ClientBinder, so a subclass of any other type fails here with a
                    // ClassCastException.
                    parcel.enforceInterface("com.huawei.remoteplayer.IPluginCallback");
                    ((ClientBinder) this).sendMessage2(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                // For this code the stub answers with its descriptor string.
                case 1598968902:
                    parcel2.writeString("com.huawei.remoteplayer.IPluginCallback");
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface hand this object to callers in
            // the same process.
            attachInterface(this, "com.huawei.remoteplayer.IPluginCallback");
        }
    }
}
