/*
 * Defines a Binder callback interface whose only call carries a DataBuffer.
 * CallbackStub.asInterface turns an IBinder into an AidlCallback: it returns the local object when
 * the binder lives in this process, and otherwise a CallbackProxy. The proxy marshals each
 * sendBuffer call into a Parcel and sends it as a one-way transaction, so the caller never waits
 * for the remote side.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hmf.orb.aidl.communicate.DataBuffer;

public interface AidlCallback extends IInterface {

    /**
     * IAIDLCallback.Stub
     */
    abstract class CallbackStub extends Binder implements AidlCallback {

        /**
         * DESCRIPTOR
         */
        private static final String DESCRIPTOR = "com.huawei.hmf.orb.aidl.IAIDLCallback";

        /**
         * asInterface
         *
         * @param iBinder iBinder
         * @return AidlCallback
         */
        public static AidlCallback asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            AidlCallback aidlCallback = null;
            if (iBinder != null) {
                // The descriptor lookup succeeds only for a binder in the same process that
                // registered this descriptor; then calls go directly to the object, without a
                // Parcel.
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                if (iInterface != null && iInterface instanceof AidlCallback) {
                    aidlCallback = (AidlCallback) iInterface;
                } else {
                    // Any other binder is treated as remote, and every call is marshalled through
                    // the proxy.
                    aidlCallback = new CallbackProxy(iBinder);
                }
            }
            return aidlCallback;
        }

        /**
         * 代理类
         */
        static class CallbackProxy implements AidlCallback {

            /**
             * mRemote
             */
            public IBinder mRemote;

            /**
             * Proxy
             *
             * @param remote remote
             */
            public CallbackProxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * sendBuffer
             *
             * @param dataBuffer dataBuffer
             * @throws RemoteException
             */
            public void sendBuffer(DataBuffer dataBuffer) throws RemoteException {
                // The receiving side must read this same layout: interface token, then an int flag
                // (1 when a buffer follows, 0 for null), then the buffer's own parcel data.
                Parcel data = null;
                try {
                    data = Parcel.obtain();
                    // 写入描述符
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (dataBuffer != null) {
                        data.writeInt(1);
                        // writeToParcel
                        dataBuffer.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // 调用远程方法
                    mRemote.transact(1, data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel goes back to the pool after the transaction, and also if writing
                    // throws.
                    data.recycle();
                }
            }

            /**
             * asBinder
             *
             * @return mRemote
             */
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }

}
