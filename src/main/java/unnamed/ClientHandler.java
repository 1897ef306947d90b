/*
 * Routes player events posted to a Handler onto per-instance CompositeListener callbacks, which
 * run on the looper given at construction. Each message's arg1 picks an entry in the players map
 * that MediaClient.getPlayers returns for the bound client, and a message whose entry is missing
 * is logged and dropped. Codes 2011 and 2012 carry a Pair in obj; every other code carries a
 * RemoteParameter whose value type depends on the code.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.huawei.PEPlayerInterface.PEHAData;
import com.huawei.PEPlayerInterface.PEScreenShotRecord;
import com.huawei.remoteplayer.RemoteParameter;

public class ClientHandler extends Handler {

    public final MediaClient binder;

    /**
     * The looper decides which thread runs every listener callback below.
     */
    public ClientHandler(MediaClient binder, Looper looper) {
        super(looper);
        this.binder = binder;
    }

    @Override
    public void handleMessage(Message message) {
        // arg1 is the player instance id for every message code, so this lookup guards all the
        // branches below.
        CompositeListener control = (CompositeListener) MediaClient.getPlayers(binder).get(message.arg1);
        if (control == null) {
            ErrorLogger.log(3, "ClientBinder", "handleMessage():null");
            return;
        }
        int i = message.what;
        if (i == 2011) {
            // 更新缓冲进度
            int status = message.arg1; // remoteid
            // For 2011 the percent travels in arg2, not in the Pair.
            int percent = message.arg2;
            Pair pair = (Pair) message.obj;
            int un = ((Integer) pair.first).intValue();
            if (MediaClient.getPlayers(binder).containsKey(status)) {
                CompositeListener remoteControl = (CompositeListener) MediaClient.getPlayers(binder).get(status);
                if (remoteControl == null) {
                    ErrorLogger.log(3, "ClientBinder", "handleMessage: InstanceId:" + status + " has been released!");
                    return;
                }
                remoteControl.onBufferingUpdate(remoteControl.asListener(), percent);
            }
        } else if (i == 2012) {
            int playerId = message.arg1;
            // For 2012 arg2 is the info code; the Pair holds the extra as first and a
            // RemoteParameter as second, whose value goes to onInfo unchanged.
            int stateId = message.arg2;
            Pair info = (Pair) message.obj;
            int infoParam = ((Integer) info.first).intValue();
            ErrorLogger.log(0, "ClientBinder", "handleMessage onInfo what:" + stateId + " extra:" + infoParam);
            if (MediaClient.getPlayers(binder).containsKey(playerId)) {
                CompositeListener remoteControl = (CompositeListener) MediaClient.getPlayers(binder).get(playerId);
                if (remoteControl == null) {
                    ErrorLogger.log(3, "ClientBinder", "handleMessage onInfo what:" + stateId + ", InstanceId:" + playerId + " has been released!");
                    return;
                }
                remoteControl.onInfo(remoteControl.asListener(), stateId, infoParam, ((RemoteParameter) info.second).getValue());
            }

        } else {
            ErrorLogger.log(0, "ClientBinder", StringUtils2.newBuilder("clientHandler handleMessage what:").append(message.what).toString());
            // All other messages must carry a RemoteParameter whose payload type depends on what;
            // the codes are the ones the service's PlayerHolder sends.
            RemoteParameter remoteInfo = (RemoteParameter) message.obj;
            // Codes without a case here are logged above and otherwise ignored.
            switch (message.what){
                case 1006:
                    control.onPrepared(control.asListener());
                    break;
                case 1007:
                    control.onCompletion(control.asListener());
                    break;
                case 1008:
                    // Unlike 2011, this buffering code reads the percent from the RemoteParameter
                    // payload as an Integer.
                    control.onBufferingUpdate(control.asListener(), ((Integer) remoteInfo.getValue()).intValue());
                    break;
                case 1009:
                    control.onStartPlaying(control.asListener());
                    break;
                case 1010:
                    control.onSeekComplete(control.asListener());
                    break;
                case 1011:
                    control.onSeekStart(control.asListener());
                    break;
                case 1012:
                    // Only the Rect's size is forwarded: a Rect of (0, 0, 1920, 1080) gives width
                    // 1920 and height 1080, and its position is dropped.
                    Rect rect = (Rect) remoteInfo.getValue();
                    control.onVideoSizeChanged(control.asListener(), rect.width(), rect.height());
                    break;
                case 1013:
                    PEHAData haData = (PEHAData) remoteInfo.getValue();
                    // The HA payload is unpacked into its key and value before it reaches the
                    // listener.
                    control.onHAEvent(haData.getKey(), haData.getValue());
                    break;
                case 1014:
                    PEScreenShotRecord record = (PEScreenShotRecord) remoteInfo.getValue();
                    // The screenshot record's label and status are forwarded, with null as the
                    // third argument.
                    control.onScreenshotResult(record.getLabel(), record.getStatus(), null);
                    break;
                default:
                    break;
            }
        }
    }
}
