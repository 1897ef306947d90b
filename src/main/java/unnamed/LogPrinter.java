/*
 * Filters and formats log lines: log builds a header from a LogEntry and appends the message. It
 * passes the combined text and the raw parts to one LogImpl shared by all instances.
 */
package unnamed;

public class LogPrinter {
    public int minLevel;
    public boolean enabled;
    public String tag;
    public static LogImpl logImpl;

    static {
        logImpl = new DefaultLogImpl();
    }

    /**
     * Logging stays off until enabled is set true, and even then levels below 4 are dropped.
     */
    public LogPrinter() {
        this.minLevel = 4;
        this.enabled = false;
    }

    public void log(int level, String tagArg, String message) {
        if (this.isLoggable(level)) {
            LogEntry logSysEntry = new LogEntry(7, this.tag, level, tagArg);
            logSysEntry.message.append((Object) message);
            StringBuilder builder = new StringBuilder();
            logSysEntry.formatHeader(builder);
            String prefix = builder.toString();

            builder = new StringBuilder();
            logSysEntry.appendMessage(builder);

            logImpl.log(prefix + builder.toString(), level, tagArg, message);
        }

    }

    public boolean isLoggable(int level) {
        return this.enabled && level >= this.minLevel;
    }
}
