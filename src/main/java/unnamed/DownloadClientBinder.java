/*
 * Binder stub that receives download events from another process. It forwards each one to the
 * media client's bridge handler as message 101, with the event string as obj.
 */
package unnamed;

import android.os.Message;
import android.os.RemoteException;

/** 移动调用aidl辅助文件的服务文件实现 */
public class DownloadClientBinder extends DownloadParam.Stub {
  public final MediaClient service;

  public DownloadClientBinder(MediaClient mediaClient) {
    this.service = mediaClient;
  }

  @Override
  public void dispatchDownloadEvent(String event) throws RemoteException {
    ErrorLogger.printLog(0, "ClientBinder",
        "onDownloadEvent() event:" + event);
    // Until a handler exists, events are logged and dropped.
    if (MediaClient.getBridgeHandler(this.service) == null) {
      ErrorLogger.printLog(
          3, "ClientBinder", "handleSendMessage fail eventHandler is " + "null");
      return;
    }
    Message message = MediaClient.getBridgeHandler(this.service).obtainMessage(101, event);
    MediaClient.getBridgeHandler(this.service).sendMessage(message);
  }
}
