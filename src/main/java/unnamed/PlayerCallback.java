/*
 * Defines a Binder callback interface with three calls, carried between processes under one
 * descriptor string. Stub receives transactions and passes them to PlayerCallbackImpl methods.
 * Proxy2 packs arguments into a Parcel and sends them through a remote binder. Both sides use the
 * same layout: interface token, the int arguments, then a flag of 1 followed by the parcelled
 * RemoteParameter, or 0 for null. Codes are 1 onPlayInfo, 2 onPlayRequest, 3 onPlayEvent and 4
 * isPlaying.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.remoteplayer.RemoteParameter;

public interface PlayerCallback extends IInterface {
  boolean onPlayEvent(int arg1, int arg2, int arg3, RemoteParameter parameter) throws RemoteException;

  void onPlayInfo(int arg1, int arg2, RemoteParameter parameter) throws RemoteException;

  boolean onPlayRequest(int arg1, int arg2, int arg3, RemoteParameter parameter) throws RemoteException;

  public static abstract class Stub extends Binder implements PlayerCallback {
    public Stub() {
      // Registering this object under the descriptor is what lets asInterface return it directly
      // in the same process.
      attachInterface(this, "com.huawei.remoteplayer.IMediaPlayCallBack");
    }

    public static PlayerCallback asInterface(IBinder binder) {
      if (binder == null)
        return null;
      IInterface iInterface = binder.queryLocalInterface("com.huawei.remoteplayer.IMediaPlayCallBack");
      // A local object with this descriptor is returned as is, so no parcelling happens. Any other
      // binder is wrapped in Proxy2, so its calls go through transact. A null binder gives null.
      return (iInterface != null && iInterface instanceof PlayerCallback) ? (PlayerCallback)iInterface : new Proxy2(binder);
    }

    public static PlayerCallback getDefaultImpl() {
      // This is the fallback Proxy2 uses when transact returns false.
      return Proxy2.sDefaultImpl;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /**
     * Each branch casts this to PlayerCallbackImpl, so a Stub subclass of any other type would
     * throw ClassCastException on dispatch.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      RemoteParameter remoteParameter;
      if (code != 1) {
        if (code != 2) {
          if (code != 3) {
            if (code != 4) {
              // 1598968902 equals IBinder.INTERFACE_TRANSACTION, which asks for the descriptor.
              if (code != 1598968902)
                return super.onTransact(code, data, reply, flags);
              reply.writeString("com.huawei.remoteplayer.IMediaPlayCallBack");
              return true;
            }
            // Code 4 has no method in PlayerCallback or Proxy2. enforceInterface throws
            // SecurityException if the caller's token does not match the descriptor.
            data.enforceInterface("com.huawei.remoteplayer.IMediaPlayCallBack");
            boolean playing = ((PlayerCallbackImpl) this).isPlaying();
            reply.writeNoException();
            reply.writeInt(playing ? 1 : 0);
            return true;
          }
          data.enforceInterface("com.huawei.remoteplayer.IMediaPlayCallBack");
          int first = data.readInt();
          int second = data.readInt();
          int third = data.readInt();
          // The flag written by Proxy2 tells whether a RemoteParameter follows; 0 means null.
          if (data.readInt() != 0) {
            remoteParameter = RemoteParameter.CREATOR.createFromParcel(data);
          } else {
            remoteParameter = null;
          }
          boolean handled = ((PlayerCallbackImpl) this).onPlayEvent(first, second, third, remoteParameter);
          // writeNoException must come before the result because Proxy2 calls readException before
          // readInt.
          reply.writeNoException();
          reply.writeInt(handled ? 1 : 0);
          return true;
        }
        data.enforceInterface("com.huawei.remoteplayer.IMediaPlayCallBack");
        int first = data.readInt();
        int second = data.readInt();
        int third = data.readInt();
        if (data.readInt() != 0) {
          remoteParameter = RemoteParameter.CREATOR.createFromParcel(data);
        } else {
          remoteParameter = null;
        }
        boolean handled = ((PlayerCallbackImpl) this).onPlayRequest(first, second, third, remoteParameter);
        reply.writeNoException();
        reply.writeInt(handled ? 1 : 0);
        return true;
      }
      // Code 1 reads two ints and the flagged parameter, and replies with only the no-exception
      // marker.
      data.enforceInterface("com.huawei.remoteplayer.IMediaPlayCallBack");
      int first = data.readInt();
      int second = data.readInt();
      if (data.readInt() != 0) {
        remoteParameter = RemoteParameter.CREATOR.createFromParcel(data);
      } else {
        remoteParameter = null;
      }
      ((PlayerCallbackImpl) this).onPlayInfo(first, second, remoteParameter);
      reply.writeNoException();
      return true;
    }

    /**
     * Client side: it turns each interface call into a synchronous transact on the remote binder.
     */
    private static class Proxy2 implements PlayerCallback {
      public static PlayerCallback sDefaultImpl;

      public IBinder remote;

      public Proxy2(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public boolean onPlayEvent(int arg1, int arg2, int arg3, RemoteParameter parameter) throws RemoteException {
        // Both parcels come from a pool and are recycled in finally, even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The write order must match exactly the order in which Stub's onTransact reads for code
          // 3.
          data.writeInterfaceToken("com.huawei.remoteplayer.IMediaPlayCallBack");
          data.writeInt(arg1);
          data.writeInt(arg2);
          data.writeInt(arg3);
          if (parameter != null) {
            data.writeInt(1);
            parameter.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // If transact returns false and a default implementation is set, the call goes there
          // instead; otherwise the reply is read as usual.
          boolean transacted = this.remote.transact(3, data, reply, 0);
          if (!transacted && Stub.getDefaultImpl() != null)
            return Stub.getDefaultImpl().onPlayEvent(arg1, arg2, arg3, parameter);
          reply.readException();
          // Any nonzero int reads as true, matching Stub's 1 or 0.
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onPlayInfo(int arg1, int arg2, RemoteParameter parameter) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.remoteplayer.IMediaPlayCallBack");
          data.writeInt(arg1);
          data.writeInt(arg2);
          if (parameter != null) {
            data.writeInt(1);
            parameter.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 1 has no result, so only the exception marker is checked.
          boolean transacted = this.remote.transact(1, data, reply, 0);
          if (!transacted && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onPlayInfo(arg1, arg2, parameter);
            return;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean onPlayRequest(int arg1, int arg2, int arg3, RemoteParameter parameter) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.huawei.remoteplayer.IMediaPlayCallBack");
          data.writeInt(arg1);
          data.writeInt(arg2);
          data.writeInt(arg3);
          if (parameter != null) {
            data.writeInt(1);
            parameter.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Code 2 uses the same layout as onPlayEvent and differs only in the code.
          boolean transacted = this.remote.transact(2, data, reply, 0);
          if (!transacted && Stub.getDefaultImpl() != null)
            return Stub.getDefaultImpl().onPlayRequest(arg1, arg2, arg3, parameter);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
