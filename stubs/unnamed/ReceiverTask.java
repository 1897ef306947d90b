package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's handling of a network change by the media download manager: the
 * waiting downloads run if the phone is online.
 */
public class ReceiverTask implements Runnable {
    private final NetworkReceiver receiver;

    private final Context context;

    public ReceiverTask(NetworkReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        TaskDispatcher.dispatchTasks(receiver.manager);
    }
}
