package unnamed;

/**
 * A session time range kept as a start and an end time; the end is set when the session ends.
 */
public abstract class AbstractTimeRange extends SessionInfo.TimeRange {
    public abstract void setEndTime(long time);

    public abstract long getEndTime();

    public abstract long getStartTime();

    @Override
    public long getStart() {
        return getStartTime();
    }

    @Override
    public long getEnd() {
        return getEndTime();
    }
}
