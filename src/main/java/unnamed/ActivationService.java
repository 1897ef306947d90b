/*
 * Binder contract with one call that sends a single string to a service. Stub.asInterface hands
 * back the in-process implementation when the binder has one, and otherwise wraps the binder in
 * Proxy. Proxy packs the string into a Parcel and sends it as transaction 3.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ActivationService extends IInterface {
	void sendActivation(String param1) throws RemoteException;

	public static abstract class Stub extends Binder implements ActivationService {
	
		public static ActivationService getDefaultImpl() {
			return Proxy.defaultImpl;
		}
		
		/**
		 * A null binder gives null. queryLocalInterface uses the same token that Proxy writes
		 * before each call.
		 */
		public static ActivationService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iInterface = obj.queryLocalInterface("com.huawei.himovie.IActivationService");
			if (iInterface != null && iInterface instanceof ActivationService) {
				return (ActivationService)iInterface;
			}
			return new Proxy(obj);
		}
		
		static class Proxy implements ActivationService {
			
			public IBinder remote;
			public static ActivationService defaultImpl;
			
			public Proxy(IBinder iBinder) {
				remote = iBinder;
			}
			
			public void sendActivation(String param1) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("com.huawei.himovie.IActivationService");
					parcel1.writeString(param1);
					// Flags 0 make this a blocking two-way call. Only when transact returns false
					// and a default implementation is set does the call go to that implementation;
					// otherwise readException rethrows any exception the remote side put in the
					// reply.
					if (!remote.transact(3, parcel1, parcel2, 0) && Stub
						.getDefaultImpl() != null) {
						((Proxy) Stub.getDefaultImpl()).sendActivation(param1);
					} else {
						parcel2.readException();
					}
				} finally {
					// Both pooled parcels go back on every path, including when transact or
					// readException throws.
					parcel2.recycle();
					parcel1.recycle();
				}
			}
			
			@Override
			public IBinder asBinder() {
				return remote;
			}
			
		}
		
		
	
	}

}
