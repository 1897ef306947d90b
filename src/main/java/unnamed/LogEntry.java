package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * <p> A LogEntry contains the tag,domain(category),file and line of stacktrace,
 * thread id,current time,log level,and log message itself.
 */
public class LogEntry {

    /**
     * Constructor with basic params.
     *
     * @param stackDepth Which layer of stack frame can be used to send log. Used to retrieve
     *                   info of file and line of code logger called.
     * @param tag        Tag of this log.
     * @param level      Level of this log.
     * @param domain     Domain (aka. Category) of this log.
     */
    public LogEntry(int stackDepth, String tag, int level, String domain) {
        // stackDepth indexes the array from Thread.getStackTrace, whose first frames belong to the
        // logging code itself.
        this.stackDepth = stackDepth;
        this.tag = tag;
        this.level = level;
        // A null domain keeps the default "HA".
        if (domain != null) {
            this.domain = domain;
        }

        // Set time
        this.timestampMillis = System.currentTimeMillis();

        // Set TID
        Thread thread = Thread.currentThread();
        this.threadId = thread.getId();

        // Get process info
        this.processId = android.os.Process.myPid();

        // Get StackTrace element
        final StackTraceElement[] trace = thread.getStackTrace();
        // When the stack is shallower than stackDepth, fileName stays null and lineNumber 0.
        if (trace.length > this.stackDepth) {
            final StackTraceElement element = trace[this.stackDepth];
            this.fileName = element.getFileName();
            this.lineNumber = element.getLineNumber();
        }
    }

    /**
     * Get a formatted string representing this LogEntry.
     * <p> The formatted string is like:
     * <pre>
     * [{DateTime} {Level}/{Tag}/{Domain} {PID}:{TID} {File}:{Line}] {Message}
     * </pre>
     *
     * @return Formatted string representing this LogEntry.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(LOG_ENTRY_DEFAULT_CAPACITY);
        formatHeader(builder);
        return appendMessage(builder).toString();
    }

    /**
     * Format and append the header of a log entry to the provided builder.
     * <p> The header string is like: [{DateTime} {Level}/{Tag}/{Domain}
     * {PID}:{TID} {File}:{Line}]
     *
     * @param builder The provided builder.
     * @return The provided builder, used for "call chain".
     */
    public final StringBuilder formatHeader(StringBuilder builder) {
        // Made per call because SimpleDateFormat is not thread-safe.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
            Locale.getDefault());

        builder.append('[');

        // {DateTime}
        builder.append(dateFormat.format(this.timestampMillis));

        String levelString;
        // The values match android.util.Log levels 3 to 6; any other level is printed as its
        // number, e.g. "2".
        switch (level) {
            case 3:
                levelString = "D";
                break;
            case 4:
                levelString = "I";
                break;
            case 5:
                levelString = "W";
                break;
            case 6:
                levelString = "E";
                break;
            default:
                levelString = String.valueOf(level);
        }

        builder.append(' ')
               // {Level}
               .append(levelString)
               .append('/')
               // {Tag}
               .append(this.tag)
               .append('/')
               // {Domain}
               .append(this.domain)
               .append(' ')
               // {PID}
               .append(this.processId)
               .append(':')
               // {TID}
               .append(this.threadId)
               .append(' ')
               // {File}
               .append(this.fileName)
               .append(':')
               // {Line}
               .append(this.lineNumber)
               .append(']');

        return builder;
    }

    /**
     * Format and append the message of the log entry to the provided builder.
     *
     * @param builder The provided builder.
     * @return The provided builder, used for "call chain".
     */
    public final StringBuilder appendMessage(StringBuilder builder) {
        // Assumes formatHeader has already filled the builder so the message follows the closing
        // bracket.
        return builder.append(' ').append(message.toString());
    }

    /**
     * The tag of the log entry.
     */
    public String tag = null;

    /**
     * The Category of the log entry.
     */
    public String domain = "HA";

    /**
     * The depth of the stack frame. This is used to determine which layer of stack is the
     * caller of the logger. We use this information to indicate where the log is sent in
     * {fileName} and {lineNumber}.
     */
    public int stackDepth = 0;

    /**
     * The level of the log entry.
     */
    public int level = 0;

    /**
     * The timestamp in milliseconds when the log is sent.
     */
    public long timestampMillis = 0;

    /**
     * The file name of the caller of the log.
     */
    public String fileName;

    /**
     * The line number of the caller of the log.
     */
    public int lineNumber;

    /**
     * The ID of the process that sent the log.
     */
    public int processId;

    /**
     * The ID of the thread that run the logger.
     */
    public long threadId = 0;

    /**
     * The log message itself. To add a new piece of message, just append to the StringBuilder.
     */
    public final StringBuilder message = new StringBuilder();

    /**
     * The default capacity for logEntry StringBuilder.
     */
    private static final int LOG_ENTRY_DEFAULT_CAPACITY = 1024 * 4;
}
