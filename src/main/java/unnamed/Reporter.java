/*
 * Holds broadcast receivers for network state, system keys and scroll-to-top events on one
 * Context. A process-wide instance is built from the application NetworkUtils returns, the first
 * time ReportSink is used. registerNetStateReceiver creates the network receiver and
 * unregisterNetStateReceiver removes it, and setNetStateChangeCallback reaches it only in between.
 * The system-key and scroll-to-top setters forward per card id only after something assigns their
 * public receiver fields.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.huawei.discover.feed.common.receivers.NetStateChangeReceiver;
import com.huawei.discover.feed.common.receivers.ScrollToTopReceiver;
import com.huawei.discover.feed.common.receivers.SystemKeyReceiver;
import com.huawei.discover.library.base.utils.NetworkUtils;

public class Reporter {
    public Context context;
    public NetStateChangeReceiver netStateReceiver;
    public SystemKeyReceiver systemKeyReceiver;
    public ScrollToTopReceiver scrollToTopReceiver;

    public Reporter(Context context, ReportConfig reportConfig) {
        this.context = context;
    }

    /**
     * 注册网络状态回调
     */
    public void setNetStateChangeCallback(NetStateChangeReceiver.NetStateListener netStateListener) {
        // Before registration the listener is dropped without a log line.
        if (netStateReceiver == null) {
            return;
        }
        Logger2.info("BroadcastReceiverManager", "setNetStateChangeCallback callback is null ? " +
            (netStateListener == null));
        netStateReceiver.setListener(netStateListener);
    }

    /**
     * 注销网络状态回调
     */
    public void unregisterNetStateReceiver() {
        if (netStateReceiver == null) {
            return;
        }

        Logger2.info("BroadcastReceiverManager", "unregisterNetStateReceiver");
        try {
            context.unregisterReceiver(netStateReceiver);
        } catch (IllegalArgumentException e) {
            // The shared instance keeps the context it was built with; a receiver registered on an
            // earlier application instance is no longer known to it.
            Logger2.warnMessage("BroadcastReceiverManager", "Receiver not registered");
        }
        // Cleared even when unregistering failed, so the next register call builds a fresh
        // receiver.
        netStateReceiver = null;
    }

    /**
     * 注册网络状态回调
     */
    public void registerNetStateReceiver() {
        // A second call while registered does nothing, so the receiver is never registered twice.
        if (netStateReceiver != null) {
            return;
        }

        Logger2.info("BroadcastReceiverManager", "registerNetStateReceiver");

        netStateReceiver = new NetStateChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only senders holding this permission can deliver to the receiver, and the null handler
        // runs onReceive on the main thread.
        context.registerReceiver(netStateReceiver, filter, "com.huawei.intelligent.permission.HIBOARD_RECEIVER", null);
    }

    /**
     * 注册系统按键回调
     */
    public void setOnSystemKeyCallBack(String cardId, final ReportEvent event) {
        if (systemKeyReceiver == null) {
            return;
        }
        Logger2.info("BroadcastReceiverManager", "setOnSystemKeyCallBack " + cardId + " " + (event == null));
        systemKeyReceiver.registerListener(cardId, event);
    }

    /**
     * 注册滚动到顶部回调
     */
    public void setOnScrollToTopCallBack(String cardId, final Action listener) {
        if (scrollToTopReceiver == null) {
            return;
        }
        Logger2.info("BroadcastReceiverManager", "setOnScrollToTopCallBack " + cardId + " " + (listener == null));
        scrollToTopReceiver.registerListener(cardId, listener);
    }

    public static class ReportSink {
        /**
         * The JVM builds this once, thread-safely, the first time ReportSink is used.
         */
        public static final Reporter instance = new Reporter(NetworkUtils.getApplication(), null);
    }
}
