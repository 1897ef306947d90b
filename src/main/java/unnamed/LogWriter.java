package unnamed;

/**
 * A log that LogHelper writes to, registered under a tag in LogHelper.loggers (or set as its customLogger).
 */
public interface LogWriter {
    /** A debug line. */
    void log(String tag, Object message);

    /** A warning with the throwable that caused it. */
    void log(String tag, String message, Throwable throwable);

    /** A debug line; mirrored is false for a line that only points at an entry written to another log. */
    void log(String tag, String message, boolean mirrored);

    /**
     * Info, warning and error lines take no throwable, and the message may be any object, not only
     * a string.
     */
    void info(String tag, Object message);

    void warn(String tag, Object message);

    void error(String tag, Object message);
}
