package unnamed;

/**
 * Where LogPrinter sends a line: the formatted line, and its level, tag and message as given.
 */
public interface LogImpl {
    /**
     * The raw level, tag and message arrive alongside the formatted line.
     */
    void log(String formatted, int level, String tag, String message);
}
