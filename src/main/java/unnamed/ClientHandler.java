package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.PEPlayerInterface.PEHAData;
import com.huawei.PEPlayerInterface.PEScreenShotRecord;
import com.huawei.remoteplayer.RemoteParameter;

public class ClientHandler extends Handler {

    public final ClientBinder binder;

    public ClientHandler(ClientBinder binder, Looper looper) {
        super(looper);
        this.binder = binder;
    }

    @Override
    public void handleMessage(Message message) {
        // arg1 holds the remote instance id; a message for an unknown or released instance is
        // dropped.
        RemoteControl control = (RemoteControl) ClientBinder.getInstances(binder).get(message.arg1);
        if (control == null) {
            ErrorLogger.log(3, "ClientBinder", "handleMessage():null");
            return;
        }
        int i = message.what;
        // 2011 is a buffering update: arg2 is the percent and obj is a pair of an Integer and a
        // RemoteParameter.
        if (i == 2011) {
            // 更新缓冲进度
            int status = message.arg1; // remoteid
            int percent = message.arg2;
            SizePair pair = (SizePair) message.obj;
            int un = ((Integer) pair.first).intValue();
            if (ClientBinder.getInstances(binder).containsKey(status)) {
                RemoteControl remoteControl = (RemoteControl) ClientBinder.getInstances(binder).get(status);
                if (remoteControl == null) {
                    ErrorLogger.log(3, "ClientBinder", "handleMessage: InstanceId:" + status + " has been released!");
                    return;
                }
                remoteControl.onBufferingUpdate(remoteControl.getPlayer(), percent, un, ((RemoteParameter) pair.second).r());
            }
        } else if (i == 2012) {
            int playerId = message.arg1;
            int stateId = message.arg2;
            SizePair info = (SizePair) message.obj;
            int infoParam = ((Integer) info.first).intValue();
            ErrorLogger.log(0, "ClientBinder", StringUtils2.concat("handleMessage onInfo what:", stateId, " extra:", infoParam));
            if (ClientBinder.getInstances(binder).containsKey(playerId)) {
                RemoteControl remoteControl = (RemoteControl) ClientBinder.getInstances(binder).get(playerId);
                if (remoteControl == null) {
                    ErrorLogger.log(3, "ClientBinder", "handleMessage onInfo what:" + stateId + ", InstanceId:" + playerId + " has been released!");
                    return;
                }
                remoteControl.onInfo(remoteControl.getPlayer(), stateId, infoParam, ((RemoteParameter) info.second).r());
            }

        } else {
            ErrorLogger.log(0, "ClientBinder", StringUtils2.newBuilder("clientHandler handleMessage what:").append(message.what).toString());
            // All other messages must carry a RemoteParameter whose payload type depends on what.
            RemoteParameter remoteInfo = (RemoteParameter) message.obj;
            switch (message.what){
                case 1006:
                    control.onBufferingStart(control.getPlayer());
                    break;
                case 1007:
                    control.onBufferingEnd(control.getPlayer());
                    break;
                case 1008:
                    control.onStreamBalance(control.getPlayer(), ((Integer) remoteInfo.r()).intValue());
                    break;
                case 1009:
                    control.onSeekComplete(control.getPlayer());
                    break;
                case 1010:
                    control.onCompletion(control.getPlayer());
                    break;
                case 1011:
                    control.onInfinitePlayback(control.getPlayer());
                    break;
                case 1012:
                    Rect rect = (Rect) remoteInfo.r();
                    // The new video size is taken from the Rect's width and height.
                    control.onVideoSizeChanged(control.getPlayer(), rect.width(), rect.height());
                    break;
                case 1013:
                    PEHAData haData = (PEHAData) remoteInfo.r();
                    control.onHaData(haData.r(), haData.s());
                    break;
                case 1014:
                    PEScreenShotRecord record = (PEScreenShotRecord) remoteInfo.r();
                    control.onScreenShot(record.t(), record.s(), null);
                    break;
                default:
                    break;
            }
        }
    }
}
