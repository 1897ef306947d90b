/*
 * Collects network-state snapshots. Each accept call turns a Boolean into a NetworkRecord stamped
 * with the current time and adds it to records, a LimitQueue created with limit 16.
 * getRecordsSince returns the stored records whose timestamp is at or after a given start, and
 * snapshot builds a record for the current moment without storing it.
 */
package unnamed;

import com.huawei.hms.framework.common.LimitQueue;
import com.huawei.hms.framework.common.NetworkUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecordCollector extends ValueCallback2 {
    public static RecordCollector instance = new RecordCollector();

    public LimitQueue<HistoryRecord> records = new LimitQueue<>(16);

    @Override
    public void accept(Object obj) {
        // obj must be a Boolean: a null or any other type makes the cast or the unboxing throw.
        this.records.add(createRecord(System.currentTimeMillis(), ((Boolean) obj).booleanValue()));
    }

    public static RecordCollector getInstance() {
        return instance;
    }

    public NetworkRecord createRecord(long timestamp, boolean complete) {
        NetworkRecord record = new NetworkRecord();
        record.complete = complete;
        record.networkType = NetworkUtil.getNetworkType(SdkUtils.getAppContext());
        record.networkSubType = NetworkUtil.getNetworkSubType(SdkUtils.getAppContext());
        record.signalStrength = NetworkUtil.getSignalStrength(SdkUtils.getAppContext());
        record.wifiSignalLevel = NetworkUtil.getWifiSignalLevel(SdkUtils.getAppContext());
        record.mobileSignalLevel = NetworkUtil.getMobileSignalLevel(SdkUtils.getAppContext());
        record.timestamp = timestamp;
        return record;
    }

    public List<HistoryRecord> getRecordsSince(long previousStartTime) {
        List<HistoryRecord> filteredHistory = new ArrayList<>();
        LinkedList history = this.records;
        if (history == null) {
            return filteredHistory;
        }
        // Each element is read as a NetworkRecord, which matches what accept adds via
        // createRecord; the timestamp bound is inclusive.
        for (NetworkRecord record : (LinkedList<NetworkRecord>) history) {
            if (record.timestamp >= previousStartTime) {
                filteredHistory.add(record);
            }
        }
        return filteredHistory;
    }


    public HistoryRecord snapshot(boolean complete) {
        return createRecord(System.currentTimeMillis(), false);
    }
}
