/*
 * Defines the remote player's binder contract and both ends of it. Stub turns incoming
 * transactions into calls on a server object, and Proxy turns calls into transactions on a binder
 * from another process. Each call writes the interface token and then its arguments in a fixed
 * order; the other end checks the token and reads them back in the same order, so both sides must
 * change together. Most calls take the handle of one player. setSourceExtra, updateCache,
 * setBooleanOption, getErrorCode, getStatus, checkCache, removeCache, isSupported, prepare(),
 * getDuration, flush and sqmExecudeDefaultTaskWithEpp take none.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

import com.huawei.preload.RomCacheInfo;
import com.huawei.remoteplayer.RemoteParameter;

/**
 * The remote player service's binder interface (its server is RegistMediaPlayerImpl, bound from
 * com.huawei.remoteplayer.RemoteService; its client is MediaClient). A player is addressed by the
 * handle that registerListener returns. Transaction codes follow the order of the methods below.
 */
public interface RegistMediaPlayer extends IInterface {
    /**
     * Written first into every request and checked by enforceInterface on the server;
     * queryLocalInterface also uses it as the key. A change on one side only makes every call fail
     * that check.
     */
    String DESCRIPTOR = "com.huawei.remoteplayer.IRegistMediaPlayer";

    /**
     * Returns the handle that the per-player calls take. The callback travels as a binder so the
     * service can call back into the client.
     */
    int registerListener(String url, int ver, String fd, PlayerCallback callback) throws RemoteException;

    void destroy(int handle) throws RemoteException;

    void start(int handle) throws RemoteException;

    void pause(int handle) throws RemoteException;

    /**
     * There are two resume overloads: this one is code 5 and carries a flag, while resume(int) is
     * code 10.
     */
    void resume(int handle, int flag) throws RemoteException;

    void stop(int handle) throws RemoteException;

    void reset(int handle) throws RemoteException;

    String screenshot(int handle, RemoteParameter parameter) throws RemoteException;

    /**
     * prepare(handle) is code 9, and the argument-free prepare() is code 33.
     */
    void prepare(int handle) throws RemoteException;

    void resume(int handle) throws RemoteException;

    void setSurface(int handle, Surface surface, Rect rect, int displayType) throws RemoteException;

    void seekTo(int handle, int position, int spinPoint) throws RemoteException;

    void setSpeed(int handle, int speed) throws RemoteException;

    void suspend(int handle) throws RemoteException;

    void setVolume(int handle, int volume) throws RemoteException;

    /**
     * Carries no handle, only the level, tag, fileName, lineNumber and message values.
     */
    void setSourceExtra(int level, String tag, String fileName, int lineNumber, String message) throws RemoteException;

    void setMultiDataSource(int handle, String[] urls) throws RemoteException;

    void setDataSource(int handle, String url) throws RemoteException;

    /**
     * setCacheInfo addresses one player, while updateCache and setBooleanOption send the same
     * three values without a handle.
     */
    void setCacheInfo(int handle, String uniqueIdentify, String playUrl, boolean isVip) throws RemoteException;

    void updateCache(String uniqueIdentify, String playUrl, boolean isVip) throws RemoteException;

    void setBooleanOption(String uniqueIdentify, String playUrl, boolean isVip) throws RemoteException;

    /**
     * May return null, in which case the reply carries a 0 flag instead of a parcel.
     */
    RemoteParameter getParameter(int handle, int key) throws RemoteException;

    int startRecording(int handle, RemoteParameter parameter) throws RemoteException;

    int prepareRecording(int handle, RemoteParameter parameter) throws RemoteException;

    int setParameter(int handle, int key, RemoteParameter parameter) throws RemoteException;

    int getVideoHeightByBitrate(int handle, int bitrate) throws RemoteException;

    int getVideoWidthByBitrate(int handle, int bitrate) throws RemoteException;

    int getErrorCode() throws RemoteException;

    int getStatus() throws RemoteException;

    /**
     * vodInfo may be null because it travels behind a presence flag.
     */
    boolean checkCache(RomCacheInfo vodInfo, int module) throws RemoteException;

    void removeCache(String uniqueIdentify, String playUrl) throws RemoteException;

    boolean isSupported(String path, int cacheSize, int openRomSwitch, int fd) throws RemoteException;

    void prepare() throws RemoteException;

    int getDuration() throws RemoteException;

    void flush() throws RemoteException;

    String sqmExecudeDefaultTaskWithEpp(int action, int key, String sqmManagerInstanceId, String param) throws RemoteException;

    void cancelRecording(int handle, int taskId) throws RemoteException;

    void cancelPrepareRecording(int handle, int taskId) throws RemoteException;

    /**
     * The server side: a caller in the same process gets this object back from asInterface, any
     * other caller a Proxy that marshals each call into a transaction.
     */
    abstract class Stub extends Binder implements RegistMediaPlayer {
        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface in this process finds
         * it.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RegistMediaPlayer asInterface(IBinder binder) {
            // A null binder gives null, not a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the object itself is returned, so calls run directly on the
            // caller's thread without parcels or a transaction.
            if (iInterface instanceof RegistMediaPlayer) {
                return (RegistMediaPlayer) iInterface;
            }
            // From another process, a new Proxy around the binder marshals each call.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor and is answered before the switch,
            // without a token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                // registerListener reads url, ver and fd, then the callback binder, which
                // asInterface wraps so the server can call the client. The handle goes back in the
                // reply.
                case 1: {
                    // Each case first checks the interface token; a request written with another
                    // token raises a SecurityException here.
                    data.enforceInterface(DESCRIPTOR);
                    String url = data.readString();
                    int ver = data.readInt();
                    String fd = data.readString();
                    PlayerCallback callback = PlayerCallback.Stub.asInterface(data.readStrongBinder());
                    int result = registerListener(url, ver, fd, callback);
                    // writeNoException must come before the result because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // destroy reads only the handle, and its reply holds just the no-exception marker.
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    destroy(handle);
                    reply.writeNoException();
                    return true;
                }
                // start reads only the handle.
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    start(handle);
                    reply.writeNoException();
                    return true;
                }
                // pause reads only the handle.
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    pause(handle);
                    reply.writeNoException();
                    return true;
                }
                // resume with a flag reads the handle and then the flag, the order Proxy writes
                // them.
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int flag = data.readInt();
                    resume(handle, flag);
                    reply.writeNoException();
                    return true;
                }
                // stop reads only the handle.
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    stop(handle);
                    reply.writeNoException();
                    return true;
                }
                // reset reads only the handle.
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    reset(handle);
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    // A presence int comes before the parameter; 0 means null, and then no parcel
                    // follows.
                    RemoteParameter parameter = data.readInt() != 0 ? RemoteParameter.CREATOR.createFromParcel(data) : null;
                    String result = screenshot(handle, parameter);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // The per-player prepare overload, which reads the handle.
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    prepare(handle);
                    reply.writeNoException();
                    return true;
                }
                // resume without a flag; only its code tells it apart from case 5.
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    resume(handle);
                    reply.writeNoException();
                    return true;
                }
                // setSurface reads two optional parcelables, each behind its own flag, then
                // displayType. For example, a null surface with a rect reads 0, then 1 and the
                // Rect, then the int.
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    Surface surface = data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null;
                    Rect rect = data.readInt() != 0 ? Rect.CREATOR.createFromParcel(data) : null;
                    int displayType = data.readInt();
                    setSurface(handle, surface, rect, displayType);
                    reply.writeNoException();
                    return true;
                }
                // seekTo reads position before spinPoint; swapping these reads would silently swap
                // the two values.
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int position = data.readInt();
                    int spinPoint = data.readInt();
                    seekTo(handle, position, spinPoint);
                    reply.writeNoException();
                    return true;
                }
                // The speed is an int in this interface.
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int speed = data.readInt();
                    setSpeed(handle, speed);
                    reply.writeNoException();
                    return true;
                }
                // suspend reads only the handle.
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    suspend(handle);
                    reply.writeNoException();
                    return true;
                }
                // The volume is an int in this interface.
                case 15: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int volume = data.readInt();
                    setVolume(handle, volume);
                    reply.writeNoException();
                    return true;
                }
                // setSourceExtra reads five values and no handle.
                case 16: {
                    data.enforceInterface(DESCRIPTOR);
                    int level = data.readInt();
                    String tag = data.readString();
                    String fileName = data.readString();
                    int lineNumber = data.readInt();
                    String message = data.readString();
                    setSourceExtra(level, tag, fileName, lineNumber, message);
                    reply.writeNoException();
                    return true;
                }
                case 17: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    // createStringArray matches writeStringArray on the Proxy side, so a null
                    // array comes back as null.
                    String[] urls = data.createStringArray();
                    setMultiDataSource(handle, urls);
                    reply.writeNoException();
                    return true;
                }
                // setDataSource reads the handle, then one url.
                case 18: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    String url = data.readString();
                    setDataSource(handle, url);
                    reply.writeNoException();
                    return true;
                }
                case 19: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    String uniqueIdentify = data.readString();
                    String playUrl = data.readString();
                    // The boolean travels as an int, and any non-zero value reads as true.
                    boolean isVip = data.readInt() != 0;
                    setCacheInfo(handle, uniqueIdentify, playUrl, isVip);
                    reply.writeNoException();
                    return true;
                }
                // updateCache reads the same three values as case 19 but no handle.
                case 20: {
                    data.enforceInterface(DESCRIPTOR);
                    String uniqueIdentify = data.readString();
                    String playUrl = data.readString();
                    boolean isVip = data.readInt() != 0;
                    updateCache(uniqueIdentify, playUrl, isVip);
                    reply.writeNoException();
                    return true;
                }
                // setBooleanOption uses the same layout as updateCache.
                case 21: {
                    data.enforceInterface(DESCRIPTOR);
                    String uniqueIdentify = data.readString();
                    String playUrl = data.readString();
                    boolean isVip = data.readInt() != 0;
                    setBooleanOption(uniqueIdentify, playUrl, isVip);
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int key = data.readInt();
                    RemoteParameter result = getParameter(handle, key);
                    reply.writeNoException();
                    // The reply writes 1 and the parcel, or just 0 for a null result. Flag 1 in
                    // writeToParcel marks the parcel as a return value.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // startRecording reads an optional parameter behind a flag, and its int result
                // follows the no-exception marker.
                case 23: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    RemoteParameter parameter = data.readInt() != 0 ? RemoteParameter.CREATOR.createFromParcel(data) : null;
                    int result = startRecording(handle, parameter);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // prepareRecording uses the same layout as startRecording.
                case 24: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    RemoteParameter parameter = data.readInt() != 0 ? RemoteParameter.CREATOR.createFromParcel(data) : null;
                    int result = prepareRecording(handle, parameter);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // setParameter reads the key before the optional parameter.
                case 25: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int key = data.readInt();
                    RemoteParameter parameter = data.readInt() != 0 ? RemoteParameter.CREATOR.createFromParcel(data) : null;
                    int result = setParameter(handle, key, parameter);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Reads the handle, then the bitrate.
                case 26: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int bitrate = data.readInt();
                    int result = getVideoHeightByBitrate(handle, bitrate);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Uses the same layout as case 26, for width instead of height.
                case 27: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int bitrate = data.readInt();
                    int result = getVideoWidthByBitrate(handle, bitrate);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // getErrorCode and getStatus take no arguments beyond the token.
                case 28: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = getErrorCode();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 29: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = getStatus();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // checkCache reads an optional RomCacheInfo, then module, and writes its boolean
                // result as 1 or 0.
                case 30: {
                    data.enforceInterface(DESCRIPTOR);
                    RomCacheInfo vodInfo = data.readInt() != 0 ? RomCacheInfo.CREATOR.createFromParcel(data) : null;
                    int module = data.readInt();
                    boolean result = checkCache(vodInfo, module);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // removeCache reads two strings and no handle.
                case 31: {
                    data.enforceInterface(DESCRIPTOR);
                    String uniqueIdentify = data.readString();
                    String playUrl = data.readString();
                    removeCache(uniqueIdentify, playUrl);
                    reply.writeNoException();
                    return true;
                }
                // isSupported reads path, cacheSize, openRomSwitch and fd in that order. fd is an
                // int here, while registerListener takes fd as a String.
                case 32: {
                    data.enforceInterface(DESCRIPTOR);
                    String path = data.readString();
                    int cacheSize = data.readInt();
                    int openRomSwitch = data.readInt();
                    int fd = data.readInt();
                    boolean result = isSupported(path, cacheSize, openRomSwitch, fd);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // The argument-free prepare reads nothing beyond the token.
                case 33: {
                    data.enforceInterface(DESCRIPTOR);
                    prepare();
                    reply.writeNoException();
                    return true;
                }
                // getDuration takes no handle and returns an int.
                case 34: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = getDuration();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // flush takes no arguments.
                case 35: {
                    data.enforceInterface(DESCRIPTOR);
                    flush();
                    reply.writeNoException();
                    return true;
                }
                // Reads two ints, then two strings; the String result may be null.
                case 36: {
                    data.enforceInterface(DESCRIPTOR);
                    int action = data.readInt();
                    int key = data.readInt();
                    String sqmManagerInstanceId = data.readString();
                    String param = data.readString();
                    String result = sqmExecudeDefaultTaskWithEpp(action, key, sqmManagerInstanceId, param);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // cancelRecording reads the handle, then the taskId.
                case 37: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int taskId = data.readInt();
                    cancelRecording(handle, taskId);
                    reply.writeNoException();
                    return true;
                }
                // cancelPrepareRecording uses the same layout as case 37.
                case 38: {
                    data.enforceInterface(DESCRIPTOR);
                    int handle = data.readInt();
                    int taskId = data.readInt();
                    cancelPrepareRecording(handle, taskId);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Other codes go to Binder, which answers its own system codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * The client side of a binder from another process.
     */
    class Proxy implements RegistMediaPlayer {
        /**
         * The binder of the other process; every call is one transaction on it.
         */
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            // Returns the remote binder rather than this Proxy, so passing it on across processes
            // still reaches the server.
            return this.remote;
        }

        @Override
        public int registerListener(String url, int ver, String fd, PlayerCallback callback) throws RemoteException {
            // Parcels come from a pool and go back in finally, even when transact throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(url);
                data.writeInt(ver);
                data.writeString(fd);
                // A null callback is written as a null binder.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                // Flags 0 make a two-way call, so this thread blocks until the server replies, and
                // a dead remote raises a RemoteException.
                this.remote.transact(1, data, reply, 0);
                // Rethrows any exception the server wrote in place of writeNoException, before any
                // result is read.
                reply.readException();
                // Returns the handle for the per-player calls.
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void destroy(int handle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // destroy is code 2 and sends only the handle.
                this.remote.transact(2, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void start(int handle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // start is code 3.
                this.remote.transact(3, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void pause(int handle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // pause is code 4.
                this.remote.transact(4, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void resume(int handle, int flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // The flag follows the handle, matching the reads in case 5.
                data.writeInt(flag);
                this.remote.transact(5, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void stop(int handle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // stop is code 6.
                this.remote.transact(6, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void reset(int handle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // reset is code 7.
                this.remote.transact(7, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String screenshot(int handle, RemoteParameter parameter) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // Writes 1 and then the parcel, or just 0; case 8 reads the flag first.
                if (parameter != null) {
                    data.writeInt(1);
                    parameter.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                this.remote.transact(8, data, reply, 0);
                reply.readException();
                // May be null, since readString returns null when the server wrote null.
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void prepare(int handle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // The per-player prepare is code 9.
                this.remote.transact(9, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void resume(int handle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // This resume is code 10, not 5, and sends no flag.
                this.remote.transact(10, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setSurface(int handle, Surface surface, Rect rect, int displayType) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // The surface and the rect each get their own presence flag, in this order,
                // followed by displayType.
                if (surface != null) {
                    data.writeInt(1);
                    surface.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                if (rect != null) {
                    data.writeInt(1);
                    rect.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeInt(displayType);
                this.remote.transact(11, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void seekTo(int handle, int position, int spinPoint) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // Writes position, then spinPoint, the order case 12 reads them.
                data.writeInt(position);
                data.writeInt(spinPoint);
                this.remote.transact(12, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setSpeed(int handle, int speed) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // The speed is sent as an int.
                data.writeInt(speed);
                this.remote.transact(13, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void suspend(int handle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                this.remote.transact(14, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setVolume(int handle, int volume) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // The volume is sent as an int.
                data.writeInt(volume);
                this.remote.transact(15, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setSourceExtra(int level, String tag, String fileName, int lineNumber, String message) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // Sends no handle, only level, tag, fileName, lineNumber and message in case 16's
                // order.
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(level);
                data.writeString(tag);
                data.writeString(fileName);
                data.writeInt(lineNumber);
                data.writeString(message);
                this.remote.transact(16, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setMultiDataSource(int handle, String[] urls) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // A null urls array is read back as null on the server side.
                data.writeStringArray(urls);
                this.remote.transact(17, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setDataSource(int handle, String url) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                data.writeString(url);
                this.remote.transact(18, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setCacheInfo(int handle, String uniqueIdentify, String playUrl, boolean isVip) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                data.writeString(uniqueIdentify);
                data.writeString(playUrl);
                // true is sent as 1 and false as 0.
                data.writeInt(isVip ? 1 : 0);
                this.remote.transact(19, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void updateCache(String uniqueIdentify, String playUrl, boolean isVip) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Sends no handle, unlike setCacheInfo.
                data.writeString(uniqueIdentify);
                data.writeString(playUrl);
                data.writeInt(isVip ? 1 : 0);
                this.remote.transact(20, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setBooleanOption(String uniqueIdentify, String playUrl, boolean isVip) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(uniqueIdentify);
                data.writeString(playUrl);
                data.writeInt(isVip ? 1 : 0);
                // setBooleanOption is code 21 and has the same layout as updateCache.
                this.remote.transact(21, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public RemoteParameter getParameter(int handle, int key) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                data.writeInt(key);
                this.remote.transact(22, data, reply, 0);
                reply.readException();
                // Reads the presence flag before the parcel, and 0 gives null.
                return reply.readInt() != 0 ? RemoteParameter.CREATOR.createFromParcel(reply) : null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int startRecording(int handle, RemoteParameter parameter) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // The optional parameter goes behind a presence flag, as case 23 expects.
                if (parameter != null) {
                    data.writeInt(1);
                    parameter.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                this.remote.transact(23, data, reply, 0);
                reply.readException();
                // Returns the int result of the recording call.
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int prepareRecording(int handle, RemoteParameter parameter) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // The optional parameter goes behind a presence flag, as case 24 expects.
                if (parameter != null) {
                    data.writeInt(1);
                    parameter.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                this.remote.transact(24, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int setParameter(int handle, int key, RemoteParameter parameter) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // The key goes before the optional parameter, matching case 25.
                data.writeInt(key);
                if (parameter != null) {
                    data.writeInt(1);
                    parameter.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                this.remote.transact(25, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getVideoHeightByBitrate(int handle, int bitrate) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                // Sends the handle, then the bitrate, for the height lookup at code 26.
                data.writeInt(bitrate);
                this.remote.transact(26, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getVideoWidthByBitrate(int handle, int bitrate) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                data.writeInt(bitrate);
                // The width lookup is code 27 and has the same layout as height.
                this.remote.transact(27, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getErrorCode() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Sends no arguments, and the reply holds the error code.
                this.remote.transact(28, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getStatus() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // getStatus is code 29 and sends no arguments.
                this.remote.transact(29, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean checkCache(RomCacheInfo vodInfo, int module) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // vodInfo goes behind a presence flag, followed by module.
                if (vodInfo != null) {
                    data.writeInt(1);
                    vodInfo.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeInt(module);
                this.remote.transact(30, data, reply, 0);
                reply.readException();
                // Any non-zero int reads as true.
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void removeCache(String uniqueIdentify, String playUrl) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(uniqueIdentify);
                data.writeString(playUrl);
                // removeCache is code 31 and sends two strings and no handle.
                this.remote.transact(31, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isSupported(String path, int cacheSize, int openRomSwitch, int fd) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Sends path, cacheSize, openRomSwitch and fd, the order case 32 reads them.
                data.writeString(path);
                data.writeInt(cacheSize);
                data.writeInt(openRomSwitch);
                data.writeInt(fd);
                this.remote.transact(32, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void prepare() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // The argument-free prepare is code 33, unlike prepare(handle) at code 9.
                this.remote.transact(33, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int getDuration() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // getDuration is code 34 and sends no handle.
                this.remote.transact(34, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void flush() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // flush is code 35 and sends no arguments.
                this.remote.transact(35, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String sqmExecudeDefaultTaskWithEpp(int action, int key, String sqmManagerInstanceId, String param) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(action);
                data.writeInt(key);
                data.writeString(sqmManagerInstanceId);
                data.writeString(param);
                // Sends two ints, then two strings; the String reply may be null.
                this.remote.transact(36, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void cancelRecording(int handle, int taskId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                data.writeInt(taskId);
                // cancelRecording is code 37: the handle, then the taskId.
                this.remote.transact(37, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void cancelPrepareRecording(int handle, int taskId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(handle);
                data.writeInt(taskId);
                // cancelPrepareRecording is code 38 and has the same layout as cancelRecording.
                this.remote.transact(38, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
