package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The system's open device identifier service (OAID) over AIDL; OpenIdServiceProxy is its proxy.
 */
public interface OpenDeviceIdService extends IInterface {
    String getOaid() throws RemoteException;

    /**
     * A failed binder call, such as a dead service process, throws RemoteException.
     */
    boolean isTrackLimited() throws RemoteException;
}
