package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the ads SDK's media download manager: download tasks wait until the phone is
 * online; its network receiver (NetworkReceiver) runs them again when the network comes back.
 */
public class TaskDispatcher {
    private final Context context;

    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public TaskDispatcher(Context context) {
        this.context = context.getApplicationContext();
        this.context.registerReceiver(new NetworkReceiver(this),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addTask(Runnable task) {
        pending.offer(task);
        AsyncDispatcher.execute(new StaticTaskRunner(this));
    }

    /** Runs the waiting tasks while the phone is online. */
    public static void dispatchTasks(TaskDispatcher dispatcher) {
        ConnectivityManager manager = (ConnectivityManager) dispatcher.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            HiAdLog.info("VideoDownloadManager", "offline, " + dispatcher.pending.size() + " tasks wait");
            return;
        }
        Runnable task;
        while ((task = dispatcher.pending.poll()) != null) {
            task.run();
        }
    }

    private static TaskDispatcher instance;

    /** The app's one dispatcher (SdkInitTask flushes it once the SDK is up). */
    public static synchronized TaskDispatcher getInstance() {
        if (instance == null) {
            instance = new TaskDispatcher(com.huawei.discover.library.base.utils.NetworkUtils.getApplication());
        }
        return instance;
    }

    public void flush() {
        dispatchTasks(this);
    }
}
