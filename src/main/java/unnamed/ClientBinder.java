/*
 * A binder callback stub that hands strings from the remote side to its owning MediaClient's
 * callback handler.
 */
package unnamed;

import android.os.Message;
import android.os.RemoteException;

public class ClientBinder extends PluginCallback.Stub {
    public final MediaClient owner;

    /**
     * MediaClient call back stub
     *
     * @param owner owner
     */
    public ClientBinder(MediaClient owner) {
        this.owner = owner;
    }

    @Override
    public void sendMessage2(String result) throws RemoteException {
        // If no handler exists yet, the result is logged at level 3 and dropped.
        if (MediaClient.getCallbackHandler(this.owner) == null) {
            ErrorLogger.printLog(3, "ClientBinder", "handleSendMessage fail PluginHandler is null");
            return;
        }
        // The handler is read again for each step, so a non-null check only covers that moment.
        // The message carries what 0 and the result string as its object.
        final Message msg = MediaClient.getCallbackHandler(this.owner).obtainMessage(0, result);
        MediaClient.getCallbackHandler(this.owner).sendMessage(msg);
    }
}
