/*
 * Holds the string fields of one reported event; each stays null until it is set.
 */
package unnamed;

/**
 * 上报的事件条目（由 ModelConverter 从 AnalyticsEvent 转换而来）
 */
public class EventItem {
    public String type;
    public String id;
    public String tag;
    public String value;
    public String sessionId;
    public String pageId;
    public String pageName;
    public String param;
}
