/*
 * Holds pending analytics events grouped by storage key, then by an inner key, and sends them in
 * the background when a tag is upgraded. upgradeForTag maps a tag to its storage keys.
 * dispatchUpgradeData then hands each key's map to an UpgradeEventsTask and drops that key, so its
 * events are dispatched only once. upgradeData must be filled before upgradeForTag is called;
 * otherwise the call only logs a warning.
 */
package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class UpgradeDataManager {
    public static UpgradeDataManager instance;
    public String upgradeSource;
    public Map<String, Map<String, List<AnalyticsEvent>>> upgradeData;

    public static class UpgradeEventsTask implements RunnableTask {
        public Map<String, List<AnalyticsEvent>> data;
        public String spKey;
        public String source;

        public UpgradeEventsTask(Map<String, List<AnalyticsEvent>> map, String str, String str2) {
            this.data = map;
            this.spKey = str;
            this.source = str2;
        }

        @Override
        public void run() {
            AppLog.info("UpgradeDataManager", "UpgradeEventsTask is running");
            // Each inner list goes out as its own EventSender batch, all tagged with the same
            // storage key and source.
            for (Map.Entry<String, List<AnalyticsEvent>> value : this.data.entrySet()) {
                AnalyticsEvent[] analyticsEventArr = new AnalyticsEvent[value.getValue().size()];
                new EventSender(SdkUtils.getSdkContext(), this.spKey, value.getValue().toArray(analyticsEventArr), this.source, "").send();
            }
        }
    }

    public static synchronized void createInstance() {
        synchronized (UpgradeDataManager.class) {
            if (instance == null) {
                instance = new UpgradeDataManager();
            }
        }
    }

    public synchronized void upgradeForTag(String str) {
        if (this.upgradeData == null) {
            AppLog.warn("UpgradeDataManager", "upgradeData is null");
            return;
        }
        // For tag "abc" this dispatches "abc-oper", "abc-maint" and "abc-diffprivacy". The default
        // tag is dispatched under its own name only.
        if (!"_default_config_tag".equals(str)) {
            dispatchUpgradeData(str + "-oper");
            dispatchUpgradeData(str + "-maint");
            str = str + "-diffprivacy";
        }
        dispatchUpgradeData(str);
    }

    /**
     * Assumes upgradeData is non-null, which upgradeForTag checks before calling.
     */
    public final void dispatchUpgradeData(String str) {
        Map<String, List<AnalyticsEvent>> map = this.upgradeData.get(str);
        if (map == null || map.size() <= 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("instanceData is null，not have this spKey data,or instanceData size == 0,");
            stringBuilder.append(str);
            AppLog.info("UpgradeDataManager", stringBuilder.toString());
            return;
        }
        NetworkUtils.runTask(new UpgradeEventsTask(map, str, this.upgradeSource));
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("remove instance data , spkey: ");
        stringBuilder2.append(str);
        AppLog.info("UpgradeDataManager", stringBuilder2.toString());
        // The task keeps its own reference to the map, so removing the key does not empty the
        // batch being sent.
        this.upgradeData.remove(str);
    }
}
