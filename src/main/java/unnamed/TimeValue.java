package unnamed;

import java.util.TimeZone;

/**
 * An immutable value object holding an optional time together with an optional time zone.
 */
public class TimeValue {

    /**
     * Shared instance with neither time nor zone set.
     */
    public static final TimeValue EMPTY = new TimeValue(null, null);

    /**
     * Either field may be null.
     */
    public final Long timeMillis;
    public final TimeZone timeZone;

    public TimeValue(Long timeMillis, TimeZone timeZone) {
        this.timeMillis = timeMillis;
        this.timeZone = timeZone;
    }
}
