/*
 * A process-wide cache of network snapshots, each holding type, detailed state and time, in a
 * queue limited to 16 entries. Every accepted event takes a fresh snapshot. The first two are
 * always kept, and after that a snapshot is kept only when the state turns to connected or the
 * network type changes while connected. getSnapshotsSince returns the kept snapshots with
 * timestamps at or after a given time.
 */
package unnamed;

import android.net.NetworkInfo;

import com.huawei.hms.framework.common.LimitQueue;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class NetworkInfoCache extends ValueCallback2 {
    public static volatile NetworkInfoCache instance = new NetworkInfoCache();
    public LimitQueue<NetworkState> snapshots;

    public NetworkInfoCache() {
        this.snapshots = new LimitQueue(16);
    }

    @Override
    public void accept(Object data) {
        NetworkSnapshot nowSnapshot = this.createSnapshot(System.currentTimeMillis());
        if(this.snapshots.size() < 2) {
            this.snapshots.add(nowSnapshot);
        } else {
            NetworkState last = (NetworkState)this.snapshots.get(this.snapshots.size() - 1);
            boolean shouldAdd = false;
            // Records a transition into connected, including when the last entry is null.
            if((last == null || ((NetworkSnapshot)last).state != NetworkInfo.DetailedState.CONNECTED) && nowSnapshot.state == NetworkInfo.DetailedState.CONNECTED) {
                shouldAdd = true;
                Logger.println(2, "NetworkInfoCache", "Find network state changed to connected");
            }

            if(!shouldAdd) {
                // Records a switch of network type while connected both before and after, e.g.
                // from one connected type to another.
                if(last != null && ((NetworkSnapshot)last).state == NetworkInfo.DetailedState.CONNECTED && nowSnapshot.state == NetworkInfo.DetailedState.CONNECTED && ((NetworkSnapshot)last).networkType != nowSnapshot.networkType) {
                    shouldAdd = true;
                    Logger.println(2, "NetworkInfoCache", "Find network type changed");
                }
            }

            if(shouldAdd) {
                this.snapshots.add(nowSnapshot);
            }
        }

    }

    public List<NetworkState> getSnapshotsSince(long timestamp) {
        ArrayList result = new ArrayList();
        if(this.snapshots == null) {
            return result;
        } else {
            for (NetworkState state : this.snapshots) {
                NetworkSnapshot snapshot = (NetworkSnapshot)state;
                // Inclusive bound: a snapshot taken exactly at the given timestamp is returned.
                if(snapshot.timestamp >= timestamp) {
                    result.add(snapshot);
                }
            }

            return result;
        }
    }

    public static NetworkInfoCache getInstance() {
        return instance;
    }

    public NetworkSnapshot createSnapshot(long timestamp) {
        NetworkSnapshot snapshot = new NetworkSnapshot();
        snapshot.networkType = NetworkUtil.getNetworkType(SdkUtils.getAppContext());
        snapshot.state = NetworkUtil.networkStatus(SdkUtils.getAppContext());
        snapshot.timestamp = timestamp;
        return snapshot;
    }

    /**
     * Builds a fresh snapshot in every case, whatever forceCreate is.
     */
    public NetworkState createSnapshotNow(boolean forceCreate) {
        return this.createSnapshot(System.currentTimeMillis());
    }
}
