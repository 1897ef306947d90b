/*
 * Android calls these methods when binding to the player service succeeds or when the service goes
 * away. Each call stores or clears MediaClient's server interface and sets its status: 1 while
 * connected, 0 after a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * MediaClient's connection to the player service: keeps the service's interface while bound.
 */
public class MediaServerConnection implements ServiceConnection {
    public final MediaClient client;

    public MediaServerConnection(MediaClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ErrorLogger.printLog(1, "ClientBinder", "onServiceConnected");
        // asInterface wraps the binder in a proxy, or returns the local object for an in-process
        // service, so MediaClient can call the service through RegistMediaPlayer.
        MediaClient.setMediaServer(client, RegistMediaPlayer.Stub.asInterface(service));
        MediaClient.setServiceStatus(client, 1);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ErrorLogger.printLog(2, "ClientBinder", "onServiceDisconnected");
        // Clearing the reference stops calls on a dead binder. The system may bind again later and
        // call onServiceConnected once more.
        MediaClient.setMediaServer(client, null);
        MediaClient.setServiceStatus(client, 0);
    }
}
