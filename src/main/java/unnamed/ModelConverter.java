/*
 * Copies an AnalyticsEvent's type, id, tag, value, session, page and param fields into a new
 * EventItem on each convert call.
 */
package unnamed;

/**
 * 转换
 */
public class ModelConverter implements Converter
{
	public AnalyticsEvent source;

	public ModelConverter(AnalyticsEvent source)
	{
		this.source = source;
	}

	public EventItem convert()
	{
		EventItem target = new EventItem();
		target.type = source.type;
		target.id = source.id;
		target.tag = source.tag;
		target.value = source.value;
		target.sessionId = source.sessionId;
		target.pageId = source.pageId;
		target.pageName = source.pageName;
		// Plain assignment, so reference-typed fields are shared with the source, not copied.
		target.param = source.param;
		return target;
	}

}
