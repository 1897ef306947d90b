/*
 * Binder interface for reading and setting channel info across processes. Stub.asInterface gives
 * the local object when the binder lives in this process and otherwise wraps it in Proxy. Proxy
 * writes the interface token and arguments into a Parcel, sends it with a transaction code (2 to
 * set, 4 to get), then reads any remote exception and the result from the reply. When the remote
 * does not handle the call and a default implementation is set, the call goes there instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPPSChannelInfoService extends IInterface {

    public static abstract class Stub extends Binder implements IPPSChannelInfoService {
        /**
         * Null unless something assigns Proxy.defaultImpl.
         */
        public static IPPSChannelInfoService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        static class Proxy implements IPPSChannelInfoService {
            public static IPPSChannelInfoService defaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the token, then two strings, then the int. The receiving side must read them
             * in that same order.
             */
            public void setChannelInfo(String str, String str2, int i) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
                    instance.writeString(str);
                    instance.writeString(str2);
                    instance.writeInt(i);
                    // A false transact means the remote did not handle this code. Only then, and
                    // only with a default set, is the call passed on.
                    if (!this.remote.transact(2, instance, reply, 0) && Stub.getDefaultImpl() != null) {
                        ((Proxy) Stub.getDefaultImpl()).setChannelInfo(str, str2, i);
                        reply.recycle();
                        instance.recycle();
                        return;
                    }
                    // Rethrows an exception that the remote wrote into the reply.
                    reply.readException();
                    reply.recycle();
                    instance.recycle();
                } catch (Throwable th) {
                    reply.recycle();
                    instance.recycle();
                    throw th;
                }
            }

            public String getChannelInfo(String str) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
                    instance.writeString(str);
                    if (!this.remote.transact(4, instance, reply, 0) && Stub.getDefaultImpl() != null) {
                        String channelInfo = ((Proxy) Stub.getDefaultImpl()).getChannelInfo(str);
                        reply.recycle();
                        instance.recycle();
                        return channelInfo;
                    }
                    reply.readException();
                    // The string follows the exception header in the reply, so it is read second.
                    String readString = reply.readString();
                    reply.recycle();
                    instance.recycle();
                    return readString;
                } catch (Throwable th) {
                    reply.recycle();
                    instance.recycle();
                    throw th;
                }
            }
        }

        public static IPPSChannelInfoService asInterface(IBinder iBinder) {
            // A null binder gives null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
            // A binder in the same process answers with its own object, which is used directly
            // without marshalling.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IPPSChannelInfoService)) {
                return new Proxy(iBinder);
            }
            return (IPPSChannelInfoService) queryLocalInterface;
        }
    }
}
