package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.discover.library.base.utils.NetworkUtils;

/**
 * Stand-in for the ads SDK's network state: refresh reads whether the phone is online and on Wi-Fi.
 */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private volatile boolean connected;

    private volatile boolean wifi;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        ConnectivityManager manager = (ConnectivityManager) NetworkUtils.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
        wifi = connected && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
