/*
 * Lists trace event types, each paired with a numeric code. Related events share a hundreds block,
 * such as 401–411 and 601–602.
 */
package unnamed;

public enum TraceEvent {
    TRACE_EVENT_TYPE_BEGIN(1),
    TRACE_EVENT_TYPE_END(2),
    TRACE_EVENT_MEDIA_INFO(3),
    TRACE_EVENT_SWITCH_BANDWIDTH(401),
    TRACE_EVENT_SEEK(402),
    TRACE_EVENT_SWITCH_AUDIO(403),
    TRACE_EVENT_SWITCH_SBUTITLE(404),
    TRACE_EVENT_PAUSE(406),
    TRACE_EVENT_PLAY(407),
    TRACE_EVENT_SUSPEND(408),
    TRACE_EVENT_RESUME(409),
    TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH(410),
    TRACE_EVENT_BITRATE_RANGE(411),
    TRACE_EVENT_TYPE_BUFFER(601),
    TRACE_EVENT_BANDWIDTH_CHANGE(602),
    TRACE_EVENT_CPU_MEM(801),
    TRACE_EVENT_ON_EERROR(901);

    public int code;

    /**
     * The codes are not contiguous, and 405 is skipped, so a code can't serve as an index into
     * values().
     */
    private TraceEvent(int code) {
        this.code = code;
    }
}
