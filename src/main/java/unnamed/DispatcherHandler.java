package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.huawei.hms.framework.common.Logger;

public class DispatcherHandler extends Handler {

  public final NetDiagDispatcher dispatcher;

  public DispatcherHandler(NetDiagDispatcher dispatcher, Looper looper) {
    super(looper);
    this.dispatcher = dispatcher;
  }

  @Override
  public void handleMessage(Message message) {
    // Callbacks are found by message.what; a message with no registered callback is only logged.
    super.handleMessage(message);
    // Get the internal callback based on the message ID
    final ValueCallback2 callback = dispatcher.callbacks.get(message.what);

    // Check whether a callback is registered for this message
    if (null != callback) {
      Logger.println(Log.INFO, "DispatcherMessage", "the handler message will obtain, what ="
          + message.what);
      callback.accept(message.obj);
    } else {
      Logger.println(Log.INFO, "DispatcherMessage", "please register firstly");
    }
  }
}
