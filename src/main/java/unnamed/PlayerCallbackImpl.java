/*
 * Routes the three remote callbacks in three ways. Infos become messages on the client's main
 * handler, events become message 2012 on its event handler, and requests become a direct onError
 * call whose boolean goes back to the service. isPlaying scans every player registered in the
 * client.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

import com.huawei.remoteplayer.RemoteParameter;

import java.util.Map;

/**
 * The client's end of the player service's callback: events go to the main thread handler, infos
 * to the event loop thread (code 2012), and errors are answered at once by the player's listener.
 */
public class PlayerCallbackImpl extends PlayerCallback.Stub {
    public final MediaClient client;

    public PlayerCallbackImpl(MediaClient client) {
        this.client = client;
    }

    @Override
    public void onPlayInfo(int key, int code, RemoteParameter parameter) {
        Handler handler = client.mainThreadHandler;
        // With no main handler the info is dropped. Otherwise the message carries code as what,
        // key as arg1 and the parameter as obj.
        if (handler != null) {
            handler.obtainMessage(code, key, 0, parameter).sendToTarget();
        }
    }

    @Override
    public boolean onPlayEvent(int key, int what, int extra, RemoteParameter parameter) {
        Handler handler = MediaClient.getEventHandler(client);
        if (handler == null) {
            return false;
        }
        // A Message holds only two ints, so key goes in arg1, what in arg2, and extra is paired
        // with the parameter in obj.
        handler.obtainMessage(2012, key, what, new Pair<>(extra, parameter)).sendToTarget();
        return true;
    }

    @Override
    public boolean onPlayRequest(int key, int what, int extra, RemoteParameter parameter) {
        CompositeListener listener = (CompositeListener) MediaClient.getPlayers(client).get(key);
        if (listener == null) {
            ErrorLogger.printLog(3, "ClientBinder", "onPlayRequest: InstanceId:" + key + " has been released!");
            return false;
        }
        // Runs synchronously, so the listener's answer is the reply to the service. A null
        // parameter is passed on as a null value.
        return listener.onError(listener.asListener(), what, extra, parameter == null ? null : parameter.getValue());
    }

    /**
     * Returns true as soon as any registered player reports playing, and false when none does or
     * none is registered.
     */
    public boolean isPlaying() {
        Map<Integer, CompositeListener> players = MediaClient.getPlayers(client);
        for (CompositeListener listener : players.values()) {
            if (listener.asListener().isPlaying()) {
                return true;
            }
        }
        return false;
    }
}
