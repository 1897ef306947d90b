/*
 * Server side of a Binder interface: the stub registers its descriptor, unpacks incoming
 * transactions and hands the data buffer to invoke on the concrete subclass. Code 1 calls invoke
 * with an empty callback. Code 2 calls it with a wrapper around the callback binder sent by the
 * caller.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hmf.orb.aidl.communicate.DataBuffer;

public interface IAidlInvoke extends IInterface {
    public static abstract class AidlInvokeStub extends Binder implements IAidlInvoke {
        public IBinder asBinder() {
            return this;
        }

        /**
         * attachInterface makes queryLocalInterface return this object for the descriptor, so
         * same-process callers skip parceling.
         */
        public AidlInvokeStub() {
            attachInterface(this, "com.huawei.hmf.orb.aidl.IAIDLInvoke");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    DataBuffer dataBuffer = null;
                    data.enforceInterface("com.huawei.hmf.orb.aidl.IAIDLInvoke");
                    // The sender writes an int flag first: zero means no buffer follows, and
                    // dataBuffer stays null.
                    if (data.readInt() != 0) {
                        dataBuffer = (DataBuffer) DataBuffer.CREATOR.createFromParcel(data);
                    }
                    ((AidlInvokeImpl) this).invoke(dataBuffer, new EmptyCallback());
                    reply.writeNoException();
                    return true;
                case 2:
                    dataBuffer = null;
                    data.enforceInterface("com.huawei.hmf.orb.aidl.IAIDLInvoke");
                    if (data.readInt() != 0) {
                        dataBuffer = (DataBuffer) DataBuffer.CREATOR.createFromParcel(data);
                    }
                    // Reads must follow the sender's write order: buffer flag, buffer, then
                    // callback binder.
                    AidlCallback callback = AidlCallback.CallbackStub.asInterface(data.readStrongBinder());
                    ((AidlInvokeImpl) this).invoke(dataBuffer, new CallbackWrapper3(callback));
                    return true;
                // IBinder.INTERFACE_TRANSACTION: replies with the descriptor string.
                case 1598968902:
                    reply.writeString("com.huawei.hmf.orb.aidl.IAIDLInvoke");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
