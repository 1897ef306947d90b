/*
 * Binder interface for a service broker. Its Stub unmarshals a request from a Parcel, checks it
 * and hands the intent to a local handler. The outcome always goes back through the
 * caller-supplied callbacks binder rather than in the reply parcel, which only carries
 * no-exception.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hmf.orb.aidl.impl.GetServiceRequest;

public interface IRemoteServiceBroker extends IInterface {

    abstract class Stub extends Binder implements IRemoteServiceBroker {
        /**
         * Registers this object under the descriptor so that local lookups of that descriptor
         * return it directly.
         */
        public Stub() {
            this.attachInterface(this, "com.huawei.hmf.orb.aidl.IRemoteServiceBroker");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // For this code the reply is only the descriptor string; unknown codes go to
                // Binder's default handling.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }

                reply.writeString("com.huawei.hmf.orb.aidl.IRemoteServiceBroker");
                return true;
            }
            data.enforceInterface("com.huawei.hmf.orb.aidl.IRemoteServiceBroker");
            GetServiceRequest request;
            // A leading int flags whether a request parcelable follows; zero means none was
            // written.
            if (data.readInt() != 0) {
                request = GetServiceRequest.CREATOR.createFromParcel(data);
            } else {
                request = null;
            }

            RemoteServiceCallbacks callbacks = RemoteServiceCallbacks.Stub.asInterface(data.readStrongBinder());
            // Every Stub subclass must be a CallbackStub or this cast throws ClassCastException.
            CallbackStub broker = (CallbackStub) this;
            // Only a version-0 request with an intent is handled; anything else is answered with
            // error code 207135000.
            if (request != null && request.getVersion() == 0 && request.getIntent() != null) {
                Intent intent = request.getIntent();
                Bundle header = null;
                try {
                    header = intent.getBundleExtra("com.huawei.hmf.orb.aidl.communicate.RequestHeader");
                } catch (Exception e) {
                    // unreadable extras leave the header empty
                }

                AppIdentity identity = AppIdentity.from(new BundleParser(), header);
                // The caller's package name comes from the header bundle; an empty one is rejected
                // with the same error code.
                if (!TextUtils.isEmpty(identity.packageName)) {
                    int result = broker.callback.handleIntent(identity.packageName, intent);
                    // A zero result sends the broker's binder back to the caller; any other result
                    // sends no binder.
                    if (result == 0) {
                        ((RemoteServiceCallbacks.Stub.Proxy) callbacks).send(result, broker.binder);
                    } else {
                        ((RemoteServiceCallbacks.Stub.Proxy) callbacks).send(result, null);
                    }
                } else {
                    ((RemoteServiceCallbacks.Stub.Proxy) callbacks).send(207135000, null);
                }
            } else {
                ((RemoteServiceCallbacks.Stub.Proxy) callbacks).send(207135000, null);
            }

            // Sent only after the callback call, so the reply signals completion and carries no
            // result data.
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

}
