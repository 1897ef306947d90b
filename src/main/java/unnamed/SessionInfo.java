/*
 * Abstract session record with an id, a label, a meta object and two time ranges, one for the
 * start and one for the end. Each range has its own start and end as long values.
 */
package unnamed;

public abstract class SessionInfo {
    public SessionInfo(){}

    public abstract String getId();

    public abstract static class TimeRange {
        public abstract long getStart();

        public abstract long getEnd();
    }

    public abstract TimeRange getStartRange();
    public abstract TimeRange getEndRange();

    public abstract static class Meta {
    }

    public abstract Meta getMeta();

    public abstract String getLabel();
}
