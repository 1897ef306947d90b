package unnamed;

import android.util.Log;

/**
 * LogPrinter's default sink: the system log, at the line's level, under its tag.
 */
public class DefaultLogImpl implements LogImpl {
    @Override
    public void log(String formatted, int level, String tag, String message) {
        // Writes formatted rather than message; level must be a Log priority such as Log.INFO.
        Log.println(level, tag, formatted);
    }
}
