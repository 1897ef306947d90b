/*
 * Binder interface through which another process reports a package install result. The Stub
 * answers descriptor queries. For transaction code 1 it reads a package name and an integer
 * result, then logs them. It then reports success or failure to the callback and target held in
 * the request of the HsfInstallCallback that implements it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PackageInstalledCallback extends IInterface {

    abstract class Stub extends Binder implements PackageInstalledCallback {
        public Stub() {
            this.attachInterface(this, "com.huawei.hsf.pm.service.IPackageInstalledCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; replying with the descriptor lets
                // the caller confirm which interface it reached.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.huawei.hsf.pm.service.IPackageInstalledCallback");

                return true;
            }
            data.enforceInterface("com.huawei.hsf.pm.service.IPackageInstalledCallback");
            String packageName = data.readString();
            int returnCode = data.readInt();
            // The cast requires each Stub to be an HsfInstallCallback; any other subclass fails
            // here with ClassCastException.
            HsfInstallCallback self = (HsfInstallCallback) this;
            HiAdLog.info(
                    "HsfPackageInstaller",
                    "packageInstalled %s code: %d",
                    packageName, returnCode
            );
            // code 1 means the installation succeeded
            if (returnCode == 1) {
                InstallResultNotifier.notifySuccess(self.request.callback, self.request.target);
            } else {
                InstallResultNotifier.notifyFailure(self.request.callback, self.request.target);
            }

            return true;
        }
    }
}
