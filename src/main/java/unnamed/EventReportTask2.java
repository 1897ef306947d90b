/*
 * Runs one upload pass for cached analytics events. It picks either a full report or a report for
 * one cache name from a stored key time and the tag/type pair. It then loads events from
 * EventCache and from the "cached_v2_1" preferences and merges them into one map keyed by tag,
 * then by inner key. A full report hands that map to UpgradeDataManager for each configured tag;
 * otherwise the lists under the name go to EventSender. Afterwards the cache is cleared and
 * ReportScheduler is asked for the next run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * EventReportTask
 */
public final class EventReportTask2 implements AbsevBase {
    /**
     * context
     */
    public Context context;

    /**
     * eventTag
     */
    public String eventTag;

    /**
     * eventType
     */
    public String eventType;

    /**
     * reportTag
     */
    public String reportTag;

    /**
     * sendMode
     */
    public int sendMode = -1;

    public EventReportTask2(Context context, String eventTag, String eventType, String reportTag) {
        this.context = context;
        this.eventTag = eventTag;
        this.eventType = eventType;
        this.reportTag = reportTag;
    }

    @Override
    public void run() {
        AppLog.infoFormat("HiAnalytics/event", "run report.TAG : %s,TYPE: %s", this.eventTag, this.eventType);
        String name = eventTag;
        // 检查过期时间
        boolean isFullReport = false;
        // When "analytics_key" has no stored time, the "Privacy_MY" value is used. When it has
        // one, that preferences file is deleted from the shared_prefs folder beside the files
        // directory, after the value was read.
        long expireTime = SdkUtils.getSpLong("analytics_key", "flashKeyTime", -1);
        if (expireTime == -1) {
            expireTime = SdkUtils.getSpLong("Privacy_MY", "flashKeyTime", -1);
        } else {
            Context appContext = SdkUtils.getSdkContext();
            File file = new File(appContext.getFilesDir(),
                    StringUtils2.builderOf("../shared_prefs/").append(SdkUtils.getSpFileName(appContext, "analytics_key")).append(".xml").toString());
            if (file.exists() && file.delete()) {
                AppLog.warn("HiAnalyticsSharedPreference", "delete sp file");
            }
        }

        // 43200000 ms is 12 hours. A missing time of -1 counts as expired, because the difference
        // is the whole current epoch time plus one, far above the limit.
        boolean isExpired = System.currentTimeMillis() - expireTime > 43200000;
        if (isExpired) {
            // 触发全量上报
            isFullReport = true;
            // Only the expired case sets sendMode to 1; every other path passes -1 to the
            // scheduler.
            sendMode = 1;
        } else if (TextUtils.isEmpty(this.eventType) && TextUtils.isEmpty(this.eventTag)) {
            isFullReport = true;
        } else if (!"_default_config_tag".equals(eventTag) && "allType".equals(eventType)) {
            AppLog.warn("EventReportTask", "eventType UnKnown,Stop Report!");
            return;
        } else if (!"_default_config_tag".equals(eventTag) && !"allType".equals(eventType)) {
            // A specific tag with a concrete type reads the cache name tag-type, so tag "a" and
            // type "b" give "a-b". The default config tag keeps its bare name.
            name = StringUtils2.concatBuilder(name, "-").append(eventType).toString();
        }

        Map<String, Map<String, List<AnalyticsEvent>>> eventData = EventCache.loadEvents(this.context, name, isFullReport);
        Context ctx = this.context;
        SharedPreferences preferences = SdkUtils.getSp("cached_v2_1");
        Map<String, Map<String, List<AnalyticsEvent>>> stateData;
        // Without preferences or a context, stateData stays null and the run ends with the data
        // error warning below.
        if (preferences != null && ctx != null) {
            stateData = new HashMap<>();
            if (isFullReport) {
                Map<String, String> cached = SdkUtils.getAllStrings(preferences);
                // A full report parses every stored entry, but only when there are between 1 and
                // 200 of them; otherwise stateData stays empty and only EventCache data is merged.
                if (cached.size() <= 200 && cached.size() != 0) {
                    for (Map.Entry<String, String> entry : cached.entrySet()) {
                        EventLoader.parseEvents(entry.getKey(), entry.getValue(), ctx, stateData);
                    }
                } else {
                    AppLog.warn("ActionData", "get state data \uff1aThe number of data obtained is too much! or No data");
                }
            } else {
                // A single-name report parses only that key, and an empty string is used when the
                // key is absent.
                EventLoader.parseEvents(name, SdkUtils.getSpString("cached_v2_1", name, ""), ctx, stateData);
            }
        } else {
            stateData = null;
        }
        if (eventData != null && stateData != null) {
            // When neither source has data, the cache is not cleared and no new run is scheduled.
            if (eventData.size() == 0 && stateData.size() == 0) {
                AppLog.warn("EventReportTask", "Unknown anomaly,No data send!");
            } else {
                Iterator<Map.Entry<String, Map<String, List<AnalyticsEvent>>>> eventIterator = eventData.entrySet().iterator();

                while (eventIterator.hasNext()) {
                    Map.Entry<String, Map<String, List<AnalyticsEvent>>> eventStringMapEntry = (Map.Entry) eventIterator.next();
                    String eventtag = (String) eventStringMapEntry.getKey();
                    Map<String, List<AnalyticsEvent>> eventdata = (Map) eventStringMapEntry.getValue();
                    // An unknown tag takes the whole inner map from the cache. A known tag gets
                    // the new inner keys added, and its existing lists are extended in place with
                    // addAll.
                    Map<String, List<AnalyticsEvent>> analyticsEventMap = (Map) stateData.get(eventtag);
                    if (analyticsEventMap == null) {
                        stateData.put(eventtag, eventdata);
                    } else {
                        Iterator<Map.Entry<String, List<AnalyticsEvent>>> analyticsEvent = eventdata.entrySet().iterator();

                        while (analyticsEvent.hasNext()) {
                            Map.Entry<String, List<AnalyticsEvent>> en = analyticsEvent.next();
                            String enktey = en.getKey();
                            List<AnalyticsEvent> enkvalue = en.getValue();
                            List<AnalyticsEvent> list = analyticsEventMap.get(enktey);
                            if (list != null) {
                                list.addAll(enkvalue);
                            } else {
                                analyticsEventMap.put(enktey, enkvalue);
                            }
                        }
                    }
                }

                if (isFullReport) {
                    if (UpgradeDataManager.instance == null) {
                        UpgradeDataManager.createInstance();
                    }
                    UpgradeDataManager manager = UpgradeDataManager.instance;
                    // The singleton is created on demand and gets the merged map and report tag
                    // before reportUpgrade runs for each configured tag. It is created again
                    // inside the loop if it became null.
                    manager.upgradeData = stateData;
                    AppLog.info("UpgradeDataManager", StringUtils2.builderOf("upgradeData size: ").append(stateData.size()).toString());
                    manager.reportTag = this.reportTag;
                    Iterator<String> tags = ConfigManager.getInstance().getConfigTags().iterator();

                    while (tags.hasNext()) {
                        String it = (String) tags.next();
                        if (UpgradeDataManager.instance == null) {
                            UpgradeDataManager.createInstance();
                        }
                        UpgradeDataManager.instance.reportUpgrade(it);
                    }
                } else {
                    // Only the entry under the computed name is sent, and each non-empty list
                    // becomes one EventSender call.
                    Map<String, List<AnalyticsEvent>> analyticsEvent = (Map) stateData.get(name);
                    if (analyticsEvent != null) {
                        Iterator<Map.Entry<String, List<AnalyticsEvent>>> entryIterator = analyticsEvent.entrySet().iterator();

                        while (entryIterator.hasNext()) {
                            Map.Entry<String, List<AnalyticsEvent>> stringListEntry = (Map.Entry) entryIterator.next();
                            List<AnalyticsEvent> lists = stringListEntry.getValue();
                            if (lists != null && lists.size() > 0) {
                                (new EventSender(this.context, name, lists.toArray(new AnalyticsEvent[lists.size()]), this.reportTag, "")).send();
                            }
                        }

                    }
                }
                // Clearing comes after sending and uses the same name and full-report flag that
                // decided what was loaded.
                SdkUtils.clearCachedEvents(name, isFullReport);
                ReportScheduler.getInstance(this.context).schedule(NetworkUtils.getNetworkType(), sendMode);
            }
        } else {
            AppLog.warn("EventReportTask", "Unknown anomaly,data error!");
        }
    }
}
