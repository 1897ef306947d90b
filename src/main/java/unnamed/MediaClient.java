/*
 * Keeps one process-wide connection to RemoteService and routes player traffic between local
 * CompositeListener objects and the remote RegistMediaPlayer. createInstance builds the client on
 * the first call that has a non-null context, and the constructor binds the service right away.
 * createDmpPlayer registers a listener with the server and stores it in mediaPlayers under the key
 * the server returns. Messages handled by EventHandler on the shared loop thread are matched back
 * to a listener by that key. Every server call goes through getService, which throws
 * RemoteException while mediaServer is still null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Pair;

import com.huawei.remoteplayer.RemoteParameter;
import com.huawei.remoteplayer.RemoteService;

import java.util.HashMap;
import java.util.Map;

/**
 * Client that binds to the remote media service and dispatches player events
 *
 */
public final class MediaClient {
    private static final String TAG = "ClientBinder";

    public Handler mainThreadHandler;
    public int serviceStatus;
    /**
     * Monitor held during the second, locked check in createInstance.
     */
    public static final InstanceLock lock = new InstanceLock();

    /**
     * One loop thread shared by every client; the static block starts it so that createDmpPlayer
     * can get its looper for EventHandler.
     */
    public static final HandlerThread loopThread = new HandlerThread("Event_LoopThread:");

    /**
     * volatile lets the unlocked check in createInstance see a fully constructed client that was
     * published by another thread.
     */
    public static volatile MediaClient instance = null;
    public Handler handler;
    public Context context;
    public Handler callbackHandler;
    public Handler bridgeHandler;

    class EventHandler extends Handler {

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Players are looked up by msg.arg1, the key from registerListener; messages for keys
            // that are absent or mapped to null are logged and dropped.
            CompositeListener mediaPlayer = mediaPlayers.get(msg.arg1);
            if (mediaPlayer == null) {
                ErrorLogger.printLog(3, TAG, "mediaPlayCallBack():null");
                return;
            }
            // Message 2012 has its own layout: arg2 is the info code, and obj is a Pair of an
            // Integer extra and a RemoteParameter payload.
            if (msg.what == 2012) {
                int key = msg.arg1;
                int what = msg.arg2;
                Pair p = (Pair)msg.obj;
                int extra = (Integer) p.first;
                ErrorLogger.printLog(0, TAG, "EventHandler handleMessage onInfo what:" + what + " extra:" + extra);
                if (mediaPlayers.containsKey(key)) {
                    CompositeListener mediaPlayer1 = mediaPlayers.get(key);
                    if (mediaPlayer1 == null) {
                        ErrorLogger.printLog(3, TAG, "EventHandler handleMessage onInfo what:" + what
                                + ", InstanceId:" + key + " has been released!");
                        return;
                    }
                    mediaPlayer1.onInfo(mediaPlayer1.asListener(), what, extra, ((RemoteParameter) p.second).getValue());
                }
                return;
            }
            ErrorLogger.printLog(0, TAG, "EventHandler handleMessage what:" + msg.what);
            // For the other codes obj is a RemoteParameter. 1006, 1008 and 1009 reach onPrepared,
            // onBufferingUpdate (with the value cast to Integer) and onStartPlaying; any other
            // code is only logged.
            RemoteParameter param = (RemoteParameter)msg.obj;
            switch (msg.what) {
                case 1006:
                    mediaPlayer.onPrepared(mediaPlayer.asListener());
                    break;
                case 1008:
                    mediaPlayer.onBufferingUpdate(mediaPlayer.asListener(), (Integer) param.getValue());
                    break;
                case 1009:
                    mediaPlayer.onStartPlaying(mediaPlayer.asListener());
                    break;
            }
        }
    }

    public ServiceConnection serviceConnection;

    static {

        // Started once when the class loads, before any client can ask for its looper.
        loopThread.start();
    }

    /**
     * This field was to save RegistMediaPlayer
     */
    public RegistMediaPlayer mediaServer = null;

    /**
     * Map of plqyer instances
     */
    public Map<Integer, CompositeListener> mediaPlayers;

    public EventHandler eventHandler = null;

    public PlayerCallback.Stub playCallback;

    /**
     * serviceConnection must be set before bindService runs at the end of the constructor, because
     * it is passed to Context.bindService.
     */
    public MediaClient(Context context, Handler handler) {
        this.mediaPlayers = new HashMap<>(20);
        this.context = null;
        this.handler = null;
        this.mediaServer = null;
        this.serviceStatus = 0;
        this.mainThreadHandler = new ClientHandler(this, Looper.getMainLooper());
        this.playCallback = new PlayerCallbackImpl(this);
        this.eventHandler = null;
        new ClientBinder(this);
        new DownloadClientBinder(this);
        this.serviceConnection = new MediaServerConnection(this);
        ErrorLogger.printLog(1, TAG, "new ClientBinder:"+context);
        this.context = context;
        this.handler = handler;
        // Binding starts inside the constructor, so the single instance begins connecting as soon
        // as it is created.
        this.bindService(context);
    }

    /**
     * get instance
     *
     * @param context Context
     * @return MediaClient
     */
    public static MediaClient getInstance(Context context) {
        // With a null context this only returns the existing instance, or null, and never creates
        // one; ErrorLogger.log relies on that.
        return createInstance(context, null);
    }

    /**
     * Releases the preloaded player
     */
    public void release() {

        // Any failure, including the RemoteException that getService throws while no server is
        // set, is logged and swallowed.
        try {
            this.getService().prepare();
        } catch (Exception e) {
            StringUtils2.logException(e, new StringBuilder("releasePreload: "), 3, TAG);
        }

    }

    public final void bindService(Context context) {

        ErrorLogger.printLog(1, TAG, "bindService");
        Intent intent = new Intent(context, RemoteService.class);
        // Restricting the intent to this app's own package means only the local RemoteService can
        // be bound.
        intent.setPackage(context.getPackageName());
        context.bindService(intent, this.serviceConnection, 1 | 64);
    }

    public static MediaClient createInstance(Context context, Handler handler) {
        // Double-checked creation: the unlocked read avoids locking once the instance exists, and
        // the locked re-check stops two threads from both constructing one. A null context leaves
        // instance null.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null && context != null) {
                    instance = new MediaClient(context, handler);
                }
            }
        }
        return instance;
    }

    /**
     * 调用plqyer
     *
     * @return RegistMediaPlayer
     * @throws RemoteException RemoteException
     */
    public RegistMediaPlayer getService() throws RemoteException {
        // Reading the field once into a local keeps the null check and the returned value
        // consistent, even if the field changes in between.
        RegistMediaPlayer server = this.mediaServer;
        if (server != null) {
            return server;
        }
        throw new RemoteException("MediaServer is unavailable");
    }

    /**
     * release a player
     *
     * @param key    player key
     * @param isResume boolean
     */
    public void releaseDmpPlayer(int key, boolean isResume) {
        try {
            // isResume chooses between resume and destroy. If the server call throws, the removal
            // below is skipped and the listener stays in mediaPlayers.
            if (isResume) {
                this.getService().resume(key);
            } else {
                this.getService().destroy(key);
            }
            CompositeListener mediaplayerAdapter = this.mediaPlayers.remove(key);
            int state = this.serviceStatus;
            ErrorLogger.printLog(1, TAG, "releaseDmpPlayer: " + mediaplayerAdapter + " serviceStatus:" + state);
        } catch (Exception e) {
            StringUtils2.logException(e, new StringBuilder("releaseDmpPlayer: "), 3, TAG);
        }

    }

    /**
     * create DmpPlayer
     *
     * @param compositeListener MediaPlayerAdapter
     * @param instanceType      int
     * @param packageSign       string
     * @return int
     */
    public int createDmpPlayer(CompositeListener compositeListener, int instanceType, String packageSign) {
        // If registration throws, key stays 0, no listener is stored, and 0 is returned.
        int key = 0;
        String nativeLibraryDir = this.context.getApplicationInfo().nativeLibraryDir;
        try {
            // 此处的callback是服务端的callback，客户端的callback，放在了compositeListener里，这两个是通过key进行绑定
            key = this.getService().registerListener(nativeLibraryDir, instanceType, packageSign, this.playCallback);
            // HashMap.put replaces any listener already stored under the same key.
            this.mediaPlayers.put(key, compositeListener);

        } catch (RemoteException e) {
            ErrorLogger.printLog(3, TAG, "createDmpPlayer: " + e.getMessage());
        }
        // The EventHandler is created lazily on the first createDmpPlayer, even when registration
        // failed, and is then reused; until then getEventHandler returns null.
        if (this.eventHandler == null) {
            Looper looper = loopThread.getLooper();
            if (looper != null) {
                this.eventHandler = new EventHandler(looper);
            } else {
                ErrorLogger.printLog(3, TAG,
                        "createDmpPlayer: failed to getLooper.");
            }
        }
        return key;
    }

    /**
     * execute string
     *
     * @param commandCode int
     * @param sqmLevel    int
     * @param eventType   String
     * @param payLoad     String
     * @return String
     */
    public String sqmExecute(int commandCode, int sqmLevel, String eventType, String payLoad) {
        // This value is returned when getService or the remote call throws.
        String result = "-1000";
        try {
            result = this.getService().sqmExecudeDefaultTaskWithEpp(commandCode, sqmLevel, eventType, payLoad);
        } catch (Exception e) {
            StringUtils2.logException(e, new StringBuilder("sqmExecute: "), 3, TAG);
        }

        return result;
    }

    /**
     * Sets the handle that getService returns; setting null makes later server calls throw
     * RemoteException again.
     */
    public static RegistMediaPlayer setMediaServer(MediaClient clientRef, RegistMediaPlayer ireg) {
        clientRef.mediaServer = ireg;
        return ireg;
    }

    /**
     * create a player on the media service
     *
     * @return int
     */
    public int createPlayer() {
        // Returns the server's getDuration result, or -1 when getService or the remote call throws
        // RemoteException.
        int errorCode = -1;

        int result;
        try {
            result = this.getService().getDuration();
        } catch (RemoteException e) {
            ErrorLogger.printLog(3, TAG, "createDmpPlayer: " + e.getMessage());
            result = errorCode;
        }

        return result;
    }

    /**
     * Records the status; within this class it is read only for the log line in releaseDmpPlayer.
     */
    public static int setServiceStatus(MediaClient clientRef, int status) {
        clientRef.serviceStatus = status;
        return status;
    }

    public static Handler getHandler(MediaClient clientRef) {
        return clientRef.handler;
    }

    public static Map getPlayers(MediaClient clientRef) {
        return clientRef.mediaPlayers;
    }

    public static EventHandler getEventHandler(MediaClient clientRef) {
        return clientRef.eventHandler;
    }

    public static Handler getCallbackHandler(MediaClient clientRef) {
        return clientRef.callbackHandler;
    }

    public static Handler getBridgeHandler(MediaClient clientRef) {
        return clientRef.bridgeHandler;
    }

    public static Context getContext(MediaClient clientRef) {
        return clientRef.context;
    }

    /**
     * Binds again through the given context, without replacing the stored context field.
     */
    public static void bindServiceOf(MediaClient client, Context context) {
        client.bindService(context);
    }
}
