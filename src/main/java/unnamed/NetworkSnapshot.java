package unnamed;

import android.net.NetworkInfo;

/**
 * The active network's kind and state at one moment (NetworkInfoCache.createSnapshot).
 */
public class NetworkSnapshot implements NetworkState {
    public int networkType;

    /**
     * Android's detailed connection state (for example CONNECTED) at timestamp.
     */
    public NetworkInfo.DetailedState state;

    public long timestamp;
}
