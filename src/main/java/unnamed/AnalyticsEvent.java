/*
 * Holds one analytics record as public fields, with a helper that copies its descriptive strings
 * onto another event and a static helper that groups events into per-name lists inside a map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AnalyticsEvent {

    /**
     * event tag
     */
    public String tag;

    /**
     * 页面名称
     */
    public String pageName;

    /**
     * 页面ID
     */
    public String pageId;

    /**
     * 事件值
     */
    public String value;

    /**
     * 事件类型
     */
    public String type;

    /**
     * 事件ID
     */
    public String id;

    /**
     * SessionId
     */
    public String sessionId;

    /**
     * param
     */
    public String param;

    /**
     * 时间戳
     */
    public long timestamp = 0L;

    /**
     * copyTo
     * @param event event
     */
    public void copyTo(AnalyticsEvent event) {
        // A null target is ignored; the eight string fields are copied and the target's timestamp
        // is left as it was.
        if (event == null) {
            return;
        }
        event.tag = tag;
        event.pageName = pageName;
        event.pageId = pageId;
        event.value = value;
        event.type = type;
        event.id = id;
        event.sessionId = sessionId;
        event.param = param;
    }

    /**
     * addToMap
     * @param map map
     * @param event event
     * @param name name
     */
    public static void addToMap(Map<String, List<AnalyticsEvent>> map, AnalyticsEvent event, String name) {
        // A name with no list yet gets a new one and put runs in both cases, so an empty map plus
        // name "a" ends as {a=[event]}.
        List<AnalyticsEvent> events = map.get(name);
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(event);
        map.put(name, events);
    }

    public long getTime() {
        return timestamp;
    }
}
