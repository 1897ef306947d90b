package unnamed;

/**
 * 日程状态
 */
public final class CalendarTodoStatus {
    private CalendarTodoStatus() {
    }

    /**
     * Where the current time stands against an event's begin and end.
     */
    public enum Status {
        /**
         * In time order: before the begin, between begin and end, after the end.
         */
        HAS_NOT_STARTED,
        PROCESSING,
        FINISHED
    }
}
