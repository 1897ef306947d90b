/*
 * Sends log calls to Android's Log.println, using the message argument as the log tag and the
 * entity's string form as the text. Each level maps to one priority: 3 for debug, 4 for info, 5
 * for warn and 6 for error, the values of Log.DEBUG through Log.ERROR.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogger implements LogSink {
    /**
     * Shared instance; the class holds no state, so one sink serves every caller.
     */
    public static final LogSink instance = new AndroidLogger();

    /**
     * Nothing is buffered, so flush has no work to do.
     */
    @Override
    public void flush() {
    }

    @Override
    public void info(String message, Object entity) {
        Log.println(4, message, String.valueOf(entity));
    }

    @Override
    public void warn(String message, Object entity) {
        Log.println(5, message, String.valueOf(entity));
    }

    @Override
    public void debug(String message, Object entity) {
        Log.println(3, message, String.valueOf(entity));
    }

    @Override
    public void error(String message, Object entity) {
        Log.println(6, message, String.valueOf(entity));
    }

    @Override
    public void errorWithThrowable(String message, Object entity, Throwable throwable) {
        // Builds the text from both the entity and the throwable with
        // ArrayUtil.formatWithStackTrace, then logs it at error priority.
        Log.println(6, message, ArrayUtil.formatWithStackTrace(entity, throwable));
    }
}
