/*
 * Binder client for a remote open-device-identifier service. Each call obtains a request and a
 * reply parcel, writes the interface token, and sends a two-way transaction (flags 0) that blocks
 * until the reply. readException rethrows any exception from the remote side before the result is
 * read. Both parcels are recycled in finally, including on failure.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class OpenIdServiceProxy
        implements OpenDeviceIdService
{

    public IBinder binder;

    public OpenIdServiceProxy(IBinder ibinder)
    {
        binder = ibinder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Transaction code 1; the reply carries one string.
     */
    public String getOaid() throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        String s;
        try
        {
            parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(1, parcel, parcel1, 0);
            parcel1.readException();
            s = parcel1.readString();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }

        return s;
    }

    /**
     * Transaction code 2; any nonzero int in the reply means true.
     */
    public boolean isTrackLimited() throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        boolean flag;
        try
        {
            parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(2, parcel, parcel1, 0);
            parcel1.readException();
            flag = parcel1.readInt() != 0;
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }

        return flag;
    }
}
